/*
 * Wraps one refresh token, which must be a non-null string.
 */
package app.renrario.network.requests

data class RefreshTokenRequest(
    val refreshToken: String
)
