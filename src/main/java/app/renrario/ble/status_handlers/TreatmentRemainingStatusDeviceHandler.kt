/*
 * This handler works out how many full treatments remain from the time left on the device. It
 * posts that count to deviceTreatmentRemainingLiveData whenever the count changes. When the count
 * changes to zero while the device is neither in Treatment nor Pause, it also fires
 * deviceZeroTreatmentLeftLiveData. numberOfTreatmentsLeft holds the last posted count, and reset
 * restores the -1 starting value.
 */
package app.renrario.ble.status_handlers

import androidx.lifecycle.MutableLiveData

import app.renrario.ble.DeviceInfoProvider
import app.renrario.ble.PreviousDeviceStatusHolder
import app.renrario.livedata.SingleLiveEvent
import app.renrario.logs.LogCategory
import app.renrario.logs.logD
import app.renrario.model.DeviceState
import app.renrario.model.DeviceStatus

class TreatmentRemainingStatusDeviceHandler(
    previousDeviceStatusHolder: PreviousDeviceStatusHolder,
    private val deviceInfoProvider: DeviceInfoProvider
) :
    BaseDeviceStatusHandler(previousDeviceStatusHolder) {

    val deviceTreatmentRemainingLiveData = MutableLiveData<Int>()
    val deviceZeroTreatmentLeftLiveData =
        SingleLiveEvent<Unit>()

    /**
     * -1 differs from any count of zero or more, so the first such count after construction or
     * reset is always posted.
     */
    private var numberOfTreatmentsLeft = -1

    override fun specificHandle(deviceStatus: DeviceStatus): Boolean {
        logD(
            LogCategory.Device,
            "TreatmentRemainingStatusDeviceHandler device info: ${deviceInfoProvider.deviceInfo} device status: $deviceStatus"
        )
        // For example, with a default of 1800, a minimum of 600 and 3000 seconds left:
        // (3000+1800-600)/1800 = 4200/1800 → 2. A leftover stretch counts as a treatment only if
        // it reaches the minimum.
        val numberOfTreatmentsLeftNewValue =
            ((deviceStatus.treatmentTimeLeftInSeconds + deviceInfoProvider.deviceInfo.treatmentDefaultTimeInSeconds - deviceInfoProvider.deviceInfo.minTreatmentTimeInSeconds) / deviceInfoProvider.deviceInfo.treatmentDefaultTimeInSeconds).toInt()
        if (numberOfTreatmentsLeft != numberOfTreatmentsLeftNewValue) {
            numberOfTreatmentsLeft = numberOfTreatmentsLeftNewValue
            deviceTreatmentRemainingLiveData.postValue(numberOfTreatmentsLeftNewValue)
            // The zero event can fire only on the status where the count changes to 0. If the
            // count reaches 0 during Treatment or Pause, later idle statuses with the same count
            // do not fire it.
            if (numberOfTreatmentsLeft == 0 && (deviceStatus.state != DeviceState.Treatment && deviceStatus.state != DeviceState.Pause)) {
                logD(LogCategory.Device, "Will post number zero treatments left")
                deviceZeroTreatmentLeftLiveData.postValue(
                    Unit
                )
            }
        }
        return false
    }

    /**
     * Restoring -1 makes the next status post its count again, even if the count is unchanged.
     */
    override fun reset() {
        super.reset()
        numberOfTreatmentsLeft = -1
    }
}
