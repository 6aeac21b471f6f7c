/*
 * Posts the pause countdown as text while the device is paused, but only when the remaining
 * seconds differ from the last value seen. Idle resets the tracker, so the first pause value after
 * an idle period is always posted, and other states leave it untouched.
 */
package app.renrario.ble.status_handlers

import app.renrario.ble.PreviousDeviceStatusHolder
import app.renrario.extensions.secondsToMinutesSecondsForm
import app.renrario.livedata.SingleLiveEvent
import app.renrario.logs.LogCategory
import app.renrario.logs.logV
import app.renrario.model.DeviceState
import app.renrario.model.DeviceStatus
import app.renrario.utils.TimeUtils

class PauseRemainingSecondsStatusDeviceHandler(previousDeviceStatusHolder: PreviousDeviceStatusHolder) : BaseDeviceStatusHandler(previousDeviceStatusHolder) {

    val devicePauseRemainingTimeLiveData = SingleLiveEvent<String>()

    /**
     * -1 marks that no pause value has been seen yet.
     */
    private var prevPauseRemainingSeconds: Long = -1

    override fun specificHandle(deviceStatus: DeviceStatus): Boolean {
        when (deviceStatus.state) {
            DeviceState.Pause -> {
                // Example: pause statuses reporting 90, 90, then 89 seconds post twice, for 90 and
                // for 89.
                deviceStatus.pauseRemainingTimeInSeconds.let {
                    if (prevPauseRemainingSeconds != it) {
                        logV(LogCategory.Device, "Will post pause seconds change change")

                        val timeText: String = it.secondsToMinutesSecondsForm()
                        val timeProgressText: String = TimeUtils.secondsToTimeLabel(it)
                        // Posts the two forms of the time joined by one space.
                        devicePauseRemainingTimeLiveData.postValue(timeText + " " + timeProgressText)
                    }
                    // Stored even when unchanged, so it always holds the newest pause value.
                    prevPauseRemainingSeconds = it
                }
            }

            DeviceState.Idle -> {
                //Reset to default again
                prevPauseRemainingSeconds = -1
            }

            else -> {}
        }
        return false
    }
}
