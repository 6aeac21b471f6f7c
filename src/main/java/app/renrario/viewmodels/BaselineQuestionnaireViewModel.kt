/*
 * Runs the baseline questionnaire during a treatment, with QuestionnaireRepository holding nearly
 * all of its state. startQuestionnaire reads the treatment time from the BLE device status and
 * lets the repository decide whether to start. reportEvent sends each answer or skipped question
 * to AppSync and moves the repository's last step forward. When the questionnaire becomes
 * outdated, the unanswered questions are reported as empty. The questionnaire is then ended, and a
 * one-shot event says whether it was canceled because the device has no load or is simply
 * outdated.
 */
package app.renrario.viewmodels

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope

import app.renrario.aws.events.AppSyncBaselineUserFeedbackEvent
import app.renrario.ble.BleConnectivitySession
import app.renrario.constants.questionnaire.QUESTIONNAIRE_BASELINE_NO_PAIN
import app.renrario.livedata.SingleLiveEvent
import app.renrario.logs.LogCategory
import app.renrario.logs.logD
import app.renrario.logs.logE
import app.renrario.logs.logI
import app.renrario.model.QuestionnaireType
import app.renrario.model.UserQuestionnaireFeedback
import app.renrario.model.isBaselineNoPainAnswer
import app.renrario.repositories.MyAnalyticsRepository
import app.renrario.repositories.QuestionnaireRepository
import app.renrario.repositories.QuestionnaireStartTimeout
import app.renrario.repositories.RelaxationRepository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.koin.standalone.KoinComponent
import org.koin.standalone.get
import org.koin.standalone.inject

class BaselineQuestionnaireViewModel(
    questionnaireRepository: QuestionnaireRepository,
    myAnalyticsRepository: MyAnalyticsRepository
) : QuestionnaireViewModel(questionnaireRepository, myAnalyticsRepository), KoinComponent {
    var showQuestionnaireLiveData: LiveData<Int> = questionnaireRepository.showQuestionnaireSingleLiveEvent
    val lastTreatmentNoPainStatusLiveData: LiveData<Boolean> = questionnaireRepository.lastTreatmentNoPainStatus
    /**
     * Koin injects this lazily, so it is resolved on first access from notifyCardDisappeared and
     * not when the ViewModel is built.
     */
    private val relaxationRepository: RelaxationRepository by inject()

    /**
     * Kept private and exposed only as read-only LiveData, so only this class can post to it.
     */
    private val outdatedQuestionnaireSingleLiveEvent = SingleLiveEvent<Unit>()
    val outdatedQuestionnaireLiveEvent: LiveData<Unit> = outdatedQuestionnaireSingleLiveEvent

    private val canceledQuestionnaireSingleLiveEvent = SingleLiveEvent<Unit>()
    val canceledQuestionnaireLiveEvent: LiveData<Unit> = canceledQuestionnaireSingleLiveEvent

    /**
     * Read once when the ViewModel is built, so a later change in the repository is not seen here.
     */
    val questionnaireType: QuestionnaireType = questionnaireRepository.questionnaireType

    fun resetQuestionnaire() {
        questionnaireRepository.reset()
    }

    private fun shouldStartQuestionnaire(): Boolean {
        // The !! throws NullPointerException when no device status exists yet, and
        // startQuestionnaire does not catch it.
        val deviceStatus = get<BleConnectivitySession>().deviceStatus!!
        return questionnaireRepository.shouldStartQuestionnaire(deviceStatus.treatmentElapsedTimeInSeconds)
    }

    fun startQuestionnaire(questionnaireStartTimeout: QuestionnaireStartTimeout) {
        if (shouldStartQuestionnaire()) {
            logI(LogCategory.UI, "Start questionnaire")
            // The repository call runs on the IO dispatcher inside viewModelScope, so it is
            // cancelled when the ViewModel is cleared.
            viewModelScope.launch(Dispatchers.IO) {
                questionnaireRepository.startQuestionnaire(questionnaireStartTimeout)
            }
        } else {
            logI(LogCategory.UI, "Questionnaire ended")
        }
    }

    fun notifyTreatmentStarted() {
        questionnaireRepository.initQuestionnaire()
    }

    fun onQuestionnaireOutdated() {
        try {
            // Once the repository reports the questionnaire ended, any later call does nothing, so
            // the events below fire at most once per questionnaire.
            if (!questionnaireRepository.isQuestionnaireEnded()) {
                questionnaire.forEach {
                    val index = questionnaire.indexOf(it)
                    // A question is reported with a null answer only if its position is missing
                    // from answeredPositionsSet and its id is not 1200. For example, if positions
                    // 0 and 2 are answered in a four-question list, positions 1 and 3 are
                    // reported. Each of those reportEvent calls also advances the last step.
                    if (!answeredPositionsSet.contains(index) && it.id != 1200)
                        reportEvent(
                            UserQuestionnaireFeedback(
                                questionId = it.id,
                                answer = null
                            )
                        )
                }
                questionnaireRepository.endQuestionnaire()

                val deviceStatus = get<BleConnectivitySession>().deviceStatus!!
                // postValue can be called from any thread and delivers on the main thread. The
                // no-load flag decides whether observers see the canceled event or the outdated
                // event.
                if (deviceStatus.flags.isInNoLoadState) {
                    logD(LogCategory.UI, "onQuestionnaireOutdated: complete questionnaire on no load")
                    canceledQuestionnaireSingleLiveEvent.postValue(Unit)
                } else {
                    logD(LogCategory.UI, "onQuestionnaireOutdated: complete questionnaire")
                    outdatedQuestionnaireSingleLiveEvent.postValue(Unit)
                }
            }
        } catch (e: Exception) {
            logE(LogCategory.UI, "failed reporting an outdated questionaire: ${e.message}")
        }
    }

    /**
     * A null feedback, or a question with id 1200, sends nothing to AppSync but still advances the
     * last step.
     */
    override fun reportEvent(userQuestionnaireFeedback: UserQuestionnaireFeedback?) {
        userQuestionnaireFeedback?.let {
            if (it.questionId != 1200) {
                logD(
                    LogCategory.UI,
                    "report baseline questionnaire question[${it.questionId}][$userQuestionnaireFeedback] to appsync"
                )
                AppSyncBaselineUserFeedbackEvent(it).reportEvent()
            }
        }
        questionnaireRepository.incrementLastStep()
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        stopQuestionnaire()
    }

    fun stopQuestionnaire() {
        questionnaireRepository.stopQuestionnaire()
    }

    /**
     * Both checks run after the base handling and can both be true. A no-pain answer sets the
     * recommendation flag, resets the questionnaire and switches relaxation to the preventive
     * video. Leaving the recommendation card clears the flag, resets the questionnaire and ends
     * it.
     */
    override fun notifyCardDisappeared(position: Int, userQuestionnaireFeedback: UserQuestionnaireFeedback?) {
        super.notifyCardDisappeared(position, userQuestionnaireFeedback)
        val isBaselineNoPainAnswer = isBaselineNoPainAnswer(position, userQuestionnaireFeedback, questionnaireType)

        if (isBaselineNoPainAnswer) {
            questionnaireRepository.setShowNoPainRecommendation(true)
            questionnaireRepository.reset()
            relaxationRepository.updateToPreventiveVideo()
        }

        if (isReccomadationCardDissapear(position, userQuestionnaireFeedback)) {
            questionnaireRepository.setShowNoPainRecommendation(false)
            questionnaireRepository.reset()
            questionnaireRepository.endQuestionnaire()
        }
    }

    private fun isReccomadationCardDissapear(
        position: Int,
        userQuestionnaireFeedback: UserQuestionnaireFeedback?
    ): Boolean {
        val questionnaireBaselineNoPain = QUESTIONNAIRE_BASELINE_NO_PAIN
        // && binds tighter than ||, so this is true when the feedback's questionId is 1200 at any
        // position. It is also true when the feedback is null and the position equals the index,
        // in QUESTIONNAIRE_BASELINE_NO_PAIN, of the last id-1200 question. If no question has id
        // 1200, findLast gives null and indexOf gives -1, so only the questionId branch can match.
        return position == questionnaireBaselineNoPain.indexOf(questionnaire.findLast { it.id == 1200 }) &&
                userQuestionnaireFeedback == null ||
                userQuestionnaireFeedback?.questionId == 1200
    }

    fun showNoPainRecommendation(show: Boolean) {
        questionnaireRepository.setShowNoPainRecommendation(show)
    }

    fun saveLastTreatmentNoPainReccomadationStatus() {
        questionnaireRepository.saveLastTreatmentRecommendationStatus()
    }
}
