package app.renrario.ble.ota.cypress.ota_firmware_update

import app.renrario.ble.ota.cypress.connection_services.BleConnectionService
import app.renrario.ble.ota.cypress.data_model.OtaUpgradeInfo

/**
 * Abstract class BaseBleDeviceOtaHandler - base class for all OTA handlers.
 *
 * This class provides common properties and methods required for managing the OTA process
 * and updating the progress state for clients' UI.
 */
abstract class BaseBleDeviceOtaHandler : IOtaHandler {
    /** OTA upgrade information*/
    lateinit var otaUpgradeInfo: OtaUpgradeInfo
    /** Instance of BleConnectionService*/
    lateinit var bleService: BleConnectionService
    /** To notify the ota upgrade state to client - UI over callback */
    protected  var otaUpgradeHandlerListener : BleOtaHandlerListener? = null

    /**
     * Initializes the OTA upgrade information and BLE service.
     *
     * @param otaUpgradeInfo Information required for the upgrade.
     * @param bleService Instance of BleConnectionService.
     */
    fun init(otaUpgradeInfo: OtaUpgradeInfo, bleService : BleConnectionService) {
        this.otaUpgradeInfo = otaUpgradeInfo
        this.bleService = bleService
    }

    /**
     * Updates the progress status of the OTA upgrade.
     *
     * @param fileLineNos Current progress value.
     * @param totalLines Maximum progress value.
     */
    fun updateProgress(fileLineNos: Float, totalLines : Float) {
        // Requires init() first, or reading the lateinit otaUpgradeInfo throws.
        otaUpgradeInfo.progressStatus.apply {
            this.progress = fileLineNos.toInt()
            this.maxProgress = totalLines.toInt()
            // Divides as Float before truncating, so 37 of 148 lines gives 25. A zero total gives
            // 0 when no lines are done, otherwise Int.MAX_VALUE.
            this.percentageStatus = ((fileLineNos / totalLines) * 100).toInt()
        }
        // The listener receives the same model instance that later updates keep mutating, not a
        // snapshot.
        otaUpgradeHandlerListener?.onOtaUpgradeStateChanged(BleOtaUpgradeState.OtaProgressUpdate(otaUpgradeInfo.progressStatus))
    }

    /**
     * Checks if the BLE service is initialized.
     *
     * @return True if the BLE service is initialized, false otherwise.
     */
    val isBleServiceInitialized : Boolean
        get() = this::bleService.isInitialized

    /**
     * Holds only one listener, so registering replaces any earlier one.
     */
    fun registerListener(otaStateListener : BleOtaHandlerListener) {
        this.otaUpgradeHandlerListener = otaStateListener
    }

    /**
     * Progress is still recorded afterwards but nobody is notified.
     */
    fun unRegisterListener(){
        this.otaUpgradeHandlerListener = null
    }
}
