package app.renrario.network.requests

/**
 * Changes the account's e-mail address; the names are sent along unchanged.
 */
data class UserUpdateRequest(
    val firstName: String,
    val lastName: String,
    val email: String
)
