/*
 * Exposes pending-questionnaire state to the UI and sends the user's feedback once for every
 * pending questionnaire. On construction it starts an AppSync session, resolves the repository
 * from the session manager and hands out the repository's own LiveData objects, so observers see
 * repository state directly. Badge checks and refreshes run as coroutines in viewModelScope, and
 * dismissing a card also cancels the questionnaire notification.
 */
package app.renrario.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import app.renrario.aws.AppSyncSessionManager
import app.renrario.aws.events.AppSyncNoSessionUserFeedbackEvent
import app.renrario.livedata.SingleLiveEvent
import app.renrario.model.QuestionnaireMetadata
import app.renrario.model.UserQuestionnaireFeedback
import app.renrario.repositories.MyAnalyticsRepository
import app.renrario.repositories.PendingQuestionnaireRepository
import app.renrario.repositories.QuestionnaireRepository
import app.renrario.utils.sendEventWithClearingCache
import kotlinx.coroutines.launch
import org.koin.standalone.KoinComponent
import org.koin.standalone.get

class PendingQuestionnaireViewModel(
    questionnaireRepository: QuestionnaireRepository,
    myAnalyticsRepository: MyAnalyticsRepository
) : QuestionnaireViewModel(questionnaireRepository, myAnalyticsRepository), KoinComponent {

    val pendingQuestionnairesLiveData: LiveData<List<QuestionnaireMetadata>>
    val showBadgeForPendingQuestionnairesLiveData: LiveData<Boolean>
    val errorFetchingPendingQuestionnaires: LiveData<Unit>

    private val pendingQuestionnaireRepository: PendingQuestionnaireRepository

    init {
        val appSyncSessionManager: AppSyncSessionManager = get()
        // The session is started before the repository is resolved from the manager below.
        appSyncSessionManager.startSession()

        // The repository is resolved through the session manager's Koin context
        pendingQuestionnaireRepository = appSyncSessionManager.get()
        pendingQuestionnairesLiveData = pendingQuestionnaireRepository.pendingQuestionnairesLiveData
        showBadgeForPendingQuestionnairesLiveData =
            pendingQuestionnaireRepository.showBadgeForPendingQuestionnairesLiveData
        errorFetchingPendingQuestionnaires =
            pendingQuestionnaireRepository.errorFetchingPendingQuestionnaires
    }

    val showreviewDialogLiveData: LiveData<Unit> = SingleLiveEvent<Unit>()


    /**
     * A null feedback sends nothing, as does a null or empty pending list; otherwise one event per
     * pending questionnaire, e.g. three pending give three events carrying the same questionId and
     * answer. A missing answer or deviceId is sent as an empty string.
     */
    override fun reportEvent(userQuestionnaireFeedback: UserQuestionnaireFeedback?) {
        userQuestionnaireFeedback?.let {
            // Here `it` is the pending questionnaire; the outer feedback is referred to by name.
            pendingQuestionnaireRepository.pendingQuestionnairesLiveData.value?.forEach {
                sendEventWithClearingCache(
                    AppSyncNoSessionUserFeedbackEvent(
                        questionnaireType = it.questionnaireType,
                        treatmentID = it.treatmentId,
                        questionId = userQuestionnaireFeedback.questionId,
                        answer = userQuestionnaireFeedback.answer?.stringValue ?: "",
                        deviceId = it.deviceId ?: ""
                    ), it.treatmentId
                )
            }
        }
    }

    fun checkBadgeNecessity() {
        // Runs in viewModelScope, so the call is cancelled when the ViewModel is cleared.
        viewModelScope.launch {
            pendingQuestionnaireRepository.checkBadgeNecessity()
        }
    }

    /**
     * The optional metadata, null by default, is passed to the repository unchanged.
     */
    fun refreshPendingQuestionnaires(questionnaireMetadata: QuestionnaireMetadata? = null) {
        viewModelScope.launch {
            pendingQuestionnaireRepository.refreshPendingQuestionnaires(questionnaireMetadata)
        }
    }

    override fun notifyCardDisappeared(
        position: Int,
        userQuestionnaireFeedback: UserQuestionnaireFeedback?
    ) {
        // Base card handling runs first, then the pending notification is cancelled.
        super.notifyCardDisappeared(position, userQuestionnaireFeedback)
        pendingQuestionnaireRepository.cancelQuestionnaireNotification()
    }
}
