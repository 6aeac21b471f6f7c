/*
 * Stores the connected BLE peripheral's details in PeripheralSharedPreferences and keeps the last
 * connected device type in step with the user features repository. Most properties read straight
 * through to the preferences, while the device type is stored as its toString form and parsed back
 * with fromString. Synchronization compares timestamps so the newer side overwrites the older one.
 * A missing remote value is filled from the local value or from the cached user's device
 * association.
 */
package app.renrario.repositories

import app.renrario.ble.enums.DeviceType
import app.renrario.model.LastConnectedDeviceInfo
import app.renrario.persistence.PeripheralSharedPreferences

class BleDeviceRepositoryImpl(
    private val peripheralSharedPreferences: PeripheralSharedPreferences,
    private val userFeaturesRepository: UserFeaturesRepository,
    private val userRepository: UserRepository
) :
    BleDeviceRepository {

    override var address: String
        get() = peripheralSharedPreferences.address
        set(id) {
            peripheralSharedPreferences.address = id
        }

    override val UDI: String?
        get() = peripheralSharedPreferences.serialNumber

    override val fwVersion: String
        get() = peripheralSharedPreferences.fwVersion

    override val bootVersion: String
        get() = peripheralSharedPreferences.bootVersion

    override val batteryHealth: String?
        get() = peripheralSharedPreferences.batteryHealth

    override val fwUpgradeAppID: String
        get() = peripheralSharedPreferences.fwUpgradeAppID

    override val lastConnectedDeviceType: LastConnectedDeviceInfo?
        get() {
            val storedType = peripheralSharedPreferences.lastConnectedDeviceType
            // A null stored string yields null without calling fromString.
            return storedType?.let { LastConnectedDeviceInfo.fromString(it) }
        }

    override fun updateLastConnectedDeviceType(lastConnectedDeviceInfo: LastConnectedDeviceInfo) {
        peripheralSharedPreferences.lastConnectedDeviceType = lastConnectedDeviceInfo.toString()
        // Both stores receive the same string form, with the local preference written first.
        userFeaturesRepository.saveLastConnectedDeviceType(lastConnectedDeviceInfo.toString())
    }

    override fun updateLastConnectedDeviceTypeLocal(lastConnectedDeviceInfo: LastConnectedDeviceInfo) {
        // Leaves the user features copy as it is, so a later synchronize can push or replace it by
        // timestamp.
        peripheralSharedPreferences.lastConnectedDeviceType = lastConnectedDeviceInfo.toString()
    }

    override fun synchronizeLastConnectedDeviceType() {
        val deviceInfo = lastConnectedDeviceType
        val userInfo = userFeaturesRepository.getLastConnectedDeviceType()

        // For example, remote timestamp 200 and local 100 writes the remote value locally only,
        // while local 200 and remote 100 pushes local to the server side. Equal timestamps change
        // nothing, a remote value with no local one is copied locally, and no remote value goes to
        // handleLastConnectedDeviceServerUnknown.
        userInfo?.also { userInfo ->
            deviceInfo?.also { deviceInfo ->
                if (userInfo.timestamp > deviceInfo.timestamp) {
                    updateLastConnectedDeviceTypeLocal(userInfo)
                } else if (deviceInfo.timestamp > userInfo.timestamp) {
                    userFeaturesRepository.saveLastConnectedDeviceType(deviceInfo.toString())
                }
            } ?: updateLastConnectedDeviceTypeLocal(userInfo)
        } ?: handleLastConnectedDeviceServerUnknown(deviceInfo)
    }

    /**
     * The remote value is unknown:
     * 1. If the local value is available, it is saved to the user features repository.
     * 2. Otherwise, if the user is associated with a device, Nerivio is assumed; if not, the default is used.
     */
    private fun handleLastConnectedDeviceServerUnknown(localDeviceLastConnectedInfo: LastConnectedDeviceInfo?) {
        // Read before the null check, even when a local value makes it unneeded.
        val associatedWithDevice = userRepository.cachedUser.associatedWithDevice()
        localDeviceLastConnectedInfo?.also {
            userFeaturesRepository.saveLastConnectedDeviceType(it.toString())
        } ?: if (associatedWithDevice) {
            // Goes through updateLastConnectedDeviceType, so both the preferences and user
            // features get the assumed value.
            updateLastConnectedDeviceType(LastConnectedDeviceInfo.fromDeviceType(DeviceType.NERIVIO))
        } else {
            updateLastConnectedDeviceType(LastConnectedDeviceInfo.getDefault())
        }
    }

    override fun forgetDevice() {
        // Only the preferences are cleared, and the copy in user features is not touched here.
        peripheralSharedPreferences.clear()
    }

    override fun assignTreatmentID() {
        // Each call replaces the stored ID with a freshly generated one, which treatmentID then
        // returns.
        peripheralSharedPreferences.lastTreatmentID = generateTreatmentID()
    }

    override val treatmentID: String
        get() = peripheralSharedPreferences.lastTreatmentID

}
