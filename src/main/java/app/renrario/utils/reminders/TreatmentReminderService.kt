/*
 * Schedules and cancels treatment reminders as exact alarm clocks through AlarmManager, each
 * firing a broadcast to TreatmentReminderReceiver. The broadcast pending intent is rebuilt from
 * the reminder id, so set and cancel address the same alarm. It also serves as the alarm's show
 * intent, which is how the next trigger is recognised as this app's.
 */
package app.renrario.utils.reminders

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import app.renrario.application.MainApplication
import app.renrario.logs.LogCategory
import app.renrario.logs.logD

class TreatmentReminderService(private val context: Context) : ReminderService {

    private val alarmManager: AlarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager

    override fun setReminder(triggerAtMillis: Long, reminderId: Int) {
        logD(LogCategory.System, "setReminder: triggerAtMillis: $triggerAtMillis, reminderId:$reminderId")
        val pendingIntent = createReminderIntent(reminderId)
        val alarmClockInfo = AlarmManager.AlarmClockInfo(triggerAtMillis, pendingIntent)
        pendingIntent?.let {
            alarmManager.setAlarmClock(alarmClockInfo, it)
        }

        logD(LogCategory.System, "setReminder: alarm manager next reminder: ${alarmManager.nextAlarmClock?.triggerTime ?: 0L}")
    }

    override fun cancelReminder(reminderId: Int) {
        val pendingIntent = createReminderIntent(reminderId)
        pendingIntent?.let {
            alarmManager.cancel(it)
        }
        logD(LogCategory.System, "cancelReminder: alarm manager next reminder: ${alarmManager.nextAlarmClock?.triggerTime ?: 0L}")

    }

    override fun getReceiverIntent(): Intent {
        return Intent(MainApplication.appContext(), TreatmentReminderReceiver::class.java)
    }

    override fun hasPendingReminder(): Boolean {
        return getNextReminderTrigger() != null
    }

    override fun getNextReminderTrigger(): Long? {
        // nextAlarmClock is the device's earliest alarm clock from any app; it counts only when
        // its show intent came from this package, so an earlier alarm from another app yields
        // null.
        return alarmManager.nextAlarmClock
            ?.takeIf { it.showIntent?.creatorPackage == context.packageName }
            ?.triggerTime
    }

    /**
     * The same context, request code and receiver intent return the same PendingIntent, because
     * extras are ignored when matching; this lets cancelReminder hit the alarm setReminder
     * registered.
     */
    private fun createReminderIntent(reminderRequestCode: Int): PendingIntent? {
        val intent = getReceiverIntent()
        intent.putExtra("alarm_request_code_extra", reminderRequestCode)
        return PendingIntent.getBroadcast(
            context,
            reminderRequestCode,
            intent,
            PendingIntent.FLAG_IMMUTABLE
        )
    }

    fun canScheduleReminders(): Boolean {
        // Exact-alarm permission checks exist only from API 31; earlier versions always allow
        // exact alarms.
        return Build.VERSION.SDK_INT < 31 || alarmManager.canScheduleExactAlarms()
    }
}
