/*
 * Posts DeviceState.Treatment to the shared state LiveData only on the move into treatment. A
 * status in Treatment is posted when the inherited lastStatus is null or in another state, so a
 * run of treatment statuses posts once.
 */
package app.renrario.ble.status_handlers

import androidx.lifecycle.MutableLiveData
import app.renrario.ble.PreviousDeviceStatusHolder
import app.renrario.logs.LogCategory
import app.renrario.logs.logV
import app.renrario.model.DeviceState
import app.renrario.model.DeviceStatus

class TreatmentStateDeviceHandler(
    previousDeviceStatusHolder: PreviousDeviceStatusHolder,
    private val deviceStateLiveDate: MutableLiveData<DeviceState>
): BaseDeviceStatusHandler(previousDeviceStatusHolder) {

    override fun specificHandle(deviceStatus: DeviceStatus): Boolean {
        if (deviceStatus.state == DeviceState.Treatment) {
            if (lastStatus?.state != DeviceState.Treatment) {
                logV(LogCategory.Device, "Will post Treatment state change")

                deviceStateLiveDate.postValue(DeviceState.Treatment)
            }
        }
        return false
    }

}
