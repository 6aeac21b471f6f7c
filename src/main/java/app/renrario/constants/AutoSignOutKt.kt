/*
 * Converts an auto sign-out choice into seconds, counted from today's date. It also maps a shown
 * label back to its enum value and falls back to Year when no label matches.
 */
@file:JvmName("AutoSignOutKt")

package app.renrario.constants

import app.renrario.extensions.getString
import org.threeten.bp.LocalDate
import org.threeten.bp.YearMonth
import org.threeten.bp.temporal.ChronoUnit
import java.util.concurrent.TimeUnit

fun AutoSignOut.toSeconds(): Long {
    return when (this) {
        // Uses the length of the year twelve months ahead, so a 366-day leap year gives 31,622,400
        // s.
        AutoSignOut.Year -> TimeUnit.DAYS.toSeconds(YearMonth.now().plusMonths(12L).lengthOfYear().toLong())
        AutoSignOut.SixMonths -> TimeUnit.DAYS.toSeconds(ChronoUnit.DAYS.between(LocalDate.now(), LocalDate.now().plusMonths(6L)))
        AutoSignOut.OneMonth -> TimeUnit.DAYS.toSeconds(YearMonth.now().plusMonths(1L).lengthOfMonth().toLong())
    }
}

fun enumValueOf(value: String): AutoSignOut {
    return enumValues<AutoSignOut>().find { getString(it.valueStringRes) == value }
        ?: AutoSignOut.Year
}
