/*
 * Tracks a user's progress through one questionnaire type, keeping the current step in
 * QuestionnaireSharedPreferences and building the question lists shown for it. startQuestionnaire
 * launches a delayed IO coroutine that initializes the stored step and posts it through
 * showQuestionnaireSingleLiveEvent; stopQuestionnaire cancels that job. getQuestionnaire builds
 * the list once and caches it. isQuestionnaireEnded and endQuestionnaire compare the stored step
 * with that cached list's size, so reset is needed before a rebuilt list takes effect.
 * getDailyQuestionnaire picks a daily set from the user's sex and earlier answers, then appends
 * monthly questions that the server reports as available.
 */
package app.renrario.repositories

import app.renrario.R
import app.renrario.constants.questionnaire.OLD_QUESTIONNAIRE_DAILY
import app.renrario.constants.questionnaire.OLD_QUESTIONNAIRE_DAILY_WITH_MENSTRUATING
import app.renrario.constants.questionnaire.QUESTIONNAIRE_BASELINE_NO_PAIN
import app.renrario.constants.questionnaire.QUESTIONNAIRE_DAILY
import app.renrario.constants.questionnaire.QUESTIONNAIRE_DAILY_WITH_MENSTRUATING
import app.renrario.constants.questionnaire.questions.daily.MedicationUseQuestionV2
import app.renrario.constants.questionnaire.questions.monthly.MonthlyMedicationUseQuestion
import app.renrario.constants.questionnaire.questions.monthly.MonthlyPregnancyQuestion
import app.renrario.constants.questionnaire.questions.monthly.MonthlyTimeSpentOutdoorsQuestion
import app.renrario.constants.questionnaire.questions.two_h.TwoHoursTypeOfMedicationQuestion
import app.renrario.extensions.plusIf
import app.renrario.livedata.SingleLiveEvent
import app.renrario.logs.LogCategory
import app.renrario.logs.logD
import app.renrario.logs.logE
import app.renrario.model.QuestionnaireType
import app.renrario.model.toQuestionnaire
import app.renrario.model.UserQuestionnaireFeedback
import app.renrario.model.daily.DailyQuestionnaireModel
import app.renrario.network.api.AuthenticatedService
import app.renrario.persistence.QuestionnaireSharedPreferences
import app.renrario.uimodels.QuestionnaireAnswer
import app.renrario.uimodels.UIQuestionnaire
import app.renrario.utils.DateUtils
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.standalone.KoinComponent
import org.koin.standalone.inject
import org.threeten.bp.LocalDateTime

/**
 * We persist the current user's questionnaire progress. This repository manages this flow.
 */
class QuestionnaireRepository(
    internal val questionnaireSharedPreferences: QuestionnaireSharedPreferences,
    private val userRepository: UserRepository,
    val questionnaireType: QuestionnaireType,
    private val api: AuthenticatedService,
) : KoinComponent {

    /**
     * Holds the pending delayed-start coroutine. Each startQuestionnaire call replaces it only
     * after the previous one is cancelled.
     */
    private var questionnaireJob: Job? = null

    private val specialCodeRepository: SpecialCodeRepository by inject()

    /**
     * Carries the step index to resume at once the start delay ends. It is posted from the IO
     * coroutine, hence postValue.
     */
    val showQuestionnaireSingleLiveEvent = SingleLiveEvent<Int>()

    /**
     * An empty list means the list is not built yet. getQuestionnaire fills it once and returns
     * the same list until reset empties it.
     */
    private var cachedQuestionnaires: List<UIQuestionnaire> = emptyList()

    /**
     * Receives the stored recommendation flag when saveLastTreatmentRecommendationStatus copies it
     * out of preferences.
     */
    val lastTreatmentNoPainStatus: SingleLiveEvent<Boolean> =
        SingleLiveEvent<Boolean>()

    suspend fun startQuestionnaire(questionnaireStartTimeout: QuestionnaireStartTimeout) {
        val timerTimeoutInSeconds: Long =
            getTimerTimeoutInSeconds(questionnaireStartTimeout)
        logD(
            LogCategory.System,
            "Questionnaire timeout [$timerTimeoutInSeconds seconds]",
        )
        // Cancelling first means repeated starts never leave two timers racing to post the step.
        cancelQuestionnaireJob()
        // The scope is not tied to any lifecycle, so this job stops early only through
        // cancelQuestionnaireJob.
        questionnaireJob = CoroutineScope(Dispatchers.IO).launch {
            delay(TimeUnit.SECONDS.toMillis(timerTimeoutInSeconds))
            initLastStep()
            // initLastStep runs before lastStep is read, so a freshly cleared store has its step
            // initialized before it is posted.
            showQuestionnaireSingleLiveEvent.postValue(questionnaireSharedPreferences.lastStep)
        }
    }

    fun incrementLastStep() {
        logD(LogCategory.System, "incrementLastStep")
        questionnaireSharedPreferences.incrementLastStep()
    }

    fun setShowNoPainRecommendation(isNoPainAnswer: Boolean) {
        logD(LogCategory.System, "setShowNoPainRecommendation")
        // Writes to preferences only when the flag actually changes.
        if (isNoPainAnswer != questionnaireSharedPreferences.isRecommendationStep) {
            questionnaireSharedPreferences.updateRecommendationStep(isNoPainAnswer)
        }
    }

    fun saveLastTreatmentRecommendationStatus() {
        lastTreatmentNoPainStatus.value = questionnaireSharedPreferences.isRecommendationStep
    }

    fun initQuestionnaire() {
        logD(LogCategory.System, "initQuestionnaire")
        // Drops the cached list and the stored progress together. The next getQuestionnaire then
        // rebuilds and reads isRecommendationStep again.
        reset()
        questionnaireSharedPreferences.clear()
    }

    fun stopQuestionnaire() {
        logD(LogCategory.System, "stopQuestionnaire")
        cancelQuestionnaireJob()
        // Even after the timer is cancelled, a cleared store still gets its step initialized.
        initLastStep()
    }

    /**
     * Returns null when either the request or reading its result throws, which keeps "unknown"
     * apart from an empty list. getDailyQuestionnaire treats null as "no monthly questions".
     */
    suspend fun getAdditionalMonthlyQuestionsIds(): List<Int>? {
        val result = try {
            api.getMonthlyQuestionsList()
        } catch (e: Exception) {
            logE(LogCategory.Network, e.localizedMessage)
            return null
        }
        return try {
            // Keeps only the entries flagged shouldShow. For example, 62 shown and 63 hidden gives
            // [62].
            result.monthlyQuestionsAvailability.filter { it.shouldShow }.map { it.questionId }
        } catch (e: Exception) {
            logE(LogCategory.Network, e.localizedMessage)
            null
        }
    }

    fun getQuestionnaire(): List<UIQuestionnaire> {
        if (cachedQuestionnaires.isEmpty()) {
            // The no-pain baseline variant is chosen only if the recommendation flag is set when
            // the cache is built. Later flag changes need reset to take effect.
            val questions = if (questionnaireType == QuestionnaireType.BASELINE &&
                questionnaireSharedPreferences.isRecommendationStep
            ) {
                QUESTIONNAIRE_BASELINE_NO_PAIN.toMutableList()
            } else {
                questionnaireType.toQuestionnaire().toMutableList()
            }

            // 2H headache medications depend on the user's country
            if (questionnaireType == QuestionnaireType.H2) {
                val countryCode = userRepository.cachedUser.countryCode()
                val headacheMedicationQuestionNew =
                    TwoHoursTypeOfMedicationQuestion(countryCode)
                // Swaps the entry whose id is 14 for the version built from the cached user's
                // country code.
                updateQuestion(
                    questions,
                    14,
                    headacheMedicationQuestionNew.questionModel,
                )
            }
            cachedQuestionnaires = questions
        }
        logD(
            LogCategory.System,
            "getQuestionnaire size:${cachedQuestionnaires.size} data $cachedQuestionnaires",
        )
        return cachedQuestionnaires
    }

    /**
     * Daily questionnaire is returned based on the user's sex and previous answers.
     * Note, some of the questions are deprecated. But this is accounted for here.
     */
    fun getDailyQuestionnaire(
        answers: Map<Int, UserQuestionnaireFeedback>,
        additionalMonthlyQuestionsIds: List<Int>?,
        // When null, the questionnaire counts as started today.
        dailyQuestionnaireStartTime: LocalDateTime?,
    ): List<DailyQuestionnaireModel> {
        val cachedUser = userRepository.cachedUser
        val isFemale = cachedUser.isFemaleOrUndefined()
        // Only the presence of keys 56 and 52 matters here, not the answers stored under them.
        val isNoMedications = answers.containsKey(56)
        val isMigraine = answers.containsKey(52)

        val femaleOrUndefined = cachedUser.isFemaleOrUndefined()

        // A null start time counts as today, so monthly questions can still be appended.
        val dailyFormFilledToday =
            dailyQuestionnaireStartTime?.let { DateUtils.isToday(it) } ?: true

        logD(LogCategory.System, "getDailyQuestionnaire")
        val questionnaire =
            when {
                // Branch order decides the set. A female or undefined user with key 56 or 52 gets
                // OLD_QUESTIONNAIRE_DAILY_WITH_MENSTRUATING. One with neither key gets
                // QUESTIONNAIRE_DAILY_WITH_MENSTRUATING. A male user with neither key falls to
                // QUESTIONNAIRE_DAILY.
                !isFemale && (isNoMedications || isMigraine) -> OLD_QUESTIONNAIRE_DAILY
                isFemale && (isNoMedications || isMigraine) -> OLD_QUESTIONNAIRE_DAILY_WITH_MENSTRUATING
                isFemale && !isNoMedications -> QUESTIONNAIRE_DAILY_WITH_MENSTRUATING
                else -> QUESTIONNAIRE_DAILY
            }.plusIf(MonthlyMedicationUseQuestion().dailyQuestionModel) {
                // The monthly medication question is appended only when the form was started today
                // and the server listed id 62.
                dailyFormFilledToday && additionalMonthlyQuestionsIds?.contains(
                    62,
                ) ?: false
            }.plusIf(MonthlyTimeSpentOutdoorsQuestion().dailyQuestionModel) {
                dailyFormFilledToday && additionalMonthlyQuestionsIds?.contains(
                    63,
                ) ?: false
            }.plusIf(MonthlyPregnancyQuestion().dailyQuestionModel) {
                // Elvis binds tighter than &&, so this requires all three: started today, id 64
                // listed, and a female or undefined user.
                dailyFormFilledToday && additionalMonthlyQuestionsIds?.contains(
                    64,
                ) ?: false && femaleOrUndefined
            }

        // Question 60 is replaced by its newer version
        val questionnaireWithThanQuestion = questionnaire.map {
            // The swap runs after the monthly questions are appended, so every entry with id 60 in
            // the final list is replaced.
            if (it.questionId == 60) {
                MedicationUseQuestionV2().dailyQuestionModel
            } else {
                it
            }
        }

        return questionnaireWithThanQuestion
    }

    private fun getTimerTimeoutInSeconds(questionnaireStartTimeout: QuestionnaireStartTimeout): Long {
        // Stored progress already exists, so the caller's timeout is ignored and NoTimeOut's value
        // is used instead.
        if (!questionnaireSharedPreferences.isCleared) {
            return QuestionnaireStartTimeout.NoTimeOut.timeInSeconds
        }
        return questionnaireStartTimeout.timeInSeconds
    }

    internal fun initLastStep() {
        // Runs only on a cleared store, so an existing step is never overwritten here.
        if (questionnaireSharedPreferences.isCleared) {
            questionnaireSharedPreferences.initLastStep()
            logD(LogCategory.System, "Init last step")
        }
    }

    fun shouldStartQuestionnaire(treatmentElapsedTimeInSeconds: Long): Boolean {
        // A questionnaire starts only if it is unfinished and the treatment elapsed time is still
        // under the cutoff.
        return !isQuestionnaireEnded() && !isQuestionnaireOutdated(treatmentElapsedTimeInSeconds)
    }

    fun isQuestionnaireEnded(): Boolean {
        // Builds the cached list if needed. For example, with 15 questions, a lastStep of 15 or
        // more counts as ended.
        val isEnded = questionnaireSharedPreferences.lastStep >= getQuestionnaire().size
        logD(LogCategory.System, "Is questionnaire ended [$isEnded]")

        return isEnded
    }

    private fun isQuestionnaireOutdated(treatmentElapsedTimeInSeconds: Long): Boolean {
        // toMinutes truncates. 299 seconds gives 4 minutes, which is not outdated; 300 seconds
        // gives 5, which is outdated.
        return TimeUnit.SECONDS.toMinutes(treatmentElapsedTimeInSeconds) >= 5L
    }

    private fun cancelQuestionnaireJob() {
        logD(LogCategory.System, "Canceling questionnaire job")
        questionnaireJob?.cancel()
    }

    fun endQuestionnaire() {
        logD(LogCategory.System, "Ending questionnaire")
        // Setting the step to the list size makes isQuestionnaireEnded report true.
        questionnaireSharedPreferences.lastStep = getQuestionnaire().size
    }

    fun reset() {
        // Empties only the in-memory list. Stored progress is left as it is.
        cachedQuestionnaires = emptyList()
    }

    fun clear() {
        // Clears stored progress but keeps the cached list, unlike initQuestionnaire, which clears
        // both.
        questionnaireSharedPreferences.clear()
    }

    // Helpers:
    private fun replaceDailyQuestion(
        questionnaire: MutableList<UIQuestionnaire>,
        questionId: Int,
        modifiedQuestion: UIQuestionnaire,
    ) {
        // Starts at -1 as a "not found" marker. The replacement below is skipped when no id
        // matches, so the list stays unchanged.
        var index = -1
        // Find the index of the question with the matching ID
        for ((i, q) in questionnaire.withIndex()) {
            if (q.id == questionId) {
                index = i
                break
            }
        }
        // If the question was found, replace it with the new question
        if (index >= 0) {
            questionnaire[index] = modifiedQuestion
        }
    }

    /**
     * Builds a three-answer question with id 12, whose answers carry the values 1, 2 and 3 with
     * mild, moderate and severe labels.
     */
    private fun replaceHeadacheQuestion(questionnaire: MutableList<UIQuestionnaire>) {
        val mildHeadacheAnswer = QuestionnaireAnswer.QuestionnaireEnumAnswer(
            1,
            R.string.digit_1,
            R.string.treatment_questionnaire_level_mild_answer,
        )
        val moderateHeadacheAnswer = QuestionnaireAnswer.QuestionnaireEnumAnswer(
            2,
            R.string.digit_2,
            R.string.treatment_questionnaire_level_moderate_answer,
        )
        val severeHeadacheAnswer = QuestionnaireAnswer.QuestionnaireEnumAnswer(
            3,
            R.string.digit_3,
            R.string.treatment_questionnaire_level_severe_answer,
        )
        val answers = arrayOf(mildHeadacheAnswer, moderateHeadacheAnswer, severeHeadacheAnswer)
        val answerTexts = answers.toList()

        // The new question reuses id 12, so it takes the slot of the entry it replaces.
        val newQuestion =
            UIQuestionnaire.ThreeNumericAnswersQuestionnaire(
                12,
                R.string.questionnaire_dizziness_level,
                R.string.questionnaire_dizziness_level_answer,
                answerTexts,
            )

        // Find the index of question with ID 12 and replace it
        var idx = -1
        for ((i, q) in questionnaire.withIndex()) {
            if (q.id == 12) {
                idx = i
                break
            }
        }
        questionnaire[idx] = newQuestion
    }

    /**
     * Replaces the first entry whose id equals questionId. The list keeps its size and order.
     */
    private fun updateQuestion(
        questionnaire: MutableList<UIQuestionnaire>,
        questionId: Int,
        questionToUpdate: UIQuestionnaire,
    ) {
        // Find the index of question with given ID and replace it
        var idx = -1
        for ((i, q) in questionnaire.withIndex()) {
            if (q.id == questionId) {
                idx = i
                break
            }
        }
        questionnaire[idx] = questionToUpdate
    }
}
