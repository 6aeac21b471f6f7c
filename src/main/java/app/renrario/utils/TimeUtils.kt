/*
 * Time helpers that format a last-session date and pick a singular or plural unit label for a
 * duration from string resources. They also list the days of the week starting from the locale's
 * first day. Labels are read through MainApplication.appContext(), so the application context must
 * be available.
 */
package app.renrario.utils

import android.text.format.DateFormat
import app.renrario.R
import app.renrario.application.MainApplication
import org.threeten.bp.DayOfWeek
import org.threeten.bp.temporal.WeekFields
import java.util.Locale
import kotlin.math.ceil

object TimeUtils {

    fun millisecondsToLastSessionFormat(milliseconds: Long): String {
        // In Android DateFormat, hh is the 12-hour clock and a is the AM/PM marker.
        val format = "dd MMM yyyy, hh:mm a"

        return DateFormat.format(format, milliseconds).toString()
    }

    /**
     * Returns only the unit word, never the number. Seconds are singular only for exactly 1, and
     * minutes are judged after rounding up.
     */
    fun secondsToTimeLabel(seconds: Long): String {
        return when {
            seconds in 0..59 ->
                if (seconds.toInt() == 1) MainApplication.appContext().getString(R.string.second) else MainApplication.appContext()
                    .getString(R.string.seconds)
            seconds in 60..3600 -> {
                // Rounding up makes 61 seconds count as 2 minutes, which is plural, while exactly
                // 60 gives 1 and the singular. The range includes 3600, and negative or larger
                // values fall to the empty string.
                val physicalMinutes: Int = ceil(seconds / 60f).toInt()
                when (physicalMinutes) {
                    1 ->
                        MainApplication.appContext().getString(R.string.minute)
                    else -> MainApplication.appContext().getString(R.string.minutes)
                }
            }
            else -> ""
        }
    }

    /** Returns array of day-of-week where the first day of week is according to the default locale */
    fun daysOfWeekFromLocale(): Array<DayOfWeek> {
        val firstDayOfWeek = WeekFields.of(Locale.getDefault()).firstDayOfWeek

        val daysOfWeek = DayOfWeek.values()
        // Order `daysOfWeek` array so that firstDayOfWeek is at index 0.
        // Only necessary if firstDayOfWeek != DayOfWeek.MONDAY which has ordinal 0.
        if (firstDayOfWeek != DayOfWeek.MONDAY) {
            // For example, Sunday (ordinal 6) gives [Sunday] followed by Monday through Saturday.
            val rhs = daysOfWeek.sliceArray(firstDayOfWeek.ordinal..daysOfWeek.lastIndex)
            val lhs = daysOfWeek.sliceArray(0 until firstDayOfWeek.ordinal)
            return rhs + lhs
        }
        return daysOfWeek
    }
}
