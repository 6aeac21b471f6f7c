/*
 * This handler decides, once per reset cycle, whether to remind the user to clean the electrodes.
 * It checks the first status it sees; when the reminder is due, it saves the current treatment
 * count in peripheral preferences and posts Event(true) on cleanElectrodesLiveData. isHandled
 * turns later statuses into no-ops until reset clears it. The saved lastTreatmentElectrodesCleaned
 * stops the same treatment count from triggering the reminder again after a reset.
 */
package app.renrario.ble.status_handlers

import androidx.lifecycle.MutableLiveData

import app.renrario.ble.DeviceInfoProvider
import app.renrario.ble.PreviousDeviceStatusHolder
import app.renrario.ble.enums.DeviceType
import app.renrario.livedata.Event
import app.renrario.logs.LogCategory
import app.renrario.logs.logD
import app.renrario.logs.logV
import app.renrario.model.DeviceState
import app.renrario.model.DeviceStatus
import app.renrario.persistence.PeripheralSharedPreferences

import org.koin.standalone.KoinComponent
import org.koin.standalone.get

class TreatmentCleanElectrodeHandler(
    previousDeviceStatusHolder: PreviousDeviceStatusHolder,
    private val deviceInfoProvider: DeviceInfoProvider
) :
    BaseDeviceStatusHandler(previousDeviceStatusHolder), KoinComponent {

    val cleanElectrodesLiveData = MutableLiveData<Event<Boolean>>()

    private var isHandled: Boolean = false

    override fun specificHandle(deviceStatus: DeviceStatus): Boolean {

        if (!isHandled) {
            logD(LogCategory.Device, "Number of treatments = ${deviceStatus.numberOfTreatments}")
            // The preferences are resolved from Koin each time a status is evaluated, not stored
            // as a field.
            val prefs: PeripheralSharedPreferences = get()

            if (shouldNotifyForCleanElectrodes(deviceStatus, prefs)) {
                logD(LogCategory.Device, "About to notify to clean electrodes")
                // The count is saved before posting, so the stored value matches the reminder that
                // was sent.
                prefs.lastTreatmentElectrodesCleaned = deviceStatus.numberOfTreatments
                cleanElectrodesLiveData.postValue(Event(true))
            }
            // This is set whether or not a reminder was posted, so only the first status after
            // construction or reset is evaluated.
            isHandled = true
        }
        return false
    }

    // Reminds on every fourth treatment while idle, once per treatment count
    private fun shouldNotifyForCleanElectrodes(deviceStatus: DeviceStatus, prefs: PeripheralSharedPreferences) : Boolean {
        // For NERIVIO devices the reminder also needs at least one treatment left; other device
        // types skip that condition.
        val notifyForNerivioIfNeeded = deviceInfoProvider.deviceInfo.deviceType == DeviceType.NERIVIO

        // Time that is left but shorter than the minimum treatment does not count as a treatment.
        // For example, with a default of 2700 and a minimum of 1800, 900 seconds left gives
        // (900+2700-1800)/2700 → 0, while 1800 left gives 2700/2700 → 1.
        val numberOfTreatmentsLeftNewValue =
            ((deviceStatus.treatmentTimeLeftInSeconds + deviceInfoProvider.deviceInfo.treatmentDefaultTimeInSeconds - deviceInfoProvider.deviceInfo.minTreatmentTimeInSeconds) / deviceInfoProvider.deviceInfo.treatmentDefaultTimeInSeconds).toInt()

        // For example, an idle device at 8 treatments with 4 stored passes; if 8 is already
        // stored, the last condition fails and there is no reminder.
        val shouldNotifyForCleanElectrodes = deviceStatus.state == DeviceState.Idle
                && deviceStatus.numberOfTreatments % 4 == 0 && (!notifyForNerivioIfNeeded || numberOfTreatmentsLeftNewValue > 0)
                && prefs.lastTreatmentElectrodesCleaned < deviceStatus.numberOfTreatments

        logV(LogCategory.Device, "\ndeviceStatus.state == DeviceState.Idle [${deviceStatus.state == DeviceState.Idle}]" +
                "\n deviceStatus.numberOfTreatments % 4 == 0 [${deviceStatus.numberOfTreatments % 4 == 0}]" +
                "\n prefs.lastTreatmentElectrodesCleaned < deviceStatus.numberOfTreatments [${prefs.lastTreatmentElectrodesCleaned < deviceStatus.numberOfTreatments}]" +
                "\n numberOfTreatmentsLeftNewValue > 0 [${numberOfTreatmentsLeftNewValue > 0}]")

        return shouldNotifyForCleanElectrodes
    }

    /**
     * Clearing isHandled lets the next status be evaluated again.
     */
    override fun reset() {
        super.reset()
        isHandled = false
    }
}
