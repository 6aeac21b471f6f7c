package app.renrario.ble.ota.cypress.ota_firmware_update

/**
 * Interface to be implemented by any class that wants to listen for OTA upgrade state change events.
 */
interface BleOtaHandlerListener {
    /**
     * Callback method to be invoked when the OTA upgrade state changes.
     * @param otaUpgradeState The new state of the OTA upgrade process.
     */
    fun onOtaUpgradeStateChanged(otaUpgradeState: BleOtaUpgradeState)
}
