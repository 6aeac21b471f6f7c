/*
 * Carries an acknowledgement reply; deviceStatus starts null and may be set later.
 */
package app.renrario.model

data class ACKResponse(
    override val command:        String?,
    override val deviceState:    DeviceState,
    override var deviceStatus:   DeviceStatus? = null
) : DeviceResponse
