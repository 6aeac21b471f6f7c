/*
 * Paired on/off flags for diary and treatment notifications; treatment defaults to enabled.
 */
package app.renrario.fragments.main.settings.account.settings

data class NotificationSettingsViewState(
    val isDiaryNotificationEnabled: Boolean,
    val isTreatmentNotificationEnabled: Boolean = true
)
