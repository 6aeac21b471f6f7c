/*
 * Holds the reminder toggle, mode and time the screen shows, disabled by default until copied from
 * the repository, and compares them against an incoming setting.
 */
package app.renrario.fragments.main.settings.preventive

import app.renrario.model.ReminderMode

data class PreventiveTreatmentViewState(
    val isTreatmentReminderEnabled: Boolean = false,
    val treatmentReminderMode: ReminderMode = ReminderMode.ODD_MONTHLY,
    val treatmentReminderTime: String = "19:00"
) {
    fun isSameReminderSetting(isEnable: Boolean, time: String, mode: ReminderMode): Boolean =
        isTreatmentReminderEnabled == isEnable && treatmentReminderMode == mode && treatmentReminderTime == time
}
