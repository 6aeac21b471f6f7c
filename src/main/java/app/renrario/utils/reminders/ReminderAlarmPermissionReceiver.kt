/*
 * Listens for the broadcast sent when the exact-alarm scheduling permission changes state, and
 * responds by asking ReminderRepository to reschedule reminders with isFromBoot false. Other
 * actions are ignored.
 */
package app.renrario.utils.reminders

import android.app.AlarmManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import app.renrario.logs.LogCategory
import app.renrario.logs.logD
import app.renrario.repositories.ReminderRepository

import org.koin.standalone.KoinComponent
import org.koin.standalone.inject

class ReminderAlarmPermissionReceiver : BroadcastReceiver(), KoinComponent {

    private val reminderRepository: ReminderRepository by inject()

    override fun onReceive(context: Context?, intent: Intent?) {
        logD(LogCategory.System, "ReminderAlarmPermissionReceiver onReceive: ")
        when (intent?.action) {
            AlarmManager.ACTION_SCHEDULE_EXACT_ALARM_PERMISSION_STATE_CHANGED -> {
                logD(
                    LogCategory.System,
                    "onReceive: ACTION_SCHEDULE_EXACT_ALARM_PERMISSION_STATE_CHANGED"
                )
                // Rescheduling after the change lets reminders be set again under whatever alarm
                // permission the app now holds.
                reminderRepository.reScheduleReminder(isFromBoot = false)
            }
            else -> {

            }
        }
    }
}
