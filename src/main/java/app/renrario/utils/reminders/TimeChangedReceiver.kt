/*
 * Logs every broadcast it receives and, only for a time-zone change, asks the reminder repository
 * to reschedule; other actions and a null intent are ignored.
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

class TimeChangedReceiver : BroadcastReceiver(), KoinComponent {

    /**
     * Injected lazily through Koin, so the repository is first fetched when a time-zone change
     * arrives.
     */
    private val reminderRepository: ReminderRepository by inject()

    override fun onReceive(context: Context?, intent: Intent?) {
        logD(LogCategory.System, "TimeChangedReceiver onReceive action: ${intent?.action}")
        when (intent?.action) {
            Intent.ACTION_TIMEZONE_CHANGED -> {
                logD(LogCategory.System, "TimeChangedReceiver onReceive timezone changed")
                reminderRepository.reScheduleReminder(false)
            }
        }
    }
}
