/*
 * WorkManager job that runs only when this app has notifications showing. It asks
 * PendingQuestionnaireRepository for pending questionnaires and cancels the questionnaire
 * notification if there are none. doWork checks the active notifications on the worker thread and
 * hands the repository call to a coroutine on Dispatchers.IO. It returns success without waiting
 * for that coroutine, and failures inside it are only logged.
 */
package app.renrario.workers

import android.app.NotificationManager
import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.renrario.application.MainApplication
import app.renrario.aws.AppSyncSessionManager
import app.renrario.logs.LogCategory
import app.renrario.logs.logE
import app.renrario.logs.logI
import app.renrario.notifications.QuestionnaireNotificationsHandler
import app.renrario.repositories.PendingQuestionnaireRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.standalone.KoinComponent
import org.koin.standalone.get

class PendingQuestionnaireWorker(appContext: Context,
                                 workerParams: WorkerParameters) :
    Worker(appContext, workerParams), KoinComponent {

    override fun doWork(): Result {
        // appContext() must be non-null here or the !! throws, while a failed cast yields null and
        // skips the check.
        val notificationManager: NotificationManager? =
            MainApplication.appContext()!!.getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager
        val activeNotifications = notificationManager?.activeNotifications
        if (activeNotifications != null && activeNotifications.isNotEmpty()) {
            // This scope is not tied to the worker, so the lookup can outlive the success result
            // returned below.
            CoroutineScope(Dispatchers.IO).launch {
                try {
                    get<AppSyncSessionManager>().let {
                        // The session is started before the repository is fetched from it and
                        // queried.
                        it.startSession()
                        it.get<PendingQuestionnaireRepository>().apply {
                            val questionnaires = getPendingQuestionnaires()
                            if (questionnaires.isEmpty()) {
                                logI(LogCategory.System, "no pending questionnaires, canceling notifications")
                                QuestionnaireNotificationsHandler().cancelQuestionnaireNotification()
                            }
                        }
                    }
                } catch (e: Exception) {
                    logE(LogCategory.System, "failed fetching pending questionnaires: ${e.message}")
                }
            }
        }
        return Result.success()
    }
}
