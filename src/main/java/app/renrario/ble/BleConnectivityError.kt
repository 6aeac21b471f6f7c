/*
 * Lists the connection failures as a sealed hierarchy. A search timeout carries the search type
 * and the devices seen while searching. A connection timeout carries its initiator, which defaults
 * to Unknown. Bonding, authentication and configuration failures carry no data, so each is a
 * single object.
 */
package app.renrario.ble

import app.renrario.ble.models.BleDevice

sealed class BleConnectivityError {
    class BleError(val bleError: app.renrario.ble.models.BleError) : BleConnectivityError()
    class SearchingTimedOut(
            val searchingType: SearchingType,
            val deviceList: List<BleDevice>
    ) : BleConnectivityError()

    class ConnectionTimedOut(
            val currentConnectionInitiator: ConnectToDeviceInitiator = ConnectToDeviceInitiator.Unknown
    ) : BleConnectivityError()

    object BondingFailed : BleConnectivityError()
    object AuthenticationFailed : BleConnectivityError()
    object ConfigurationFailed : BleConnectivityError()
}
