/*
 * Detects a device that reports treatment but has no load. During Treatment it samples actual and
 * configured intensity at most once per second into a queue sized 3. When the full queue shows the
 * same actual intensity of at most 2, and every configured intensity exceeds 2, it posts
 * DEVICE_DISCONNECTED_FROM_BODY. Leaving Treatment, entering it from InitTreatment, reset() and
 * each report all clear the samples, so detection always needs three fresh samples.
 */
package app.renrario.ble.status_handlers

import app.renrario.ble.PreviousDeviceStatusHolder
import app.renrario.livedata.SingleLiveEvent
import app.renrario.logs.LogCategory
import app.renrario.logs.logE
import app.renrario.model.DeviceState
import app.renrario.model.DeviceStatus
import app.renrario.model.ReportCode
import app.renrario.utils.collections.CircularFifoQueue

import org.threeten.bp.LocalDateTime

class FakeNoLoadDetectionDeviceHandler(
        previousDeviceStatusHolder: PreviousDeviceStatusHolder, private val reportStatusLiveData: SingleLiveEvent<ReportCode>
) : BaseDeviceStatusHandler(previousDeviceStatusHolder) {

    /**
     * Set to now on each clear, so the first new sample waits more than a second.
     */
    private var lastStatusInserted: LocalDateTime = LocalDateTime.now()

    private val intensities = CircularFifoQueue<IntensityStatus>(3)

    override fun specificHandle(deviceStatus: DeviceStatus): Boolean {
        if (deviceStatus.state == DeviceState.Treatment) {
            val lastStatus = lastStatus
            // The first Treatment status after InitTreatment starts sampling from scratch.
            if (lastStatus != null && lastStatus.state == DeviceState.InitTreatment) {
                resetState()
                return false
            }

            // Sample at most one intensity per second
            val now = LocalDateTime.now()
            if (lastStatusInserted.plusSeconds(1).isBefore(now)) {
                intensities.add(IntensityStatus(deviceStatus.treatmentActualIntensityInPercentage, deviceStatus.treatmentConfiguredIntensityInPercentage))
                lastStatusInserted = now
            }

            // A steady, near-zero actual intensity while a higher one is configured means no load
            if (intensities.isAtFullCapacity()) {
                val allIntensitiesAreTheSame = intensities.all { it.actual == intensities[0].actual }
                if (allIntensitiesAreTheSame && intensities.count() == intensities.maxSize()) {
                    // Example: actual 1,1,1 with configured 30,30,30 reports; actual 3,3,3, or any
                    // configured value of 2, does not.
                    if (intensities.any { it.actual > 2 || it.configured <= 2 }.not()) {
                        logE(LogCategory.Device, "Detected logical no load, intensities = $intensities")
                        reportStatusLiveData.postValue(ReportCode.DEVICE_DISCONNECTED_FROM_BODY)
                        resetState()
                    }
                }
            }
            return false
        }
        resetState()
        return false
    }

    override fun reset() {
        super.reset()
        resetState()
    }

    private fun resetState() {
        intensities.clear()
        lastStatusInserted = LocalDateTime.now()
    }
}
