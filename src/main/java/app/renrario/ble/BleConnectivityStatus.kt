/*
 * Names each stage of a device connection as a sealed hierarchy. Disconnected records whether the
 * user caused it and who started the connection. Searching carries the search type. Connected and
 * Configured carry the initiator. Configured is a data class, so two instances with the same
 * initiator compare equal.
 */
package app.renrario.ble

sealed class BleConnectivityStatus {
    object Initial : BleConnectivityStatus()
    class Disconnected(
            val isUserDisconnection: Boolean,
            val currentConnectionInitiator: ConnectToDeviceInitiator = ConnectToDeviceInitiator.Unknown
    ) : BleConnectivityStatus()
    class Searching(val searchingType: SearchingType) : BleConnectivityStatus()
    object Connecting : BleConnectivityStatus()
    class Connected(val currentDeviceInitiator: ConnectToDeviceInitiator) : BleConnectivityStatus()
    object ConnectedAndBonded : BleConnectivityStatus()
    object ConnectedAndAuthenticated : BleConnectivityStatus()
    data class Configured(val currentDeviceInitiator: ConnectToDeviceInitiator) : BleConnectivityStatus()
    object WaitingForConnection : BleConnectivityStatus()
}
