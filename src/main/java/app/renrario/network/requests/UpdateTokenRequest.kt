/*
 * Holds the replacement token value for a token update.
 */
package app.renrario.network.requests

data class UpdateTokenRequest(
    val newToken: String,
)
