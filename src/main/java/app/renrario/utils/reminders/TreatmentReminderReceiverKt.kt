/*
 * Shared identifiers for the treatment-reminder notification channel.
 */
package app.renrario.utils.reminders

internal const val NOTIFICATION_CHANNEL_ID = "nerivio_treatment_reminder"

internal const val NOTIFICATION_CHANNEL_NAME = "Nerivio Treatment Reminder"
