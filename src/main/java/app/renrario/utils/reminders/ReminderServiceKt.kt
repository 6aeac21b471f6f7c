/*
 * Holds the intent extra key that carries a reminder's request code.
 */
@file:JvmName("ReminderServiceKt")

package app.renrario.utils.reminders

const val REMINDER_REQUEST_CODE_EXTRA = "alarm_request_code_extra"
