/*
 * Formats dates for display and as ISO-8601 strings, parses database date keys, and derives month
 * bounds and ages. Display text goes through threetenbp formatters, while ISO output uses a fresh
 * SimpleDateFormat per call with its zone set explicitly.
 */
package app.renrario.extensions

import android.text.format.DateUtils
import app.renrario.application.MainApplication
import app.renrario.constants.CalendarForm
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import org.threeten.bp.LocalDate
import org.threeten.bp.Period
import org.threeten.bp.YearMonth
import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.format.FormatStyle

/**
 * 'Z' is a quoted literal, not an offset, so the text shows whatever zone the formatter was given.
 */
const val DATE_FORMAT_ISO_PATTERN = "yyyy-MM-dd'T'HH:mm:ss'Z'"
const val DATE_FORMAT_ISO_PATTER_WITH_MILLIS = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
const val DATE_FORMAT_DB_PATTERN = "yyyy-MM-dd"

/**
 * The time part goes through epoch millis into DateUtils, so it shows in the device's default
 * zone, not this value's zone.
 */
fun ZonedDateTime.toAppDisplayFullDateString(currentLocale: Locale) =
    this.format(DateTimeFormatter.ofPattern("dd MMM yyyy", currentLocale)) + ", " +
            DateUtils.formatDateTime(MainApplication.appContext(), toInstant().toEpochMilli(), DateUtils.FORMAT_SHOW_TIME)

fun ZonedDateTime.toAppDisplayTime(): String = this.format(DateTimeFormatter.ofLocalizedTime(FormatStyle.SHORT))

fun ZonedDateTime.toAppDisplayFullDateStringWithoutTime(currentLocale: Locale) =
    this.format(DateTimeFormatter.ofPattern("dd MMM yyyy", currentLocale)).toString()

fun ZonedDateTime.toAppDisplayLocalDateString(): String =
    DateTimeFormatter.ofLocalizedDateTime(FormatStyle.SHORT).format(this)

fun Date.toISO8601WithMillisInLocalTime(): String {
    val timeZone: TimeZone = TimeZone.getDefault()
    val df = SimpleDateFormat(DATE_FORMAT_ISO_PATTER_WITH_MILLIS, Locale.US)
    df.timeZone = timeZone
    return df.format(this)
}

fun Date.toISO8601UTCWithMillis(): String {
    val timeZone = TimeZone.getTimeZone("UTC")
    val df = SimpleDateFormat(DATE_FORMAT_ISO_PATTER_WITH_MILLIS, Locale.US)
    df.timeZone = timeZone
    return df.format(this)
}

fun Date.toISO8601UTC(): String {
    val timeZone = TimeZone.getTimeZone("UTC")
    val df = SimpleDateFormat(DATE_FORMAT_ISO_PATTERN, Locale.US)
    df.timeZone = timeZone
    return df.format(this)
}

/**
 * One second before local midnight on the 1st, e.g. for March, 23:59:59 on the last day of
 * February.
 */
fun YearMonth.getStart(): ZonedDateTime {
    return this.atDay(1).atStartOfDay(ZoneId.systemDefault()).minusSeconds(1)
}

/**
 * Local midnight that starts the next month's 1st, e.g. for March, 00:00 on April 1.
 */
fun YearMonth.getEnd(): ZonedDateTime = this.atEndOfMonth().atStartOfDay().plusDays(1).atZone(ZoneId.systemDefault())

fun LocalDate.toForm(calendarForm: CalendarForm): String {
    return when (calendarForm) {
        // Year is not zero-padded: year 5, month 3, day 7 gives "5-03-07".
        CalendarForm.YYYY_MM_DD -> String.format("%d-%02d-%02d", year, monthValue, dayOfMonth)
    }
}

fun LocalDate.toAge(): Int {
    // Period.between goes negative when this date lies in the future.
    val age = Period.between(this, LocalDate.now())
    // Whole calendar years from this date to today
    return age.years
}

/**
 * Throws DateTimeParseException if the text does not match the yyyy-MM-dd pattern.
 */
fun String.toShortDate(): LocalDate = LocalDate.parse(this, DateTimeFormatter.ofPattern(DATE_FORMAT_DB_PATTERN))
