/*
 * Wraps an optional birth date; age is computed once and is -1 when no date is given.
 */
package app.renrario.model

import app.renrario.extensions.toAge
import org.threeten.bp.LocalDate

data class UserAgeForm(
    val birthDate: LocalDate?
) {
    val age = if (birthDate != null) birthDate.toAge() else -1
}
