/*
 * Tracks whether a firmware upgrade newer than the connected device's version is available. It
 * posts true or false to a one-shot LiveData only when that answer changes. Checks run only on
 * Idle statuses for which the repository reports a non-empty upgrade file path for the current app
 * ID; other statuses leave the flag as it is.
 */
package app.renrario.ble.status_handlers

import app.renrario.ble.DeviceInfoProvider
import app.renrario.ble.PreviousDeviceStatusHolder
import app.renrario.livedata.SingleLiveEvent
import app.renrario.logs.LogCategory
import app.renrario.logs.logD
import app.renrario.model.DeviceState
import app.renrario.model.DeviceStatus
import app.renrario.repositories.BleDeviceRepository
import app.renrario.repositories.DeviceFotaRepository

class FwUpgradeAvailabilityDeviceHandler(
    previousDeviceStatusHolder: PreviousDeviceStatusHolder,
    private val deviceInfoProvider: DeviceInfoProvider,
    private val bleDeviceRepository: BleDeviceRepository,
    private val deviceOtaRepository: DeviceFotaRepository
) : BaseDeviceStatusHandler(previousDeviceStatusHolder) {
    /**
     * Last posted answer. It is public and is not cleared by reset(), so it persists across
     * resets.
     */
    var lastFwUpgradeAvailabilityChecked: Boolean = false
    val deviceAvailableFwUpgradeLiveData: SingleLiveEvent<Boolean> =  SingleLiveEvent()

    override fun specificHandle(deviceStatus: DeviceStatus): Boolean {
        val fwUpgradeAppID = bleDeviceRepository.fwUpgradeAppID
        if (deviceStatus.state == DeviceState.Idle && deviceOtaRepository.getAvailableFwUpgradeFilePath(
                fwUpgradeAppID
            ).isNotEmpty()
        ) {
            // A missing available version counts as no upgrade.
            val isFwUpgradeAvailable =
                deviceOtaRepository.getAvailableFwUpgradeVersion(fwUpgradeAppID)
                    ?.isGreaterThen(deviceInfoProvider.deviceInfo.fwVersion) ?: false
            // Example: the flag is false and a newer version is found, so it posts true; later
            // Idle statuses with the same result post nothing.
            if (isFwUpgradeAvailable && !lastFwUpgradeAvailabilityChecked) {
                lastFwUpgradeAvailabilityChecked = true
                logD(LogCategory.Device, "fw upgrade available triger")
                deviceAvailableFwUpgradeLiveData.postValue(true)
            } else if (!isFwUpgradeAvailable && lastFwUpgradeAvailabilityChecked) {
                lastFwUpgradeAvailabilityChecked = false
                logD(LogCategory.Device, "fw upgrade not available triger")
                deviceAvailableFwUpgradeLiveData.postValue(false)
            }
        }
        return false
    }
}
