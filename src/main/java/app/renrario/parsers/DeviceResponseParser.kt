/*
 * Parses a device's ack/nack reply text into ACKResponse, NACKResponse or NoResponse. After the
 * text is cut at NUL and split on spaces, token 0 picks the kind, token 1 is a hex response code,
 * token 2 the source and token 3 a decimal device state.
 */
package app.renrario.parsers

import app.renrario.model.ACKResponse
import app.renrario.model.DeviceResponse
import app.renrario.model.DeviceState
import app.renrario.model.NACKResponse
import app.renrario.model.NoResponse
import app.renrario.model.ResponseCode
import app.renrario.model.toResponseCode
import java.util.Locale

private const val TOKEN_ACK = "ack"
private const val TOKEN_NACK = "nack"

class DeviceResponseParser : Parser<DeviceResponse> {
    override fun parse(data: String?): DeviceResponse {
        val tokens = data?.substringBefore("\u0000")
            ?.split(" ")

        return if (tokens?.isNotEmpty() == true) {
            parseTokens(tokens)
        } else {
            NoResponse()
        }
    }

    private fun parseTokens(tokens: List<String>): DeviceResponse {
        // Code and state are computed before token 0 is checked, so a non-numeric token 1 or 3
        // throws even when token 0 is neither keyword. For "", tokens are [""], giving code -1,
        // state 0 and then NoResponse.
        val responseCode = getResponseCode(tokens)
        val responseSrc = tokens.getOrNull(2)
        val deviceState = getDeviceState(tokens)

        return when (tokens[0].lowercase(Locale.US)) {
            TOKEN_ACK -> ACKResponse(responseSrc, deviceState)
            TOKEN_NACK -> NACKResponse(responseCode, responseSrc, deviceState)
            else -> NoResponse()
        }
    }

    private fun getResponseCode(tokens: List<String>): ResponseCode {
        return (tokens.getOrNull(1) ?: "-1")
            .toInt(16)
            .toResponseCode()
    }

    private fun getDeviceState(tokens: List<String>): DeviceState {
        val deviceStateValue = (tokens.getOrNull(3) ?: "0").toInt()
        return DeviceState.toDeviceState(deviceStateValue)
    }
}
