/*
 * Pairs the email address and password entered for signing in.
 */
package app.renrario.model

data class SignInForm(val emailAddress: String,
                      val password: String)
