package app.renrario.repositories

import app.renrario.model.LastConnectedDeviceInfo

/**
 * The last connected device type is kept in two places: the device shared preferences and the user
 * features repository. Each update method below says which of the two it writes.
 */
interface BleDeviceRepository {

    /**
     * BLE MAC address
     */
    var address: String

    /**
     * Treatment ID
     */
    val treatmentID: String

    /**
     * The ID (serial number) of the BLE device
     */
    val UDI: String?

    /**
     * The version of the firmware of the BLE device
     */
    val fwVersion: String

    /**
     * The version of the boot sector of the BLE device
     */
    val bootVersion: String

    /**
     * The battery health of the BLE device
     */
    val batteryHealth: String?

    /**
     * FW upgrade app ID
     */
    val fwUpgradeAppID: String

    /**
     * Get last connected device type
     */
    val lastConnectedDeviceType: LastConnectedDeviceInfo?

    /**
     * Updates the last connected device type into both the device shared preferences and the user features repository
     */
    fun updateLastConnectedDeviceType(lastConnectedDeviceInfo: LastConnectedDeviceInfo)

    /**
     * Update the last connected device type into DEVICE shared preferences only without touching anything else
     */
    fun updateLastConnectedDeviceTypeLocal(lastConnectedDeviceInfo: LastConnectedDeviceInfo)

    /**
     * Synchronize the last connected device type between the device shared preferences and the user features repository
     */
    fun synchronizeLastConnectedDeviceType()

    /**
     * Forget this device by removing the data in the shared preferences
     */
    fun forgetDevice()

    /**
     * Generate new treatment ID for device
     */
    fun assignTreatmentID()
}
