/*
 * Defines a text-only card built as a no-answer questionnaire, passing the same resource for both
 * of its text arguments.
 */
package app.renrario.constants.questionnaire.questions.baseline

import app.renrario.R
import app.renrario.constants.questionnaire.questions.UiQuestion
import app.renrario.uimodels.QuestionnaireAnswer
import app.renrario.uimodels.UIQuestionnaire

class NoPainRecommendation : UiQuestion {

    override val questionModel: UIQuestionnaire
        get() = UIQuestionnaire.NoAnswersQuestionnaire(
            ID,
            R.string.baseline_no_pain_card_text,
            R.string.baseline_no_pain_card_text,
            answers
        )

    /**
     * Always empty, matching the no-answer questionnaire type, so the model receives zero options.
     */
    override val answers: List<QuestionnaireAnswer.QuestionnaireEnumAnswer>
        get() = emptyList()

    companion object {
        const val ID = 1200
    }
}
