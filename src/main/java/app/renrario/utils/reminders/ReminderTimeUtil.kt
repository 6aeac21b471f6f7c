/*
 * Computes the next reminder time from a ReminderInfo's "HH:mm" time and a mode that picks days by
 * the parity of either the day of the month or the Calendar day-of-week number. Each calculator
 * sets a Calendar to today at that time and keeps today when the parity matches and the time is
 * still ahead. Otherwise it adds a skip of one or two days, and monthly schedules roll into the
 * next month.
 */
package app.renrario.utils.reminders

import android.content.Context
import android.content.DialogInterface

import app.renrario.R
import app.renrario.logs.LogCategory
import app.renrario.logs.logD
import app.renrario.model.ReminderInfo
import app.renrario.model.ReminderMode
import app.renrario.utils.createOneButtonMaterialDialog

import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit

/**
 * The usual gap between two days of the same parity. One day less reaches the matching parity from
 * the other parity.
 */
private const val ReminderDaysInterval: Int = 2

fun getNextDayTimeScheduleReminder(
    reminderInfo: ReminderInfo,
): Long? {
    // Expects "HH:mm". Fewer than two parts, or a part that is not a number, throws; any extra
    // parts are ignored.
    val (hour, minute) = reminderInfo.time
        .split(":")
        .map { it.toInt() }
    val nextSchedule = when (reminderInfo.mode) {
        ReminderMode.EVEN_MONTHLY -> getMonthlyNextScheduleDay(true, hour, minute)
        ReminderMode.ODD_MONTHLY -> getMonthlyNextScheduleDay(false, hour, minute)
        ReminderMode.EVEN_WEEKLY -> getWeeklyNextScheduleDay(true, hour, minute)
        ReminderMode.ODD_WEEKLY -> getWeeklyNextScheduleDay(false, hour, minute)
        ReminderMode.NOT_SET -> null
    }
    logD(
        LogCategory.System,
        "getNextDayTimeScheduleReminder: alarm date schedule: " + if (nextSchedule != null) {
            Date(nextSchedule)
        } else {
            null
        }
    )
    return nextSchedule
}

fun getWeeklyNextScheduleDay(isEvenMode: Boolean, hour: Int, minute: Int): Long {
    val calendar = Calendar.getInstance()
    val currentTimeMillis = calendar.timeInMillis
    logD(LogCategory.System, "getMonthlyNextScheduleDay: current date: ${convertDate(currentTimeMillis)}")
    // Mutates calendar to today at hour:minute with zero seconds, so any days added later keep
    // that time of day.
    val resultCalendarTimeMillis = calendar.setHourAndMinute(hour, minute).timeInMillis

    // DAY_OF_WEEK runs from Sunday 1 to Saturday 7. Even mode therefore covers Monday, Wednesday
    // and Friday, and odd mode covers Sunday, Tuesday and Thursday.
    val dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK)
    logD(LogCategory.System, "getMonthlyNextScheduleDay: current day of week: $dayOfWeek")

    // Today is used when it matches the mode, or is a Saturday, and the time has not passed yet
    val result = if (isNeedScheduleToday(
            currentTimeMillis,
            resultCalendarTimeMillis,
            dayOfWeek,
            isEvenMode
        ) || (isSaturdayWeekDay(dayOfWeek) &&
                    isNotInPast(currentTimeMillis, resultCalendarTimeMillis))
    ) {
        resultCalendarTimeMillis
    } else {
        val daysLeftToNextSchedule = getNumberOfWeeklyDaysSkipToNextDay(
            isEvenMode,
            currentWeeklyDay = dayOfWeek
        )
        // Adding to DAY_OF_MONTH rolls over week and month ends, so Saturday 7 plus 2 lands on
        // Monday.
        calendar.add(Calendar.DAY_OF_MONTH, daysLeftToNextSchedule)
        calendar.timeInMillis
    }
    return result
}

/**
 * Returns 1 or 2 days to the next scheduled weekday. In even mode, Friday goes to Saturday (1),
 * Sunday to Monday (1), Monday and Wednesday move forward 2, and Saturday goes to Monday (2). In
 * odd mode, Saturday goes to Sunday (1), off days move forward 1, and Sunday, Tuesday and Thursday
 * move forward 2.
 */
fun getNumberOfWeeklyDaysSkipToNextDay(
    isEvenMode: Boolean,
    currentWeeklyDay: Int,
): Int {
    var daysToNextSchedule = ReminderDaysInterval
    if (isEvenMode && isFridayWeekDay(currentWeeklyDay)) {
        daysToNextSchedule = 1
    } else if (!isEvenMode && isSaturdayWeekDay(currentWeeklyDay)) {
        daysToNextSchedule = 1
    } else if (isDayNotInCurrentMode(isEvenMode, currentWeeklyDay) &&
        !isSaturdayWeekDay(currentWeeklyDay)
    ) {
        daysToNextSchedule = 1
    }
    return daysToNextSchedule
}

/**
 * Example in odd mode on the 31st of a 31-day month, after the time has passed: 31 + 2 = 33 > 31,
 * so the result is the 1st of the next month. Even mode on the 14th gives the 16th.
 */
fun getMonthlyNextScheduleDay(
    isEvenMode: Boolean,
    hour: Int,
    minute: Int,
): Long {
    val calendar = Calendar.getInstance()
    val currentTimeMillis = calendar.timeInMillis
    logD(LogCategory.System, "getMonthlyNextScheduleDay: current date: ${convertDate(currentTimeMillis)}")
    val resultCalendarTimeMillis = calendar.setHourAndMinute(hour, minute).timeInMillis

    val currentDay = calendar.get(Calendar.DAY_OF_MONTH)
    logD(LogCategory.System, "getMonthlyNextScheduleDay: current day of month: $currentDay")
    val numbersOfDaysInCurrentMonth = calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
    logD(
        LogCategory.System,
        "getWeeklyNextScheduleDay: numbersOfDaysInCurrentMonth: $numbersOfDaysInCurrentMonth"
    )
    val result = if (isNeedScheduleToday(currentTimeMillis, resultCalendarTimeMillis, currentDay, isEvenMode)) {
        resultCalendarTimeMillis
    } else if (currentDay + getNumberOfDaysSkipToNextDay(
            isEvenMode,
            currentDay
        ) > numbersOfDaysInCurrentMonth
    ) {
        // Next schedule falls into the next month: use its first day matching the mode
        if (isEvenMode) {
            // Setting the day to 1 or 2 before adding a month stops add from clamping a day such
            // as 31 into a shorter month.
            calendar.set(Calendar.DAY_OF_MONTH, 2)
        } else if (!isEvenMode) {
            calendar.set(Calendar.DAY_OF_MONTH, 1)
        }
        calendar.add(Calendar.MONTH, 1)
        calendar.timeInMillis
    } else {
        val daysLeftToNextSchedule = getNumberOfDaysSkipToNextDay(
            isEvenMode,
            currentDay
        )
        logD(LogCategory.System, "getMonthlyNextScheduleDay: daysLeftToNextSchedule: $daysLeftToNextSchedule")
        calendar.add(Calendar.DAY_OF_MONTH, daysLeftToNextSchedule)
        calendar.timeInMillis
    }
    return result
}

/**
 * Returns 2 when the day already has the mode's parity (odd mode on the 15th goes to the 17th) and
 * 1 when it does not (odd mode on the 14th goes to the 15th).
 */
fun getNumberOfDaysSkipToNextDay(
    isEvenMode: Boolean,
    currentDay: Int,
): Int = if ((isEvenMode && isEvenDay(currentDay)) || (!isEvenMode && !isEvenDay(currentDay))) {
    ReminderDaysInterval
} else {
    ReminderDaysInterval - 1
}

/**
 * True only when the day has the mode's parity and the proposed time is strictly later than now.
 */
fun isNeedScheduleToday(
    currentTimeMillis: Long,
    proposedTimeMillis: Long,
    day: Int,
    isEvenMode: Boolean,
): Boolean = if (isEvenMode) {
    isEvenDay(day) && isNotInPast(currentTimeMillis, proposedTimeMillis)
} else {
    !isEvenDay(day) && isNotInPast(currentTimeMillis, proposedTimeMillis)
}

fun isFridayWeekDay(weeklyDay: Int) = weeklyDay == Calendar.FRIDAY

fun isSaturdayWeekDay(weeklyDay: Int) = weeklyDay == Calendar.SATURDAY

/**
 * && binds tighter than ||, so this is true when weeklyDay's parity differs from the mode.
 */
fun isDayNotInCurrentMode(isEvenMode: Boolean, weeklyDay: Int) =
    !isEvenMode && isEvenDay(weeklyDay) || isEvenMode && !isEvenDay(weeklyDay)

fun isEvenDay(day: Int) = day % 2 == 0

fun isNotInPast(currMillis: Long, destMillis: Long) =
    destMillis > currMillis

fun convertDate(timeInMillis: Long): String = Date(timeInMillis).toString()

fun Calendar.setHourAndMinute(hour: Int, minute: Int): Calendar {
    set(Calendar.HOUR_OF_DAY, hour)
    set(Calendar.MINUTE, minute)
    set(Calendar.SECOND, 0)
    set(Calendar.MILLISECOND, 0)
    return this
}

fun addDaysMillis(numberOfDays: Int) = TimeUnit.DAYS.toMillis(numberOfDays.toLong())

/**
 * Multiplies as Long so large hour counts cannot overflow Int; 6 hours gives 21,600,000 ms.
 */
fun Int.hoursToTimeMillis(): Long = this * 60L * 60L * 1000

/**
 * Zero-pads both fields to two digits, so (9, 5) gives "09:05", the format that
 * getNextDayTimeScheduleReminder splits.
 */
fun timeValues24HoursToTimeString(hour: Int, min: Int): String {
    val hourStr: String = java.lang.String.format("%02d", hour)
    val minStr: String = java.lang.String.format("%02d", min)
    return "$hourStr:$minStr"
}

fun showRequestReminderPermissionDialog(
    context: Context,
    listener: DialogInterface.OnClickListener? = null
) {
    // Builds a one-button dialog from the permission title and message resources, passes the
    // optional listener through, and shows it at once.
    createOneButtonMaterialDialog(
        context = context,
        titleID = R.string.permissions_title,
        messageID = R.string.account_settings_reminder_permission,
        listener = listener
    ).show()
}
