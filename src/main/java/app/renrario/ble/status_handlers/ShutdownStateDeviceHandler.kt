/*
 * Posts Shutdown to the shared device-state live data only when the device enters Shutdown. It
 * compares the current status against `lastStatus` from the base handler, so repeated Shutdown
 * statuses post nothing and all other states are ignored.
 */
package app.renrario.ble.status_handlers

import androidx.lifecycle.MutableLiveData
import app.renrario.ble.PreviousDeviceStatusHolder
import app.renrario.logs.LogCategory
import app.renrario.logs.logV
import app.renrario.model.DeviceState
import app.renrario.model.DeviceStatus

class ShutdownStateDeviceHandler(previousDeviceStatusHolder: PreviousDeviceStatusHolder,
                                 private val deviceStateLiveDate: MutableLiveData<DeviceState>) : BaseDeviceStatusHandler(previousDeviceStatusHolder) {

    override fun specificHandle(deviceStatus: DeviceStatus): Boolean {
        when (deviceStatus.state) {
            DeviceState.Shutdown -> {
                // A null `lastStatus` counts as a change, so a first status that is already
                // Shutdown is posted.
                if (lastStatus?.state != DeviceState.Shutdown) {
                    logV(LogCategory.Device, "Will post shutdown state change")
                    deviceStateLiveDate.postValue(DeviceState.Shutdown)
                }
            }
            else -> {}
        }
        return false
    }
}
