/*
 * Callbacks a reminder settings view sends to whoever hosts it.
 */
package app.renrario.views.reminder

import app.renrario.model.ReminderMode

interface ReminderSettingListener {
    fun onPickTimeClicked()
    fun onSettingChanged(mode: ReminderMode, time: String)
}
