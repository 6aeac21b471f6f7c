/*
 * Posts DeviceState.Idle to a shared LiveData when a status reports Idle and the previous status,
 * inherited as lastStatus, was not Idle, so a run of Idle statuses posts only once.
 */
package app.renrario.ble.status_handlers

import androidx.lifecycle.MutableLiveData

import app.renrario.ble.PreviousDeviceStatusHolder
import app.renrario.logs.LogCategory
import app.renrario.logs.logV
import app.renrario.model.DeviceState
import app.renrario.model.DeviceStatus

class IdleStateDeviceHandler(
    previousDeviceStatusHolder: PreviousDeviceStatusHolder,
    private val deviceStateLiveDate: MutableLiveData<DeviceState>
) : BaseDeviceStatusHandler(previousDeviceStatusHolder) {

    override fun specificHandle(deviceStatus: DeviceStatus): Boolean {
        if (deviceStatus.state == DeviceState.Idle) {
            // A null lastStatus counts as not Idle, so the first Idle status seen also posts.
            if (lastStatus?.state != DeviceState.Idle) {
                logV(LogCategory.Device, "Will post Idle state change")
                deviceStateLiveDate.postValue(DeviceState.Idle)
            }
        }

        return false
    }
}
