/*
 * Defaults for reminders plus conversions between stored integer codes and ReminderMode; codes 0
 * to 3 round-trip, while any other value becomes NOT_SET, which converts back to -1.
 */
@file:JvmName("ReminderInfoKt")

package app.renrario.model

const val DEFAULT_REMINDER_ENABLE = false

const val DEFAULT_REMINDER_24HOUR_TIME = "19:00"

/**
 * Decodes to ODD_MONTHLY.
 */
const val DEFAULT_REMINDER_ODDEVEN_MODE = 1

fun Int.convertToEvenOddModeFromInt(): ReminderMode = when (this) {
    0 -> ReminderMode.EVEN_MONTHLY
    1 -> ReminderMode.ODD_MONTHLY
    2 -> ReminderMode.EVEN_WEEKLY
    3 -> ReminderMode.ODD_WEEKLY
    else -> ReminderMode.NOT_SET
}

fun ReminderMode.convertEvenOddModeToInt(): Int = when (this) {
    ReminderMode.EVEN_MONTHLY -> 0
    ReminderMode.ODD_MONTHLY -> 1
    ReminderMode.EVEN_WEEKLY -> 2
    ReminderMode.ODD_WEEKLY -> 3
    else -> -1
}
