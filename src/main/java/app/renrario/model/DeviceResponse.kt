/*
 * Common shape of device replies; only deviceStatus can be reassigned after creation.
 */
package app.renrario.model

interface DeviceResponse {
    val command:        String?
    val deviceState:    DeviceState
    var deviceStatus:   DeviceStatus?
}
