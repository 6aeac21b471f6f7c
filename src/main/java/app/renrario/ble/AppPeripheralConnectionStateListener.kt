/*
 * Extends the peripheral connection callbacks with two LiveData streams, one for connection status
 * and one for connection errors. It also adds two settable callbacks: one receives the MAC address
 * and device info once a device is configured, and the other fires when authentication, bonding or
 * configuration fails.
 */
package app.renrario.ble

import androidx.lifecycle.LiveData
import app.renrario.ble.interfaces.PeripheralConnectionStateListener
import app.renrario.model.DeviceInfoBleResponse

internal interface AppPeripheralConnectionStateListener : PeripheralConnectionStateListener {

    val connectStatusLiveData: LiveData<BleConnectivityStatus>
    val connectErrorLiveData: LiveData<BleConnectivityError>

    var onDeviceConfigured: ((
            macAddr: String,
            deviceInfo: DeviceInfoBleResponse.DeviceInfo
    ) -> Unit)
    var onFailedAuthBondConf: () -> Unit
}
