/*
 * Runs a BLE firmware update and turns the update handler's callbacks into one-shot LiveData
 * events for the UI. startPerformOtaUpgrade sets up the handler and registers this view model as
 * its listener. Status broadcasts then come back through processOtaUpgrade and produce
 * onOtaUpgradeStateChanged calls. Each state maps to its own event, and completion also
 * disconnects through deviceApi. Bootloader state and row positions live in shared preferences,
 * which onDestroy resets unless the stored state matches "59".
 */
package app.renrario.viewmodels

import android.os.Bundle

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

import app.renrario.application.MainApplication
import app.renrario.ble.DeviceApi
import app.renrario.ble.ota.cypress.common_utils.Utils
import app.renrario.ble.ota.cypress.connection_services.BleConnectionService
import app.renrario.ble.ota.cypress.data_model.OTAProgressStatusModel
import app.renrario.ble.ota.cypress.data_model.OtaUpgradeInfo
import app.renrario.ble.ota.cypress.ota_firmware_update.BleDeviceOtaHandler
import app.renrario.ble.ota.cypress.ota_firmware_update.BleOtaHandlerListener
import app.renrario.ble.ota.cypress.ota_firmware_update.BleOtaUpgradeState
import app.renrario.livedata.SingleLiveEvent
import app.renrario.logs.LogCategory
import app.renrario.logs.logD
import app.renrario.logs.logV

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class OtaBleDeviceViewModel(
    val bleOtaHandler: BleDeviceOtaHandler,
    private val deviceApi: DeviceApi
) : ViewModel(),
    BleOtaHandlerListener {
    /**
     * Each SingleLiveEvent is exposed read-only through the LiveData cast below it, so only this
     * class can emit.
     */
    private val bleOtaProgressStatusMutableLiveData = SingleLiveEvent<OTAProgressStatusModel>()
    val bleOtaProgressStatusLiveData = bleOtaProgressStatusMutableLiveData as LiveData<OTAProgressStatusModel>

    private val bleOtaFileStatusMutableLiveData = SingleLiveEvent<String>()
    val bleOtaFileStatusLiveData = bleOtaFileStatusMutableLiveData as LiveData<String>

    private val bleOtaErrorStatusMutableLiveData = SingleLiveEvent<String>()
    val bleOtaErrorStatusLiveData = bleOtaErrorStatusMutableLiveData as LiveData<String>

    private val bleOtaStartedMutableLiveData = SingleLiveEvent<Unit>()
    val bleOtaStartedLiveData = bleOtaStartedMutableLiveData as LiveData<Unit>

    private val bleOtaCompletedMutableLiveData = SingleLiveEvent<Unit>()
    val bleOtaCompletedLiveData = bleOtaCompletedMutableLiveData as LiveData<Unit>

    /**
     * The !! makes this throw if the connected service lacks the OTA characteristic. The handler
     * is initialised, then given this listener, then asked to prepare data, so any state reported
     * during preparation already reaches this class.
     */
    fun startPerformOtaUpgrade(filePath: String, bleService: BleConnectionService) {
        // OTA service and its control characteristic
        val bleCharacteristic =
            Utils.getGattCharacteristic(
                bleService.supportedGattServices,
                "00060000-f8ce-11e4-abf4-0002a5d5c51b",
                "00060001-f8ce-11e4-abf4-0002a5d5c51b"
            )!!
        // A fresh progress model is created for each upgrade and handed to the handler inside the
        // upgrade info.
        val otaProgressStatusModel = OTAProgressStatusModel()
        val otaUpgradeInfo = OtaUpgradeInfo(null, null, filePath, bleCharacteristic, otaProgressStatusModel)
        bleOtaHandler.init(otaUpgradeInfo, bleService)
        bleOtaHandler.registerListener(this)
        bleOtaHandler.prepareOTAData()
    }

    fun processOtaUpgrade(status: String, extras: Bundle) {
        // The handler processes each status on the main dispatcher, while the caller supplies the
        // broadcast status string and its extras.
        CoroutineScope(Dispatchers.Main).launch {
            bleOtaHandler.processOTAStatus(status, extras)
        }
    }

    /**
     * Every branch uses setValue, which LiveData allows only on the main thread, so the handler
     * must call back from there.
     */
    override fun onOtaUpgradeStateChanged(otaUpgradeState: BleOtaUpgradeState) {
        logD(LogCategory.UI, "OtaBleDeviceViewModel onOtaUpgradeStateChanged: $otaUpgradeState")
        when (otaUpgradeState) {
            is BleOtaUpgradeState.OtaStarted -> {
                bleOtaStartedMutableLiveData.value = Unit
            }

            is BleOtaUpgradeState.OtaProgressUpdate -> {
                val otaProgressStatus = otaUpgradeState.otaProgressStatus
                logD(LogCategory.UI, "OtaBleDeviceViewModel onOtaUpgradeStateChanged: ${otaUpgradeState.otaProgressStatus.progress}")
                bleOtaProgressStatusMutableLiveData.value = otaProgressStatus
            }

            is BleOtaUpgradeState.OtaFileStatusUpdate -> {
                bleOtaFileStatusMutableLiveData.value = otaUpgradeState.status
            }

            is BleOtaUpgradeState.OtaError -> {
                bleOtaErrorStatusMutableLiveData.value = otaUpgradeState.message
            }

            is BleOtaUpgradeState.OtaCompleted -> {
                // The completed event is emitted before the OTA link is dropped, so observers see
                // completion first.
                bleOtaCompletedMutableLiveData.value = Unit
                deviceApi.disconnectFromOta()
            }
        }
    }

    fun clearDataAndPreferences() {
        logD(LogCategory.UI, "Data and Prefs cleared>>>>>>>>>")
        // Restores the bootloader state to "Default" and both row counters to 0.
        Utils.setStringSharedPreference(MainApplication.appContext(), "PREF_BOOTLOADER_STATE", "Default")
        Utils.setIntSharedPreference(MainApplication.appContext(), "PREF_PROGRAM_ROW_NO", 0)
        Utils.setIntSharedPreference(MainApplication.appContext(), "PREF_PROGRAM_ROW_START_POS", 0)
    }

    /**
     * After unregistering, handler states no longer reach this class, so none of its events fire.
     */
    fun stopOtaListeners() {
        bleOtaHandler.unRegisterListener()
    }

    fun onDestroy() {
        val bootloaderState = Utils.getStringSharedPreference(MainApplication.appContext(), "PREF_BOOTLOADER_STATE")
        // The stored preferences are kept only when the bootloader state equals "59" ignoring
        // case; any other value resets them.
        if (!bootloaderState.equals("59", ignoreCase = true)) {
            clearDataAndPreferences()
        }
        // bleService is only touched once the handler reports it initialised, here and in
        // onCleared.
        if (bleOtaHandler.isBleServiceInitialized) {
            bleOtaHandler.stopBroadcastDataNotify()
        }
    }

    override fun onCleared() {
        super.onCleared()
        logV(LogCategory.Device, "Avery " + this::class.java.simpleName + " cleared")
        if (bleOtaHandler.isBleServiceInitialized) {
            logV(LogCategory.Device, "Avery clear all data")
            bleOtaHandler.bleService.disconnect()
        }
    }
}
