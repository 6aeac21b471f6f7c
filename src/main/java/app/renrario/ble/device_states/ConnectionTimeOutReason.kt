/*
 * Distinguishes two timeout causes: the scan stage or the connect stage.
 */
package app.renrario.ble.device_states

enum class ConnectionTimeOutReason {
    Scan,
    Connect
}
