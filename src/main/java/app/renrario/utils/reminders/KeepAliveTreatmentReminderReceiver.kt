/*
 * Runs on each keep-alive alarm and reschedules reminders through ReminderRepository only when the
 * repository reports that none is currently scheduled.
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

class KeepAliveTreatmentReminderReceiver : BroadcastReceiver(), KoinComponent {
    private val reminderRepository: ReminderRepository by inject()

    override fun onReceive(context: Context?, intent: Intent?) {
        logD(LogCategory.System, "onReceive keep alive: trigger")
        // There is no action check, so any broadcast reaching this receiver runs the check. An
        // existing schedule is left untouched.
        if (!reminderRepository.isReminderScheduled()) {
            logD(LogCategory.System, "keep alive need reschedule alarm")
            reminderRepository.reScheduleReminder(isFromBoot = false)
        }
    }
}
