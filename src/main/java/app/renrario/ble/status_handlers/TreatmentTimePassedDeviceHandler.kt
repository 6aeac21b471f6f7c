/*
 * Emits a one-off event when a treatment's elapsed time crosses from minute 4 into minute 5. It
 * remembers the whole minutes from the last Treatment status. Pause keeps that value, and any
 * other state or reset clears it to -1.
 */
package app.renrario.ble.status_handlers

import app.renrario.ble.PreviousDeviceStatusHolder
import app.renrario.logs.LogCategory
import app.renrario.logs.logD
import app.renrario.model.DeviceState
import app.renrario.model.DeviceStatus
import com.hadilq.liveevent.LiveEvent
import java.util.concurrent.TimeUnit

class TreatmentTimePassedDeviceHandler(
    previousDeviceStatusHolder: PreviousDeviceStatusHolder,
) : BaseDeviceStatusHandler(previousDeviceStatusHolder) {

    val deviceTreatment15MinutesPassedLiveData = LiveEvent<Unit>()

    private var lastMinutesPassedSinceStarted = -1L

    override fun specificHandle(deviceStatus: DeviceStatus): Boolean {
        when (deviceStatus.state) {
            is DeviceState.Treatment -> {
                val minutesPassedSinceStarted =
                    TimeUnit.SECONDS.toMinutes(deviceStatus.treatmentElapsedTimeInSeconds)
                // Fires only on the crossing itself. For example, 299 s gives minute 4 and then
                // 300 s gives minute 5, which posts. A treatment first seen at 330 s has a
                // previous value of -1, so it does not post.
                if (minutesPassedSinceStarted == 5L && lastMinutesPassedSinceStarted == 4L) {
                    logD(LogCategory.Device, "Will post treatment time passed mark")
                    deviceTreatment15MinutesPassedLiveData.postValue(Unit)
                }
                lastMinutesPassedSinceStarted = minutesPassedSinceStarted
            }
            is DeviceState.Pause -> {}
            else -> {
                innerReset()
            }
        }
        return false
    }

    override fun reset() {
        super.reset()
        innerReset()
    }

    private fun innerReset() {
        lastMinutesPassedSinceStarted = -1L
    }

}
