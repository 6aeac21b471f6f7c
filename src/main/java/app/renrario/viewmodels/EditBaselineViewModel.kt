/*
 * Specializes the shared edit-questionnaire flow for the baseline questionnaire. After the parent
 * handles a card leaving the screen, an answer that isBaselineNoPainAnswer accepts for that
 * position turns on the no-pain recommendation and resets the repository. The clear and reset
 * hooks map directly onto repository calls.
 */
package app.renrario.viewmodels

import app.renrario.logs.LogCategory
import app.renrario.logs.logD
import app.renrario.model.QuestionnaireType
import app.renrario.model.UserQuestionnaireFeedback
import app.renrario.model.isBaselineNoPainAnswer
import app.renrario.repositories.MyAnalyticsRepository
import app.renrario.repositories.QuestionnaireRepository

class EditBaselineViewModel(
    questionnaireRepository: QuestionnaireRepository,
    myAnalyticsRepository: MyAnalyticsRepository
) : EditQuestionnaireViewModel(questionnaireRepository, myAnalyticsRepository) {
    override val questionnaireType = QuestionnaireType.BASELINE

    override fun notifyCardDisappeared(
        position: Int,
        userQuestionnaireFeedback: UserQuestionnaireFeedback?
    ) {
        logD(LogCategory.UI, "EditBaselineViewModel notifyCardDisappeared")
        // The parent's handling runs before the no-pain check, so it sees the repository state
        // from before the reset below.
        super.notifyCardDisappeared(position, userQuestionnaireFeedback)

        if (isBaselineNoPainAnswer(
                position,
                userQuestionnaireFeedback,
                questionnaireType
            )
        ) {
            questionnaireRepository.setShowNoPainRecommendation(true)
            questionnaireRepository.reset()
        }
    }

    override fun clearEditQuestionnaireToDefault() {
        // Clearing only turns the recommendation flag off and leaves the repository's other state
        // as it is.
        questionnaireRepository.setShowNoPainRecommendation(false)
    }

    override fun resetEditQuestionnaire() {
        questionnaireRepository.reset()
    }
}
