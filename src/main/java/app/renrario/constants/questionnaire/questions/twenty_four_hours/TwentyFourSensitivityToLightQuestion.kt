/*
 * Describes the light sensitivity question, ID 5, as a TwoAnswersQuestionnaire. It is built from
 * its prompt, its answer-label resource and two boolean answers each time questionModel is read.
 */
package app.renrario.constants.questionnaire.questions.twenty_four_hours

import app.renrario.R
import app.renrario.constants.questionnaire.questions.UiQuestion
import app.renrario.uimodels.QuestionnaireAnswer
import app.renrario.uimodels.UIQuestionnaire

class TwentyFourSensitivityToLightQuestion : UiQuestion {
    companion object {
        const val ID = 5
    }

    override val questionModel: UIQuestionnaire get() = UIQuestionnaire.TwoAnswersQuestionnaire(
        ID,
        R.string.questionnaire_24h_photophobia,
        R.string.questionnaire_24h_photophobia_answer,
        answers
    )

    /**
     * Declared as the base QuestionnaireAnswer list although both entries are boolean answers.
     * True pairs with the yes text and comes first, and false pairs with no.
     */
    override val answers: List<QuestionnaireAnswer> get() = listOf(
        QuestionnaireAnswer.QuestionnaireBooleanAnswer(
            true,
            R.string.questionnaire_24h_photophobia_yes,
            R.string.questionnaire_24h_photophobia_yes
        ),
        QuestionnaireAnswer.QuestionnaireBooleanAnswer(
            false,
            R.string.questionnaire_24h_photophobia_no,
            R.string.questionnaire_24h_photophobia_no
        )
    )
}
