/*
 * Holds a reminder's on/off flag, time text and repeat mode; the no-argument constructor applies
 * the defaults.
 */
package app.renrario.model

data class ReminderInfo(val isEnable: Boolean,
                        val time: String,
                        val mode: ReminderMode) {
    constructor() : this(DEFAULT_REMINDER_ENABLE,
        DEFAULT_REMINDER_24HOUR_TIME,
        DEFAULT_REMINDER_ODDEVEN_MODE.convertToEvenOddModeFromInt())
}
