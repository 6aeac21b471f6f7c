/*
 * Tracks questionnaires that are waiting for the user and exposes them through three LiveData
 * streams: the pending list, a badge flag and an error signal. Building the repository schedules
 * an hourly background check. The other entry points then feed these streams from an AppSync
 * query, or from a push arrival for the badge. Values are posted with postValue, so the suspend
 * methods can update observers from any thread.
 */
package app.renrario.repositories

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import app.renrario.aws.queries.AppSyncPendingQuestionnairesQuery
import app.renrario.livedata.SingleLiveEvent
import app.renrario.logs.LogCategory
import app.renrario.logs.logD
import app.renrario.logs.logE
import app.renrario.model.QuestionnaireMetadata
import app.renrario.notifications.QuestionnaireNotificationsHandler
import app.renrario.workers.PendingQuestionnaireWorker
import java.util.concurrent.TimeUnit
import org.koin.standalone.KoinComponent

private const val PENDING_QUESTIONNAIRE_WORK_NAME = "work.PENDING_QUESTIONNAIRE"
private const val TAG_PENDING_QUESTIONNAIRE = "tag.PENDING_QUESTIONNAIRE"

class PendingQuestionnaireRepository(private val workManager: WorkManager) : KoinComponent {

    /**
     * Uses SingleLiveEvent, so each posted list is meant to be handled once by observers rather
     * than replayed like the badge flag.
     */
    private val pendingQuestionnairesMutableLiveData: SingleLiveEvent<List<QuestionnaireMetadata>> =
        SingleLiveEvent()
    val pendingQuestionnairesLiveData: LiveData<List<QuestionnaireMetadata>> =
        pendingQuestionnairesMutableLiveData

    private val showBadgeForPendingQuestionnairesMutableLiveData: MutableLiveData<Boolean> =
        MutableLiveData()
    val showBadgeForPendingQuestionnairesLiveData =
        showBadgeForPendingQuestionnairesMutableLiveData as LiveData<Boolean>

    private val errorFetchingPendingQuestionnairesMutableLiveData: SingleLiveEvent<Unit> =
        SingleLiveEvent()
    val errorFetchingPendingQuestionnaires: LiveData<Unit> =
        errorFetchingPendingQuestionnairesMutableLiveData

    init {
        initPeriodicPendingQuestionnaireCheck()
    }

    /**
     * Runs at construction: an hourly job that only runs with a connected network. The REPLACE
     * policy under a fixed unique name means each new repository instance replaces any already
     * scheduled job instead of adding a second one.
     */
    private fun initPeriodicPendingQuestionnaireCheck() {
        val periodicWorkPendingQuestionnairesRequest: PeriodicWorkRequest =
            PeriodicWorkRequest.Builder(
                PendingQuestionnaireWorker::class.java,
                1,
                TimeUnit.HOURS
            )
                .addTag(TAG_PENDING_QUESTIONNAIRE)
                .setConstraints(
                    Constraints.Builder()
                        .setRequiredNetworkType(NetworkType.CONNECTED)
                        .build()
                )
                .build()

        workManager.enqueueUniquePeriodicWork(
            PENDING_QUESTIONNAIRE_WORK_NAME,
            ExistingPeriodicWorkPolicy.REPLACE,
            periodicWorkPendingQuestionnairesRequest
        )
    }

    /**
     * Turns the badge on right away without querying, trusting the push; a later
     * checkBadgeNecessity can turn it off again.
     */
    fun onPendingQuestionnairePushArrived() {
        showBadgeForPendingQuestionnairesMutableLiveData.postValue(true)
    }

    /**
     * The badge is shown only if the query returns at least one questionnaire. On failure the
     * error is logged and the badge keeps its last value.
     */
    suspend fun checkBadgeNecessity() {
        try {
            logD(LogCategory.AppSync, "updating badges")
            showBadgeForPendingQuestionnairesMutableLiveData.postValue(getPendingQuestionnaires().isNotEmpty())
        } catch (ex: Exception) {
            logE(LogCategory.AppSync, ex)
        }
    }

    suspend fun refreshPendingQuestionnaires(
        questionnaireMetadata: QuestionnaireMetadata?
    ) {
        try {
            val pendingQuestionnaires = getPendingQuestionnaires()
            pendingQuestionnairesMutableLiveData.postValue(pendingQuestionnaires)
            logD(LogCategory.AppSync, "Found pending questionnaires: ${pendingQuestionnaires.size}")

        } catch (ex: Exception) {
            logE(LogCategory.AppSync, ex)
            // Fallback order on a failed query: a supplied questionnaire is posted as a one-item
            // list so the user still sees it. Only when none was supplied do observers get the
            // error event.
            if (questionnaireMetadata != null) {
                logD(LogCategory.AppSync, "Showing default questionnaire")
                pendingQuestionnairesMutableLiveData.postValue(listOf(questionnaireMetadata))
            } else {
                errorFetchingPendingQuestionnairesMutableLiveData.postValue(Unit)
            }
        }
    }

    /**
     * No error handling here, so query failures reach the caller; both callers in this class catch
     * them.
     */
    suspend fun getPendingQuestionnaires(): List<QuestionnaireMetadata> =
        AppSyncPendingQuestionnairesQuery().runQuery().data

    fun cancelQuestionnaireNotification() {
        QuestionnaireNotificationsHandler().cancelQuestionnaireNotification()
    }

}
