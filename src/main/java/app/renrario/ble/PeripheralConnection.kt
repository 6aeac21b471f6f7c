/*
 * Turns peripheral connection callbacks into observable state. Progress steps such as searching,
 * connecting, bonding, authentication and configuration go to connectStatusLiveData, and timeouts
 * and failures go to connectErrorLiveData. Every update uses postValue, so callbacks may arrive on
 * any thread. The owner must assign the two lateinit hooks, onDeviceConfigured and
 * onFailedAuthBondConf, before a configuration or failure callback arrives, or the access throws
 * UninitializedPropertyAccessException.
 */
package app.renrario.ble

import androidx.lifecycle.MutableLiveData
import app.renrario.ble.models.BleDevice
import app.renrario.ble.models.BleError
import app.renrario.livedata.SingleLiveEvent
import app.renrario.logs.LogCategory
import app.renrario.logs.logD
import app.renrario.logs.logE
import app.renrario.model.DeviceInfoBleResponse
import org.koin.standalone.KoinComponent

class PeripheralConnection : AppPeripheralConnectionStateListener, KoinComponent, DeviceConfigured {
    override lateinit var onDeviceConfigured: (peripheralAddress: String, DeviceInfoBleResponse.DeviceInfo) -> Unit

    /**
     * Seeded with Initial by a direct value assignment rather than postValue, so a reader sees it
     * at once; LiveData allows that assignment only on the main thread, so this object must be
     * created there.
     */
    override val connectStatusLiveData: MutableLiveData<BleConnectivityStatus> =
        MutableLiveData<BleConnectivityStatus>().apply {
            value = BleConnectivityStatus.Initial
        }

    override val connectErrorLiveData: SingleLiveEvent<BleConnectivityError> =
        SingleLiveEvent<BleConnectivityError>()

    override fun onConnected(currentConnectionInitiator: ConnectToDeviceInitiator) {
        connectStatusLiveData.postValue(BleConnectivityStatus.Connected(currentConnectionInitiator))
    }

    override fun onDisconnected(
        isUserDisconnection: Boolean,
        currentConnectionInitiator: ConnectToDeviceInitiator
    ) {
        connectStatusLiveData.postValue(
            BleConnectivityStatus.Disconnected(
                isUserDisconnection,
                currentConnectionInitiator
            )
        )
    }

    override fun onBleError(bleError: BleError) {
        // Only the error type is logged; the full BleError reaches observers inside the error
        // event.
        logE(LogCategory.Device, bleError.bleErrorType.toString())
        connectErrorLiveData.postValue(BleConnectivityError.BleError(bleError))
    }

    override fun onSearchingForDevice(searchingType: SearchingType) {
        logD(LogCategory.Device, "Searching for device")
        connectStatusLiveData.postValue(BleConnectivityStatus.Searching(searchingType))
    }

    override fun onWaitingForReconnection() {
        logD(LogCategory.Device, "Waiting for reconnection")
        connectStatusLiveData.postValue(BleConnectivityStatus.WaitingForConnection)
    }

    override fun onConnectingToDevice() {
        logD(LogCategory.Device, "Connecting to device")
        connectStatusLiveData.postValue(BleConnectivityStatus.Connecting)
    }

    override fun onConnectionTimeout(currentConnectionInitiator: ConnectToDeviceInitiator) {
        logD(LogCategory.Device, "Connection timed out")
        connectErrorLiveData.postValue(BleConnectivityError.ConnectionTimedOut(currentConnectionInitiator))
    }

    override fun onSearchingTimeOut(searchingType: SearchingType, deviceList: List<BleDevice>) {
        logD(LogCategory.Device, "Search timed out")
        connectErrorLiveData.postValue(
            BleConnectivityError.SearchingTimedOut(
                searchingType,
                deviceList
            )
        )
    }

    override fun onBonded() {
        connectStatusLiveData.postValue(BleConnectivityStatus.ConnectedAndBonded)
    }

    /**
     * Bonding failure reports on both channels: first the error event, then a non-user
     * Disconnected status that takes the constructor's default initiator, and last the owner's
     * failure hook.
     */
    override fun onBondedFailed() {
        connectErrorLiveData.postValue(BleConnectivityError.BondingFailed)
        connectStatusLiveData.postValue(BleConnectivityStatus.Disconnected(isUserDisconnection = false))
        onFailedAuthBondConf()
    }

    override fun onAuthenticated() {
        connectStatusLiveData.postValue(BleConnectivityStatus.ConnectedAndAuthenticated)
    }

    /**
     * Follows the bonding failure path: error event, non-user Disconnected status, then the
     * failure hook.
     */
    override fun onAuthenticationFailed() {
        connectErrorLiveData.postValue(BleConnectivityError.AuthenticationFailed)
        connectStatusLiveData.postValue(BleConnectivityStatus.Disconnected(isUserDisconnection = false))
        onFailedAuthBondConf()
    }

    override fun onConfigured(
        peripheralAddress: String,
        deviceInfo: DeviceInfoBleResponse.DeviceInfo,
        currentConnectionInitiator: ConnectToDeviceInitiator
    ) {
        // The hook runs on the calling thread with the address and device info before the
        // Configured status is even queued for observers.
        onDeviceConfigured(peripheralAddress, deviceInfo)
        connectStatusLiveData.postValue(BleConnectivityStatus.Configured(currentConnectionInitiator))
    }

    /**
     * Unlike the bonding and authentication failures, this path posts no Disconnected status, so
     * the status stays at whatever was last posted.
     */
    override fun onConfigurationFailed() {
        connectErrorLiveData.postValue(BleConnectivityError.ConfigurationFailed)
        onFailedAuthBondConf()
    }

    /**
     * The bonding, authentication and configuration failure paths share this hook, and it must be
     * assigned before any of them fires.
     */
    override lateinit var onFailedAuthBondConf: () -> Unit
}
