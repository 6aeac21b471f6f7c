/*
 * Date helpers built on ThreeTenBP that compute fixed start times, the next day in UTC, day
 * boundaries and a today check in the device's default zone.
 */
package app.renrario.utils

import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime

object DateUtils {

    val timeWhenMyAnalyticsRecordingsStart: ZonedDateTime get() =
        LocalDateTime.of(2016, 1, 1, 0, 0, 0)
            .atZone(ZoneId.systemDefault())

    /**
     * Takes the current local time, converts it to UTC and then adds one calendar day.
     */
    val nextDay: ZonedDateTime get() =
        LocalDateTime.now().atZone(ZoneId.systemDefault())
            .withZoneSameInstant(ZoneId.of("UTC"))
            .plusDays(1)
    /**
     * Setting the time to zero and then subtracting one nanosecond gives the last instant of the
     * previous day, so 5 March 14:30 becomes 4 March 23:59:59.999999999.
     */
    fun getStartOfTheDay(date: LocalDateTime): LocalDateTime = date
        .withHour(0)
        .withMinute(0)
        .withSecond(0)
        .withNano(0)
        .minusNanos(1)


    /**
     * Nanoseconds are kept, so 14:30:00.5 becomes 23:59:59.5.
     */
    fun getEndOfTheDay(date: LocalDateTime): LocalDateTime = date
        .withHour(23)
        .withMinute(59)
        .withSecond(59)


    fun isToday(dateTime: LocalDateTime): Boolean  = dateTime.toLocalDate().isEqual(LocalDate.now())

}
