/*
 * Checks the reminder helpers against a reference computed here. isReminderDay says whether a
 * calendar day qualifies for a mode. firstReminderAfterNow walks forward day by day from today at
 * the chosen time until that moment is both in the future and a reminder day. The main test
 * compares this reference with getNextDayTimeScheduleReminder for four modes at 00:00, 23:59 and
 * the current minute, which cover a time already passed, one still ahead and the edge case. The
 * other tests pin NOT_SET to null and spot-check the day-skip counts.
 */
package app.renrario.reminders

import android.app.Application
import app.renrario.model.ReminderInfo
import app.renrario.model.ReminderMode
import app.renrario.utils.reminders.getNextDayTimeScheduleReminder
import app.renrario.utils.reminders.getNumberOfDaysSkipToNextDay
import app.renrario.utils.reminders.getNumberOfWeeklyDaysSkipToNextDay
import java.util.Calendar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Which day and time the next treatment reminder falls on, for each reminder mode. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ReminderScheduleRulesTest {

    /** Reminder days: odd/even day of the month, or odd/even day of the week plus every Saturday. */
    private fun isReminderDay(mode: ReminderMode, day: Calendar): Boolean = when (mode) {
        ReminderMode.ODD_MONTHLY -> day.get(Calendar.DAY_OF_MONTH) % 2 == 1
        ReminderMode.EVEN_MONTHLY -> day.get(Calendar.DAY_OF_MONTH) % 2 == 0
        // Calendar numbers Sunday 1 to Saturday 7, so odd weekly means Sunday, Tuesday, Thursday
        // and Saturday.
        ReminderMode.ODD_WEEKLY -> day.get(Calendar.DAY_OF_WEEK) % 2 == 1
        // Even weekly means Monday, Wednesday and Friday plus Saturday (7), so Saturday counts in
        // both weekly modes.
        ReminderMode.EVEN_WEEKLY -> day.get(Calendar.DAY_OF_WEEK).let { it % 2 == 0 || it == Calendar.SATURDAY }
        ReminderMode.NOT_SET -> false
    }

    private fun firstReminderAfterNow(mode: ReminderMode, hour: Int, minute: Int): Long {
        val now = System.currentTimeMillis()
        val day = Calendar.getInstance().apply {
            set(Calendar.HOUR_OF_DAY, hour); set(Calendar.MINUTE, minute)
            set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0)
        }
        // Steps by calendar day rather than by 24 hours, so the wall-clock time stays fixed. For
        // example, ODD_MONTHLY at 00:00 on the 4th skips today (already past) and lands on the 5th
        // at 00:00. The current-minute case has seconds zeroed, so today's slot is normally
        // already past.
        while (day.timeInMillis <= now || !isReminderDay(mode, day)) day.add(Calendar.DAY_OF_MONTH, 1)
        return day.timeInMillis
    }

    @Test
    fun nextReminderIsTheFirstMatchingDayAtTheChosenTime() {
        val now = Calendar.getInstance()
        val times = listOf(0 to 0, 23 to 59, now.get(Calendar.HOUR_OF_DAY) to now.get(Calendar.MINUTE))
        for (mode in listOf(ReminderMode.ODD_MONTHLY, ReminderMode.EVEN_MONTHLY, ReminderMode.ODD_WEEKLY, ReminderMode.EVEN_WEEKLY)) {
            for ((hour, minute) in times) {
                // ReminderInfo gets the time as a zero-padded HH:mm string; for example 0 to 0
                // becomes "00:00".
                val time = "%02d:%02d".format(hour, minute)
                assertEquals("$mode $time", firstReminderAfterNow(mode, hour, minute),
                    getNextDayTimeScheduleReminder(ReminderInfo(true, time, mode)))
            }
        }
    }

    @Test
    fun noModeSchedulesNothing() {
        assertNull(getNextDayTimeScheduleReminder(ReminderInfo(true, "08:30", ReminderMode.NOT_SET)))
    }

    @Test
    fun daysToSkipAfterAReminderDay() {
        // Monthly: in even mode the 4th goes on to the 6th (2) and the 5th to the 6th (1); in odd
        // mode the 5th goes to the 7th (2).
        assertEquals(2, getNumberOfDaysSkipToNextDay(isEvenMode = true, currentDay = 4))
        assertEquals(1, getNumberOfDaysSkipToNextDay(isEvenMode = true, currentDay = 5))
        assertEquals(2, getNumberOfDaysSkipToNextDay(isEvenMode = false, currentDay = 5))
        // Weekly: Friday goes on to Saturday in even mode, Saturday to Sunday in odd mode, Saturday to Monday in even mode.
        assertEquals(1, getNumberOfWeeklyDaysSkipToNextDay(true, Calendar.FRIDAY))
        assertEquals(1, getNumberOfWeeklyDaysSkipToNextDay(false, Calendar.SATURDAY))
        assertEquals(2, getNumberOfWeeklyDaysSkipToNextDay(true, Calendar.SATURDAY))
        // In odd mode Tuesday (3) skips to Thursday (5).
        assertEquals(2, getNumberOfWeeklyDaysSkipToNextDay(false, Calendar.TUESDAY))
    }
}
