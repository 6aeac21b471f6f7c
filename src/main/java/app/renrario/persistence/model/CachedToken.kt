/*
 * Pairs a nullable access token with a nullable refresh token.
 */
package app.renrario.persistence.model

data class CachedToken(
    val accessToken: String?,
    val refreshToken: String?,
)
