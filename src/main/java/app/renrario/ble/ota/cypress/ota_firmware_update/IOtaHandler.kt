package app.renrario.ble.ota.cypress.ota_firmware_update

import android.os.Bundle

/**
 * Interface defining the contract for OTA handlers.
 */
interface IOtaHandler {

    /**
     *  Prepares the OTA data.
     */
    fun prepareOTAData()
    /**
     * Processes an OTA status update.
     *
     * @param status The OTA status.
     * @param extras The bundle containing OTA status information.
     */
    fun processOTAStatus(status: String?, extras: Bundle?)
}
