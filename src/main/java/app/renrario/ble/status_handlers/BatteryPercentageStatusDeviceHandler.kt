/*
 * Turns each device status into battery updates. When the percentage, device state or low/critical
 * flag band changes, it posts a BatteryData snapshot. On entering the critical band it also fires
 * a one-shot critical event. lastRangeStatus remembers the last derived band, so repeated
 * identical flags do not re-post. Other classes observe the two public LiveData fields.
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

class BatteryPercentageStatusDeviceHandler(
    previousDeviceStatusHolder: PreviousDeviceStatusHolder,
    private val deviceInfoProvider: DeviceInfoProvider
) : BaseDeviceStatusHandler(previousDeviceStatusHolder) {

    /**
     * Band from the last posted change. It is null until the first status, so that status always
     * counts as changed. reset() leaves it untouched.
     */
    private var lastRangeStatus: BatteryRangeStatus? = null
    val deviceBatteryPercentageLiveData: MutableLiveData<BatteryData> = MutableLiveData()
    val deviceCriticalLowBatteryLiveData: SingleLiveEvent<Unit> = SingleLiveEvent()
    /**
     * Starts at -1 so the first real percentage differs from it; reset() sets it to 0.
     */
    private var batteryPercentage = -1
    private var deviceState: DeviceState = DeviceState.Unknown

    override fun specificHandle(deviceStatus: DeviceStatus): Boolean {
        logD(LogCategory.Device, "BatteryPercentageStatusDeviceHandler : deviceStatus: $deviceStatus")

        // Example: the previous status was 50% Idle with band Normal, and the new status is 50%
        // Idle with the low flag set. Percentage and state match, but the band check reports a
        // change.
        if ((batteryPercentage != deviceStatus.batteryPercentage || deviceState != deviceStatus.state) || isBatteryRangeStatusChanged(
                deviceStatus
            )
        ) {
            logD(LogCategory.Device, "Will post batter percentage change with value = {${deviceStatus}.batteryPercentage}")
            batteryPercentage = deviceStatus.batteryPercentage
            deviceState = deviceStatus.state
            val isDeviceLowBatteryStatus: Boolean = deviceStatus.flags.isBatteryLow
            val isDeviceCriticalLowBatteryStatus: Boolean = deviceStatus.flags.isBatteryCriticalLow
            // Critical-low wins whenever it is set, whatever the low flag says.
            val rangeStatus = when {
                isDeviceLowBatteryStatus.not() && isDeviceCriticalLowBatteryStatus.not() -> {
                    lastRangeStatus = BatteryRangeStatus.Normal
                    BatteryRangeStatus.Normal
                }
                isDeviceLowBatteryStatus && isDeviceCriticalLowBatteryStatus.not() -> {
                    lastRangeStatus = BatteryRangeStatus.Low
                    BatteryRangeStatus.Low
                }
                isDeviceCriticalLowBatteryStatus -> {
                    // Fires only on entry into Critical. A status with both flags after Low posts
                    // once, and later critical statuses do not post again.
                    if (lastRangeStatus != BatteryRangeStatus.Critical) {
                        deviceCriticalLowBatteryLiveData.postValue(Unit)
                    }
                    lastRangeStatus = BatteryRangeStatus.Critical
                    BatteryRangeStatus.Critical
                }
                else -> null
            }

            // Percentages above 100 still update the stored fields but are not posted.
            if (rangeStatus != null && batteryPercentage <= 100) {
                deviceBatteryPercentageLiveData.postValue(
                    BatteryData(
                        deviceStatus.state,
                        batteryPercentage,
                        rangeStatus
                    )
                )
            }
        }

        return false
    }

    // True when the device flags no longer match the last reported range status.
    private fun isBatteryRangeStatusChanged(deviceStatus: DeviceStatus): Boolean {
        val isLow = deviceStatus.flags.isBatteryLow
        val isCriticalLow = deviceStatus.flags.isBatteryCriticalLow
        return when (lastRangeStatus) {
            null -> true
            BatteryRangeStatus.Normal -> isLow || isCriticalLow
            BatteryRangeStatus.Low -> isCriticalLow || (!isLow && !isCriticalLow)
            // While Critical, only clearing the critical-low flag counts as a change, since the
            // critical flag takes precedence over the low flag.
            BatteryRangeStatus.Critical -> !isCriticalLow
        }
    }

    override fun reset() {
        super.reset()
        batteryPercentage = 0
    }
}
