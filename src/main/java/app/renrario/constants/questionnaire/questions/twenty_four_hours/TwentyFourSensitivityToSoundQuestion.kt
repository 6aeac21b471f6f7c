/*
 * Describes the sound sensitivity question, ID 6, as a TwoAnswersQuestionnaire. Its prompt and
 * answer-label resources are combined with a fresh yes/no boolean answer list on every read of
 * questionModel.
 */
package app.renrario.constants.questionnaire.questions.twenty_four_hours

import app.renrario.R
import app.renrario.constants.questionnaire.questions.UiQuestion
import app.renrario.uimodels.QuestionnaireAnswer
import app.renrario.uimodels.UIQuestionnaire

class TwentyFourSensitivityToSoundQuestion : UiQuestion {
    companion object {
        const val ID = 6
    }

    override val questionModel: UIQuestionnaire get() = UIQuestionnaire.TwoAnswersQuestionnaire(
        ID,
        R.string.questionnaire_24h_phonophobia,
        R.string.questionnaire_24h_phonophobia_answer,
        answers
    )

    /**
     * Both entries are boolean answers held in a base-typed list. True maps to the yes resource
     * and false to the no resource, and each answer uses its resource for both text slots.
     */
    override val answers: List<QuestionnaireAnswer> get() = listOf(
        QuestionnaireAnswer.QuestionnaireBooleanAnswer(
            true,
            R.string.questionnaire_24h_phonophobia_yes,
            R.string.questionnaire_24h_phonophobia_yes
        ),
        QuestionnaireAnswer.QuestionnaireBooleanAnswer(
            false,
            R.string.questionnaire_24h_phonophobia_no,
            R.string.questionnaire_24h_phonophobia_no
        )
    )
}
