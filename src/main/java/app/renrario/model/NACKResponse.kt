/*
 * A DeviceResponse that carries a ResponseCode error with its command, device state and optional
 * status.
 */
package app.renrario.model

data class NACKResponse(val errorCode: ResponseCode,
                        override val command: String?,
                        override val deviceState: DeviceState,
                        override var deviceStatus: DeviceStatus? = null) : DeviceResponse
