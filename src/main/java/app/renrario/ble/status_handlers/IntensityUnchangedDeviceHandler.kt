/*
 * During a treatment, once elapsed time reaches three whole minutes, asks TreatmentRepository
 * whether to notify. If it should, the handler marks the notice as given and then fires
 * intensityUnchangedLiveData. Whether it fires again depends on what the repository answers after
 * onIntensityUnchangedNotified.
 */
package app.renrario.ble.status_handlers

import app.renrario.ble.PreviousDeviceStatusHolder
import app.renrario.livedata.SingleLiveEvent
import app.renrario.logs.LogCategory
import app.renrario.logs.logD
import app.renrario.model.DeviceState
import app.renrario.model.DeviceStatus
import app.renrario.repositories.TreatmentRepository

import java.util.concurrent.TimeUnit

import org.koin.standalone.KoinComponent
import org.koin.standalone.inject

private const val INTENSITY_UNCHANGED_TIMEOUT_MINUTES = 3L

class IntensityUnchangedDeviceHandler(
    previousDeviceStatusHolder: PreviousDeviceStatusHolder
) : BaseDeviceStatusHandler(previousDeviceStatusHolder), KoinComponent {
    /**
     * Resolved lazily through Koin on first access.
     */
    private val treatmentRepository: TreatmentRepository by inject()

    val intensityUnchangedLiveData = SingleLiveEvent<Unit>()

    override fun specificHandle(deviceStatus: DeviceStatus): Boolean {
        // toMinutes truncates, so 179 s gives 2 and fails while 180 s gives 3 and passes. The
        // repository is only queried once both earlier checks pass.
        if (deviceStatus.state == DeviceState.Treatment &&
            TimeUnit.SECONDS.toMinutes(deviceStatus.treatmentElapsedTimeInSeconds) >= INTENSITY_UNCHANGED_TIMEOUT_MINUTES &&
            treatmentRepository.shouldNotifyIntensityUnchanged()) {

            logD(LogCategory.Device, "Will post intensity unchanged")
            treatmentRepository.onIntensityUnchangedNotified()
            intensityUnchangedLiveData.postValue(Unit)
        }

        return false
    }
}
