/*
 * Reports questionnaire answers for a user without a session, filling the feedback event with the
 * treatment and device ids from the QuestionnaireMetadata passed to the constructor instead of
 * from session data.
 */
package app.renrario.viewmodels

import app.renrario.aws.events.AppSyncNoSessionUserFeedbackEvent
import app.renrario.model.QuestionnaireMetadata
import app.renrario.model.UserQuestionnaireFeedback
import app.renrario.repositories.MyAnalyticsRepository
import app.renrario.repositories.QuestionnaireRepository
import app.renrario.utils.sendEventWithClearingCache

class NoSessionQuestionnaireViewModel(
    questionnaireRepository: QuestionnaireRepository,
    myAnalyticsRepository: MyAnalyticsRepository,
    private val questionnaireMetadata: QuestionnaireMetadata
) : QuestionnaireViewModel(questionnaireRepository, myAnalyticsRepository) {

    /**
     * A null feedback sends nothing; otherwise one event is built and passed with the treatment
     * id. A missing answer string or device id is sent as an empty string.
     */
    override fun reportEvent(userQuestionnaireFeedback: UserQuestionnaireFeedback?) {
        userQuestionnaireFeedback?.let { feedback ->
            sendEventWithClearingCache(AppSyncNoSessionUserFeedbackEvent(
                questionnaireRepository.questionnaireType,
                questionnaireMetadata.treatmentId,
                feedback.questionId,
                feedback.answer?.stringValue.orEmpty(),
                questionnaireMetadata.deviceId.orEmpty()
            ),
                questionnaireMetadata.treatmentId
            )
        }
    }
}
