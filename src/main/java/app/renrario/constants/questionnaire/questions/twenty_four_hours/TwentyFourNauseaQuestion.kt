/*
 * Models the nausea or vomiting question, ID 4, as a TwoAnswersQuestionnaire whose answers are a
 * yes/no pair of boolean values. The model and its list are rebuilt on each property read.
 */
package app.renrario.constants.questionnaire.questions.twenty_four_hours

import app.renrario.R
import app.renrario.constants.questionnaire.questions.UiQuestion
import app.renrario.uimodels.QuestionnaireAnswer
import app.renrario.uimodels.UIQuestionnaire

class TwentyFourNauseaQuestion : UiQuestion {
    companion object {
        const val ID = 4
    }

    override val questionModel: UIQuestionnaire get() =
        UIQuestionnaire.TwoAnswersQuestionnaire(
            ID,
            R.string.questionnaire_24h_nausea_or_vomiting,
            R.string.questionnaire_24h_nausea_or_vomiting_answer,
            answers
        )

    /**
     * Order is true then false, so the yes option comes first. Both text slots of each answer use
     * the same resource, as in the other two-answer questions.
     */
    override val answers: List<QuestionnaireAnswer.QuestionnaireBooleanAnswer> get() = listOf(
        QuestionnaireAnswer.QuestionnaireBooleanAnswer(
            true,
            R.string.questionnaire_24h_nausea_or_vomiting_yes,
            R.string.questionnaire_24h_nausea_or_vomiting_yes
        ),
        QuestionnaireAnswer.QuestionnaireBooleanAnswer(
            false,
            R.string.questionnaire_24h_nausea_or_vomiting_no,
            R.string.questionnaire_24h_nausea_or_vomiting_no
        )
    )
}
