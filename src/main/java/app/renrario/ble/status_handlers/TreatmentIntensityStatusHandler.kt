/*
 * While the device is in Treatment state, this handler posts the actual and configured intensity
 * percentages for every status. When the actual intensity reaches the threshold and the treatment
 * repository says a notification is due, it tells the repository that the intensity changed.
 * Statuses in any other state post nothing, and the method returns false.
 */
package app.renrario.ble.status_handlers

import app.renrario.ble.PreviousDeviceStatusHolder
import app.renrario.livedata.SingleLiveEvent
import app.renrario.logs.LogCategory
import app.renrario.logs.logV
import app.renrario.model.DeviceState
import app.renrario.model.DeviceStatus
import app.renrario.repositories.TreatmentRepository

import org.koin.standalone.KoinComponent
import org.koin.standalone.inject

/**
 * The check uses >=, so an actual intensity of exactly 13 percent already counts.
 */
private const val INTENSITY_UNCHANGED_THRESH_HOLD = 13

class TreatmentIntensityStatusHandler(
    previousDeviceStatusHolder: PreviousDeviceStatusHolder
) :
    BaseDeviceStatusHandler(previousDeviceStatusHolder), KoinComponent {

    val deviceIntensityLiveData = SingleLiveEvent<IntensityStatus>()

    /**
     * The repository is resolved lazily through Koin on first access. Because of short-circuit
     * evaluation, that access happens only once actual intensity reaches the threshold.
     */
    private val treatmentRepository: TreatmentRepository by inject()

    override fun specificHandle(deviceStatus: DeviceStatus): Boolean {
        if (deviceStatus.state == DeviceState.Treatment) {
            val intensityStatus = IntensityStatus(
                deviceStatus.treatmentActualIntensityInPercentage,
                deviceStatus.treatmentConfiguredIntensityInPercentage
            )
            // For example, at 12 percent the repository is not queried at all; at 13 it is asked,
            // and onIntensityChanged runs only if it answers true.
            if (deviceStatus.treatmentActualIntensityInPercentage >= INTENSITY_UNCHANGED_THRESH_HOLD && treatmentRepository.shouldNotifyIntensityUnchanged()) {
                treatmentRepository.onIntensityChanged()
            }

            logV(LogCategory.Device, "Will post TreatmentIntensity with value [$intensityStatus]")
            // The value is posted on every Treatment status, even when it has not changed.
            deviceIntensityLiveData.postValue(intensityStatus)
        }
        return false
    }
}
