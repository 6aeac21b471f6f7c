/*
 * Implements ReminderService as a repeating keep-alive alarm that wakes the device about every six
 * hours and sends a broadcast to KeepAliveTreatmentReminderReceiver. setReminder and
 * cancelReminder both rebuild the same PendingIntent from the reminder id, so a cancel matches an
 * earlier set only when it is given the same id. The trigger and pending-reminder queries are not
 * tracked and return fixed values.
 */
package app.renrario.utils.reminders

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent

import app.renrario.application.MainApplication

class KeepAliveTreatmentReminderService(private val context: Context) : ReminderService {
    private val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager

    override fun setReminder(triggerAtMillis: Long, reminderId: Int) {
        val pendingIntent = createKeepAliveReminderIntent(reminderId)
        // The interval is 6 hours, or 21,600,000 ms. Because the alarm is inexact, the system may
        // shift each firing.
        alarmManager.setInexactRepeating(
            AlarmManager.RTC_WAKEUP,
            triggerAtMillis,
            triggerHoursInterval.hoursToTimeMillis(),
            pendingIntent
        )
    }

    override fun cancelReminder(reminderId: Int) {
        val pendingIntent = createKeepAliveReminderIntent(reminderId)
        alarmManager.cancel(pendingIntent)
    }

    override fun getReceiverIntent(): Intent {
        return Intent(
            MainApplication.appContext(),
            KeepAliveTreatmentReminderReceiver::class.java
        )
    }

    override fun getNextReminderTrigger(): Long? {
        return null
    }

    override fun hasPendingReminder(): Boolean {
        return false
    }

    private fun createKeepAliveReminderIntent(keepAliveReminderRequestCode: Int): PendingIntent {
        val intent: Intent = getReceiverIntent()
            .putExtra(REMINDER_REQUEST_CODE_EXTRA, keepAliveReminderRequestCode)

        return PendingIntent.getBroadcast(
            context,
            keepAliveReminderRequestCode,
            intent,
            PendingIntent.FLAG_IMMUTABLE,
        )
    }

    companion object {
        const val triggerHoursInterval = 6
    }
}
