/*
 * Carries only the e-mail address of a forgotten-password request.
 */
package app.renrario.network.requests

data class ForgotPasswordRequest(
    val email: String
)
