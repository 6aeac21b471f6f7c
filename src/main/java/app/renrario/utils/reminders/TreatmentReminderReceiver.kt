/*
 * Handles a fired treatment-reminder alarm by posting a high-priority notification that opens the
 * main screen, asking the repository to reschedule, then reporting the trigger time from a
 * background coroutine. goAsync holds the broadcast open until that report ends. The notification
 * helper creates its channel on first use before posting.
 */
package app.renrario.utils.reminders

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import app.renrario.R
import app.renrario.activities.MainActivity
import app.renrario.application.MainApplication
import app.renrario.extensions.getColor
import app.renrario.extensions.getString
import app.renrario.logs.LogCategory
import app.renrario.logs.logD
import app.renrario.repositories.ReminderRepository
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import org.koin.standalone.KoinComponent
import org.koin.standalone.inject

class TreatmentReminderReceiver : BroadcastReceiver(), KoinComponent {

    private val reminderRepository: ReminderRepository by inject()
    private val scope = CoroutineScope(SupervisorJob())

    override fun onReceive(context: Context?, intent: Intent?) {
        logD(LogCategory.System, "onReceive: trigger")
        // Without a context no notification can be built, so the receiver returns before claiming
        // goAsync.
        context ?: return

        // Keeps the broadcast alive until the background report has finished
        val pendingResult = goAsync()
        showNotification(context)
        reminderRepository.reScheduleReminder(false)

        scope.launch(Dispatchers.IO){
            try {
                // The report uses the moment the receiver ran, not the alarm's scheduled time, so
                // a late delivery reports the later moment.
                val currentReminderTimestamp = Date(System.currentTimeMillis())
                logD(LogCategory.System, "timestamp of triger to report is: $currentReminderTimestamp")
                reminderRepository.reportReminderConfigurationExecuted(currentReminderTimestamp)
            } finally {
                // Finishing in finally releases the broadcast even when the report throws;
                // otherwise it stays pending until the system times it out.
                pendingResult.finish()
            }
        }
    }

    /**
     * notificationId equals the reminder request code, so each new reminder replaces the previous
     * notification rather than stacking beside it.
     */
    private fun showNotification(
        context: Context,
        channelId: String = NOTIFICATION_CHANNEL_ID,
        channelName: String = NOTIFICATION_CHANNEL_NAME,
        notificationId: Int = ReminderRepository.treatmentReminderCode,
        notificationTitle: String = getString(R.string.daily_treatment_reminder_notification_title),
        contentText: String = getString(R.string.daily_treatment_reminder_notification_subtitle)
    ) {
        logD(LogCategory.System, "showNotification")
        val intent = Intent(context, MainActivity::class.java)
        // NEW_TASK is required to start an activity from a receiver context, and CLEAR_TASK opens
        // MainActivity in a fresh task.
        intent.flags = (Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        intent.putExtra("messageType", "Reminder")
        intent.putExtra("alarm_request_code_extra", ReminderRepository.treatmentReminderCode)

        // FLAG_CANCEL_CURRENT drops any earlier pending intent with request code 1 for this
        // activity intent, so the current extras apply; FLAG_IMMUTABLE is required from Android
        // 12.
        val pendingIntent = PendingIntent.getActivity(
            context,
            1,
            intent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_CANCEL_CURRENT
        )

        val builder =
            NotificationCompat.Builder(context, channelId).apply {
                setSmallIcon(R.drawable.ic_nerivio_notification)
                color = getColor(R.color.hospital_green)
                setContentTitle(notificationTitle)
                setContentText(contentText)
                setStyle(NotificationCompat.BigTextStyle().bigText(contentText))
                priority = NotificationCompat.PRIORITY_HIGH
                setContentIntent(pendingIntent)
                setAutoCancel(true)
                setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
            }

        // Creating the channel only when absent lets repeated alarms reuse the one made on the
        // first reminder.
        if (NotificationManagerCompat.from(context).getNotificationChannel(channelId) == null) {
            NotificationManagerCompat.from(context)
                .createNotificationChannel(
                    NotificationChannel(
                        channelId,
                        channelName,
                        NotificationManager.IMPORTANCE_HIGH
                    )
                )
        }
        NotificationManagerCompat.from(MainApplication.appContext()).notify(notificationId, builder.build())
    }
}
