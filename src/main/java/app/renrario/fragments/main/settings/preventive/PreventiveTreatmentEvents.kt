/*
 * Defines the events the preventive treatment settings screen sends to its view model, each
 * carrying reminder values read from the screen's views.
 */
package app.renrario.fragments.main.settings.preventive

import app.renrario.model.ReminderMode
import app.renrario.utils.Event

sealed class PreventiveTreatmentEvents: Event {
    data class NavigatedOut(
        val isRemainderEnabledChecked: Boolean,
        val reminderTime: String,
        val reminderMode: ReminderMode
    ) : PreventiveTreatmentEvents()

    data class ReminderEnabledChanged(
        val isChecked: Boolean,
        val onSchedulingReminderNotAllowed: () -> Unit
    ) : PreventiveTreatmentEvents()

    data class ReminderSettingsChanged(val isEnabled: Boolean, val time: String, val mode: ReminderMode): PreventiveTreatmentEvents()
}
