/*
 * Describes the touch sensitivity question, ID 7, as a TwoAnswersQuestionnaire. Its model is built
 * on each read from the prompt, the answer-label resource and the boolean answers below.
 */
package app.renrario.constants.questionnaire.questions.twenty_four_hours

import app.renrario.R
import app.renrario.constants.questionnaire.questions.UiQuestion
import app.renrario.uimodels.QuestionnaireAnswer
import app.renrario.uimodels.UIQuestionnaire

class TwentyFourSensitivityToTouchQuestion : UiQuestion {
    companion object {
        const val ID = 7
    }

    override val questionModel: UIQuestionnaire get() = UIQuestionnaire.TwoAnswersQuestionnaire(
        ID,
        R.string.questionnaire_24h_allodynia,
        R.string.questionnaire_24h_allodynia_answer,
        answers
    )

    /**
     * Same true-first layout as the light and sound questions. The list is typed with the base
     * answer class while holding only boolean answers, each showing one resource in both text
     * slots.
     */
    override val answers: List<QuestionnaireAnswer> get() = listOf(
        QuestionnaireAnswer.QuestionnaireBooleanAnswer(
            true,
            R.string.questionnaire_24h_allodynia_yes,
            R.string.questionnaire_24h_allodynia_yes
        ),
        QuestionnaireAnswer.QuestionnaireBooleanAnswer(
            false,
            R.string.questionnaire_24h_allodynia_no,
            R.string.questionnaire_24h_allodynia_no
        )
    )
}
