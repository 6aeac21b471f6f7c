/*
 * Base view model for editing an already answered questionnaire: each reported answer becomes an
 * AppSync user-feedback update tied to treatmentId and the subclass's questionnaireType, and is
 * sent through sendEventWithClearingCache. Subclasses override questionnaireType and the two empty
 * hooks for clearing and resetting. treatmentId must be assigned before answers are reported, or
 * reportEvent sends nothing.
 */
package app.renrario.viewmodels

import app.renrario.aws.events.AppSyncAbstractEvent
import app.renrario.aws.events.AppSyncUpdateUserFeedbackEvent
import app.renrario.logs.LogCategory
import app.renrario.logs.logD
import app.renrario.logs.logE
import app.renrario.model.QuestionnaireType
import app.renrario.model.UserQuestionnaireFeedback
import app.renrario.repositories.MyAnalyticsRepository
import app.renrario.repositories.QuestionnaireRepository
import app.renrario.utils.sendEventWithClearingCache

import com.amazonaws.amplify.generated.graphql.UpdateUserFeedbackMutation

abstract class EditQuestionnaireViewModel(
    questionnaireRepository: QuestionnaireRepository,
    myAnalyticsRepository: MyAnalyticsRepository
) : QuestionnaireViewModel(questionnaireRepository, myAnalyticsRepository) {

    /**
     * The caller sets this; while it is null, reportEvent drops every answer without logging a
     * failure.
     */
    var treatmentId: String? = null

    /**
     * Defaults to BASELINE; its type string is the last argument of each update event built below.
     */
    open val questionnaireType = QuestionnaireType.BASELINE

    override fun reportEvent(userQuestionnaireFeedback: UserQuestionnaireFeedback?) {
        logD(
            LogCategory.UI,
            "EditQuestionnaireViewModel reportEvent UserQuestionnaireFeedback: $userQuestionnaireFeedback"
        )
        if (treatmentId != null) {
            if (userQuestionnaireFeedback != null) {
                // Answers to question 1200 are not sent to AppSync
                if (userQuestionnaireFeedback.questionId != 1200) {
                    // Any exception from building or sending the event is only logged, so a failed
                    // update never reaches the caller and is not retried here.
                    try {
                        logD(
                            LogCategory.UI,
                            "edit questionnair question id: ${userQuestionnaireFeedback.questionId} in appsync"
                        )
                        val appSyncEvent: AppSyncAbstractEvent<
                                UpdateUserFeedbackMutation.Data,
                                UpdateUserFeedbackMutation.Data,
                                UpdateUserFeedbackMutation.Variables> =
                            AppSyncUpdateUserFeedbackEvent(
                                    userQuestionnaireFeedback.questionId,
                                    userQuestionnaireFeedback.answer?.stringValue ?: "",
                                    treatmentId!!,
                                    questionnaireType.type
                                )
                        sendEventWithClearingCache(appSyncEvent, treatmentId!!)
                    } catch (e: Throwable) {
                        logE(LogCategory.AppSync, "Failed to report answer update ${e.localizedMessage}")
                    }
                }
            }

        }
    }

    /**
     * Empty by default; EditBaselineViewModel overrides both with repository calls.
     */
    open fun clearEditQuestionnaireToDefault() {}
    open fun resetEditQuestionnaire() {}
}
