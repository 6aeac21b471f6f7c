/*
 * Turns device status updates into remaining-treatment-time events. During Treatment it subtracts
 * the device's elapsed seconds from the default treatment length in the device info and posts the
 * result as a RemainingTime, but only when that number differs from the last one posted. Entering
 * Idle, or calling reset, clears the remembered value so the next treatment posts its first
 * reading.
 */
package app.renrario.ble.status_handlers

import app.renrario.ble.DeviceInfoProvider
import app.renrario.ble.PreviousDeviceStatusHolder
import app.renrario.extensions.secondsToRemainingTime
import app.renrario.livedata.SingleLiveEvent
import app.renrario.logs.LogCategory
import app.renrario.logs.logV
import app.renrario.model.DeviceState
import app.renrario.model.DeviceStatus
import app.renrario.uimodels.RemainingTime

class TreatmentSecondsRemainingStatusDeviceHandler(
    previousDeviceStatusHolder: PreviousDeviceStatusHolder,
    private val deviceInfoProvider: DeviceInfoProvider,
) : BaseDeviceStatusHandler(previousDeviceStatusHolder) {

    val deviceTreatmentRemainingTimeLiveData = SingleLiveEvent<RemainingTime>()

    /**
     * Last remaining-seconds value posted; set back to -1 on Idle and on reset.
     */
    private var prevRemainingSeconds = -1L

    override fun specificHandle(deviceStatus: DeviceStatus): Boolean {
        when (deviceStatus.state) {
            DeviceState.Treatment -> {
                val remainingSeconds =
                    deviceInfoProvider.deviceInfo.treatmentDefaultTimeInSeconds - deviceStatus.treatmentElapsedTimeInSeconds
                // Example: a default of 900 s with 300 s elapsed gives 600 and posts it; a later
                // status still at 300 s elapsed gives 600 again and posts nothing.
                if (prevRemainingSeconds != remainingSeconds) {
                    logV(
                        LogCategory.Device,
                        "Will post treatment seconds change with value = {$remainingSeconds}"
                    )
                    deviceTreatmentRemainingTimeLiveData.postValue(remainingSeconds.secondsToRemainingTime())
                    prevRemainingSeconds = remainingSeconds
                }
            }
            DeviceState.Idle -> {
                prevRemainingSeconds = -1L
            }
            else -> {}
        }
        return false
    }

    override fun reset() {
        super.reset()
        prevRemainingSeconds = -1L
    }

}
