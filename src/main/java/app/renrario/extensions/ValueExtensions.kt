package app.renrario.extensions

import app.renrario.R
import app.renrario.uimodels.NavigationTab
import app.renrario.uimodels.RemainingTime

private const val DASH = "-"

/** "-" for a missing value. */
fun Int?.orDash(): String = this?.toString() ?: DASH

/** A value with a percent sign, e.g. "42" -> "42%"; the "-" for a missing value stays as it is. */
fun String.percent(): String = if (this == DASH) this else "$this%"

fun Int?.percent(): String = orDash().percent()

/** "true" and "false" only; anything else, and null, give null. */
fun String?.toBooleanValue(): Boolean? = this?.toBooleanStrictOrNull()

fun Boolean?.toStringValue(): String? = this?.toString()

fun Boolean.toInt(): Int = if (this) 1 else 0

/** Whole minutes and seconds, e.g. 270 -> "4:30". */
fun Long.secondsToMinutesSecondsForm(): String = "${this / 60}:${(this % 60).twoDigits()}"

/** The treatment countdown as two-digit minutes and seconds, e.g. 605 -> "10", "05". */
fun Long.secondsToRemainingTime(): RemainingTime = RemainingTime((this / 60).twoDigits(), (this % 60).twoDigits())

// Padded by hand rather than formatted, so the digits stay Western in every locale.
private fun Long.twoDigits(): String = toString().padStart(2, '0')

/** The tab of a bottom navigation menu item id; any other id is the first tab. */
fun Int.toNavigationTab(): NavigationTab =
    when (this) {
        R.id.diaryFragment -> NavigationTab.DIARY
        R.id.myAnalyticsFragment -> NavigationTab.ANALYTICS
        R.id.notificationListFragment -> NavigationTab.MESSAGES
        R.id.moreFragment -> NavigationTab.MORE
        else -> NavigationTab.TREATMENT
    }
