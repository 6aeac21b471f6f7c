package app.renrario.network.requests

/**
 * The e-mail address is the username, as in AuthData at sign-up.
 */
data class LoginRequest(
    val username: String,
    val password: String
)
