package app.renrario.ble.ota.cypress.ota_firmware_update

import app.renrario.ble.ota.cypress.data_model.OTAProgressStatusModel

/**
 * Sealed class representing the state of an OTA upgrade process.
 */
sealed class BleOtaUpgradeState{

    /**
     * Object representing the start of an OTA upgrade process.
     */
    object OtaStarted : BleOtaUpgradeState()
    /**
     * Object representing a successful completion of an OTA upgrade process.
     */
    object OtaCompleted : BleOtaUpgradeState()

    /**
     * Class representing an update of the OTA upgrade progress.
     * @property otaProgressStatus The current progress status of the OTA upgrade process.
     */
    class OtaProgressUpdate(val otaProgressStatus: OTAProgressStatusModel) : BleOtaUpgradeState()

    /**
     * Class representing an update of the status of the firmware file used for the OTA upgrade.
     * @property status The status of the firmware file.
     */
    class OtaFileStatusUpdate(val status : String) : BleOtaUpgradeState()

    /**
     * Class representing an error that occurred during the OTA upgrade process.
     * @property message The error message.
     */
    class OtaError(val message : String) : BleOtaUpgradeState()
}
