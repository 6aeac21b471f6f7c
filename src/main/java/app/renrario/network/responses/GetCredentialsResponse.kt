/*
 * Access key, secret, session token and expiration, each nullable and defaulted.
 */
package app.renrario.network.responses

data class GetCredentialsResponse(
    val accessKeyId: String? = null,
    val secretAccessKey: String? = null,
    val sessionToken: String? = null,
    val expiration: Long? = null
)
