package app.renrario.network.responses

/**
 * The id of the ward account just created, used for its invitation and consents.
 */
data class WardSignupResponse(
    val userId: String? = null
)
