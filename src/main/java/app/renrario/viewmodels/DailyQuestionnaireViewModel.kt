/*
 * Collects the answers to one daily questionnaire in memory, keyed by question id, and reports
 * them as AppSync events under one treatment id generated when the view model is created. The
 * screen stores answers with saveAnswer and reads them back with getAnswer or getQuestionAnswer,
 * and the repository builds the question list from the same map. reportAnswers sends every stored
 * answer plus a blank event for each unanswered question. updateAnswer changes one answer of a
 * treatment that was already reported: it deletes that treatment's cached Realm session rows first
 * and sends the update event afterwards.
 */
package app.renrario.viewmodels

import androidx.lifecycle.ViewModel

import app.renrario.aws.events.AppSyncNoSessionUserFeedbackEvent
import app.renrario.aws.events.AppSyncStartDailyEvent
import app.renrario.aws.events.AppSyncUpdateUserFeedbackEvent
import app.renrario.logs.LogCategory
import app.renrario.logs.logD
import app.renrario.logs.logE
import app.renrario.model.QuestionAnswer
import app.renrario.model.QuestionnaireType
import app.renrario.model.UserQuestionnaireFeedback
import app.renrario.model.daily.DailyQuestionnaireModel
import app.renrario.model.realm.DiaryTreatmentSessionRealm
import app.renrario.persistence.AnalyticsSharedPreferences
import app.renrario.repositories.generateTreatmentID
import app.renrario.repositories.MyAnalyticsRepository
import app.renrario.repositories.QuestionnaireRepository
import app.renrario.utils.Result

import io.realm.Realm

import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.OffsetDateTime
import org.threeten.bp.ZoneId
import org.threeten.bp.format.DateTimeFormatter

class DailyQuestionnaireViewModel(
    private val additionalMonthlyQuestionsIds: List<Int>?,
    private val dailyQuestionnaireStartTime: LocalDateTime?,
    private val questionnaireRepository: QuestionnaireRepository,
    private val myAnalyticsRepository: MyAnalyticsRepository
) : ViewModel() {
    /**
     * Fixed for the life of the view model, so the start event, every answer event and the log
     * line share one id; updateAnswer takes its id as a parameter instead.
     */
    private var treatmentId: String = generateTreatmentID()
    /**
     * One entry per question id, so a later answer for the same question replaces the earlier one.
     */
    private var answers: MutableMap<Int, UserQuestionnaireFeedback> = mutableMapOf()

    /**
     * Gets the current answer map on each call; reportAnswers calls it again to find the questions
     * that have no answer.
     */
    fun getQuestionnaire(): List<DailyQuestionnaireModel> =
        questionnaireRepository.getDailyQuestionnaire(
            answers, additionalMonthlyQuestionsIds,
            dailyQuestionnaireStartTime
        )

    fun sendStartSessionEvent(date: LocalDate) {
        // Current time for today, start of day for any other date
        val time = if (LocalDate.now() == date) {
            LocalDateTime.now()
        } else {
            LocalDateTime.from(date.atStartOfDay())
        }
        // The offset is read for the requested date and time.
        val offset = time.atZone(ZoneId.systemDefault()).offset
        // Both stamps format a LocalDateTime with a literal Z. For example, at 10:00 local time
        // with offset +02:00, stamp reads 10:00:00.000Z and offsetTimeStamp reads 08:00:00.000Z.
        val stamp = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
            .format(time)
        // Same moment shifted back by the local offset to UTC
        val offsetTimeStamp = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
            .format(time.minusSeconds(offset.totalSeconds.toLong()))
        AppSyncStartDailyEvent(offsetTimeStamp, stamp, treatmentId).reportEvent()
    }

    fun getAnswer(questionnaireModel: DailyQuestionnaireModel): Int {
        // Returns 0 both when the question has no answer and when its string value is not an
        // integer.
        return answers[questionnaireModel.questionId]?.answer?.stringValue?.toIntOrNull() ?: 0
    }

    /**
     * Null when the question has no saved answer; the numeric value falls back to -1 for a
     * non-integer string.
     */
    fun getQuestionAnswer(questionId: Int): QuestionAnswer? =
        answers[questionId]?.let {
            QuestionAnswer(
                questionId,
                "",
                it.answer?.stringValue,
                it.answer?.stringValue?.toIntOrNull() ?: -1
            )
        }

    fun saveAnswer(userQuestionnaireFeedback: UserQuestionnaireFeedback?) {
        // A null feedback is ignored.
        userQuestionnaireFeedback?.apply { answers[questionId] = userQuestionnaireFeedback }
    }

    fun reportAnswers() {
        val analyticsSharedPreferences = AnalyticsSharedPreferences()
        analyticsSharedPreferences.resetCache = false
        myAnalyticsRepository.emit(Result.Empty())
        logD(LogCategory.Device, "created treatment_id = $treatmentId")
        try {
            // Sends one event per saved answer, with an empty string when the answer has no value.
            answers.forEach {
                AppSyncNoSessionUserFeedbackEvent(
                    QuestionnaireType.DAILY,
                    treatmentId,
                    it.value.questionId,
                    it.value.answer?.stringValue ?: "",
                    ""
                ).reportEvent()
            }
            // Finds the current questions with no saved answer. For example, with questions 1, 2
            // and 3 and only 2 answered, this gives 1 and 3, and each is reported with an empty
            // answer.
            val questionsKeys =
                getQuestionnaire().map { it.questionId }.filterNot { answers.map { answer -> answer.value.questionId }
                    .contains(it) }
            questionsKeys.forEach {
                AppSyncNoSessionUserFeedbackEvent(
                    QuestionnaireType.DAILY,
                    treatmentId,
                    it,
                    "",
                    ""
                ).reportEvent()
            }
        } catch (e: Throwable) {
            // If any event fails, the events after it are not sent; the error is only logged.
            logE(LogCategory.AppSync, "Failed to report answer ${e.localizedMessage}")
        }
    }

    fun updateAnswer(treatmentId: String, feedback: UserQuestionnaireFeedback) {
        answers[feedback.questionId] = feedback
        Realm.getDefaultInstance().use {
            it.apply {
                it.isAutoRefresh = true
                // The success callback runs only after the delete commits, so the update event
                // follows the removal of the old cached session. No error callback is given, so a
                // failed delete reports nothing.
                executeTransactionAsync(
                    {
                        clearModifiedTreatmentFromCache(it, treatmentId)
                    },
                    {
                        logD(LogCategory.Device, "updated treatment_id = $treatmentId")
                        myAnalyticsRepository.emit(Result.Empty())
                        val analyticsSharedPreferences = AnalyticsSharedPreferences()
                        analyticsSharedPreferences.resetCache = false
                        reportAnswerWasModified(feedback, treatmentId)
                    }
                )
            }
        }
    }

    private fun reportAnswerWasModified(
        feedback: UserQuestionnaireFeedback,
        treatmentId: String,
    ) {
        try {
            AppSyncUpdateUserFeedbackEvent(
                feedback.questionId,
                feedback.answer?.stringValue ?: "",
                treatmentId,
                QuestionnaireType.DAILY.type
            ).reportEvent()
        } catch (e: Throwable) {
            logE(LogCategory.AppSync, "Failed to report answer ${e.localizedMessage}")
        }
    }

    /**
     * Must run inside the transaction it is given.
     */
    private fun clearModifiedTreatmentFromCache(realm: Realm, treatmentId: String) {
        realm.where(DiaryTreatmentSessionRealm::class.java)
            .equalTo("treatmentId", treatmentId)
            .findAll()
            .deleteAllFromRealm()
    }
}
