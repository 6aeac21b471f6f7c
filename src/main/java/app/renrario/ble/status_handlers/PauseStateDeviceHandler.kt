/*
 * Posts Pause to the shared device-state live data only when the device enters Pause. It compares
 * the current status against `lastStatus` from the base handler, so repeated Pause statuses post
 * nothing and all other states are ignored here.
 */
package app.renrario.ble.status_handlers

import androidx.lifecycle.MutableLiveData
import app.renrario.ble.PreviousDeviceStatusHolder
import app.renrario.logs.LogCategory
import app.renrario.logs.logV
import app.renrario.model.DeviceState
import app.renrario.model.DeviceStatus

class PauseStateDeviceHandler(previousDeviceStatusHolder: PreviousDeviceStatusHolder,
                              private val deviceStateLiveDate: MutableLiveData<DeviceState>) : BaseDeviceStatusHandler(previousDeviceStatusHolder) {

    override fun specificHandle(deviceStatus: DeviceStatus): Boolean {
        when (deviceStatus.state) {
            DeviceState.Pause -> {
                // A null `lastStatus` counts as a change, so a first status that is already Pause
                // is posted.
                if (lastStatus?.state != DeviceState.Pause) {
                    logV(LogCategory.Device, "Will post Pause state change")
                    deviceStateLiveDate.postValue(DeviceState.Pause)
                }
            }
            else -> {}
        }
        return false
    }
}
