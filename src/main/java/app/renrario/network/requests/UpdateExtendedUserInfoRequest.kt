/*
 * Carries a user's first and last name, birth date, gender and an optional phone for an update.
 */
package app.renrario.network.requests

data class UpdateExtendedUserInfoRequest(
    val firstName: String,
    val lastName: String,
    val dateOfBirth: String,
    val gender: String,
    val phone: String? = null
)
