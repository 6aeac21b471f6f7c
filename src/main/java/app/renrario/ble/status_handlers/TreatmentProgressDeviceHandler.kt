/*
 * This handler turns elapsed treatment time into a whole-number percentage of the default
 * treatment length. It posts the percentage to deviceTreatmentProgressLiveData only when it
 * differs from the last posted value, which is kept in progress. reset sets progress back to 0.
 */
package app.renrario.ble.status_handlers

import androidx.lifecycle.MutableLiveData

import app.renrario.ble.DeviceInfoProvider
import app.renrario.ble.PreviousDeviceStatusHolder
import app.renrario.logs.LogCategory
import app.renrario.logs.logV
import app.renrario.model.DeviceStatus

class TreatmentProgressDeviceHandler(
    previousDeviceStatusHolder: PreviousDeviceStatusHolder,
    private val deviceInfoProvider: DeviceInfoProvider
) :
    BaseDeviceStatusHandler(
        previousDeviceStatusHolder
    ) {

    val deviceTreatmentProgressLiveData = MutableLiveData<Int>()

    private var progress = 0

    override fun specificHandle(deviceStatus: DeviceStatus): Boolean {
        // Multiplying by 1.0f forces floating-point division, and toInt truncates the result. For
        // example, 450 elapsed of a 1800 default gives 25, and 1799 of 1800 gives 99. Elapsed time
        // longer than the default gives a value above 100.
        val newProgress =
            (deviceStatus.treatmentElapsedTimeInSeconds * 1.0f / deviceInfoProvider.deviceInfo.treatmentDefaultTimeInSeconds * 100.0).toInt()

        // Because progress starts at 0, a first computed value of 0 is not posted.
        if (progress != newProgress) {
            logV(
                LogCategory.Device,
                "Will post number progress update change with value = $newProgress"
            )
            deviceTreatmentProgressLiveData.postValue(newProgress)
            progress = newProgress
        }
        return false
    }

    override fun reset() {
        super.reset()
        progress = 0
    }
}
