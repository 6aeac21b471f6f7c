/*
 * Reacts to the device boot broadcast by asking the injected ReminderRepository to rebuild
 * reminder schedules, marking the call as coming from boot. Every other action is ignored.
 */
package app.renrario.utils.reminders

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import app.renrario.logs.LogCategory
import app.renrario.logs.logD
import app.renrario.repositories.ReminderRepository

import org.koin.standalone.KoinComponent
import org.koin.standalone.inject

class BootRescheduleReminderReceiver : BroadcastReceiver(), KoinComponent {

    private val reminderRepository: ReminderRepository by inject()

    override fun onReceive(context: Context?, intent: Intent?) {
        logD(LogCategory.System, "Boot reminder receiver")
        when (intent?.action) {
            Intent.ACTION_BOOT_COMPLETED -> {
                logD(LogCategory.System, "onReceive: ACTION_BOOT_COMPLETED")
                // Alarms registered with AlarmManager do not survive a reboot, so they must be set
                // again here.
                reminderRepository.reScheduleReminder(isFromBoot = true)
            }
            else -> {
            }
        }
    }
}
