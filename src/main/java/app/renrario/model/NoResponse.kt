/*
 * A DeviceResponse whose fields all have defaults: Unknown error code, Unknown device state, no
 * command and no status.
 */
package app.renrario.model

data class NoResponse(val errorCode: ResponseCode = ResponseCode.Unknown,
                      override val command: String? = null,
                      override val deviceState: DeviceState = DeviceState.Unknown,
                      override var deviceStatus: DeviceStatus? = null
) : DeviceResponse
