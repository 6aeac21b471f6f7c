/*
 * Posts DeviceState.Error to the shared state LiveData once per entry into the error state, by
 * comparing the incoming status with the previous one from the holder.
 */
package app.renrario.ble.status_handlers

import androidx.lifecycle.MutableLiveData

import app.renrario.ble.PreviousDeviceStatusHolder
import app.renrario.logs.LogCategory
import app.renrario.logs.logV
import app.renrario.model.DeviceState
import app.renrario.model.DeviceStatus

class ErrorStateDeviceHandler(
        previousDeviceStatusHolder: PreviousDeviceStatusHolder,
        private val deviceStateLiveDate: MutableLiveData<DeviceState>
) : BaseDeviceStatusHandler(previousDeviceStatusHolder) {

    override fun specificHandle(deviceStatus: DeviceStatus): Boolean {
        if (deviceStatus.state == DeviceState.Error) {
            val lastStatus = lastStatus
            // A null previous status also counts as entering Error; consecutive Error statuses
            // post nothing.
            if (lastStatus?.state != DeviceState.Error) {
                logV(LogCategory.Device, "Will post error state change")
                deviceStateLiveDate.postValue(DeviceState.Error)
            }
        }

        return false
    }
}
