/*
 * Finds and cancels the active notifications whose tag equals QuestionnaireTag, using the system
 * NotificationManager fetched from the application context on each call. Both public methods scan
 * activeNotifications. If the manager can't be obtained, they report false or do nothing.
 */
package app.renrario.notifications

import android.app.NotificationManager
import android.content.Context
import app.renrario.application.MainApplication
import app.renrario.logs.LogCategory
import app.renrario.logs.logD

class QuestionnaireNotificationsHandler {

    fun hasQuestionnaireNotification(): Boolean {
        notificationManager()?.activeNotifications?.forEach { notification ->
            if (notification.tag == QuestionnaireTag) {
                return true
            }
        }
        return false
    }

    fun cancelQuestionnaireNotification() {
        notificationManager()?.let { notificationManager ->
            notificationManager.activeNotifications?.forEach { notification ->
                if (notification.tag == QuestionnaireTag) {
                    logD(LogCategory.Push, "Will cancel Questionnaire notification")
                    // Cancelling needs both tag and id, so every matching notification is removed,
                    // not only the first.
                    notificationManager.cancel(QuestionnaireTag, notification.id)
                }
            }
        }
    }

    private fun notificationManager(): NotificationManager? {
        val context = MainApplication.appContext()
        return context.getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager
    }
}
