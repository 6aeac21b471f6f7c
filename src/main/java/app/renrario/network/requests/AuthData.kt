/*
 * Pairs a username and password; credentialType is PASSWORD unless a caller passes another value.
 */
package app.renrario.network.requests

data class AuthData(
    val username: String,
    val password: String,
    val credentialType: String = "PASSWORD"
)
