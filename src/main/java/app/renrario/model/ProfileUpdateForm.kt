/*
 * Carries the edited profile fields, plus an age derived from the birth date.
 */
package app.renrario.model

import app.renrario.extensions.toAge
import org.threeten.bp.LocalDate

/**
 * Used for updating profile information.
 */
data class ProfileUpdateForm(
    val firstName: String,
    val lastName: String,
    val gender: String,
    val email: String,
    val birthDate: LocalDate?,
    val phone: String?
) {
    /**
     * The age is computed once, at construction, and is -1 when no birth date is given.
     */
    val age: Int = if (birthDate != null) birthDate.toAge() else -1

}
