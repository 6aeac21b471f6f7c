/*
 * Wraps the single email address submitted when asking for an email resend.
 */
package app.renrario.model

data class ResendEmailForm(
    val emailAddress: String
)
