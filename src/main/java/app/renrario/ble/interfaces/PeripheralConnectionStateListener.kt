/*
 * Declares the callbacks an implementer receives as a BLE peripheral moves through searching,
 * connecting, authentication, bonding, configuration and disconnection, with separate calls for
 * timeouts, failures and errors. Several callbacks carry the connection initiator, so one listener
 * can react differently depending on who started the connection.
 */
package app.renrario.ble.interfaces

import app.renrario.ble.ConnectToDeviceInitiator
import app.renrario.ble.SearchingType
import app.renrario.ble.models.BleDevice
import app.renrario.ble.models.BleError
import app.renrario.model.DeviceInfoBleResponse

interface PeripheralConnectionStateListener {
    fun onConnected(currentConnectionInitiator: ConnectToDeviceInitiator)
    fun onConfigured(
        peripheralAddress: String,
        deviceInfo: DeviceInfoBleResponse.DeviceInfo,
        currentConnectionInitiator: ConnectToDeviceInitiator,
    )

    fun onAuthenticated()
    fun onBonded()
    fun onConfigurationFailed()
    fun onConnectingToDevice()
    fun onConnectionTimeout(currentConnectionInitiator: ConnectToDeviceInitiator)
    /**
     * The flag separates a user-requested disconnect from any other, alongside the initiator of
     * the connection.
     */
    fun onDisconnected(
        isUserDisconnection: Boolean,
        currentConnectionInitiator: ConnectToDeviceInitiator,
    )

    fun onSearchingForDevice(searchingType: SearchingType)
    fun onSearchingTimeOut(
        searchingType: SearchingType,
        deviceList: List<BleDevice>,
    )
    fun onWaitingForReconnection()
    fun onBleError(bleError: BleError)
    fun onBondedFailed()
    fun onAuthenticationFailed()
}
