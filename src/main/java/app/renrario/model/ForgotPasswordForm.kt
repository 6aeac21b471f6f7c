/*
 * Carries a single email address for the forgot-password request.
 */
package app.renrario.model

data class ForgotPasswordForm(
        val emailAddress: String)
