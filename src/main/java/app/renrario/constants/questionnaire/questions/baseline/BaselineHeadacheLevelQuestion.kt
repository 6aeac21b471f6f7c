/*
 * Defines a baseline question shown as a four-option numeric questionnaire whose model and answers
 * are regenerated each time either property is read.
 */
package app.renrario.constants.questionnaire.questions.baseline

import app.renrario.R
import app.renrario.constants.questionnaire.questions.UiQuestion
import app.renrario.uimodels.QuestionnaireAnswer
import app.renrario.uimodels.UIQuestionnaire

class BaselineHeadacheLevelQuestion : UiQuestion {

    /**
     * Same argument order as the other numeric baseline question: ID, question text, answer text,
     * then the answers getter's output.
     */
    override val questionModel: UIQuestionnaire
        get() = UIQuestionnaire.FourNumericAnswersQuestionnaire(
            ID,
            R.string.treatment_questionnaire_headache_level,
            R.string.treatment_questionnaire_headache_level_answer,
            answers
        )

    /**
     * Here each stored value equals its shown digit, 0 through 3, with value 0 paired with the
     * no-pain text.
     */
    override val answers: List<QuestionnaireAnswer.QuestionnaireEnumAnswer>
        get() = listOf(
            QuestionnaireAnswer.QuestionnaireEnumAnswer(
                0,
                R.string.digit_0,
                R.string.treatment_questionnaire_level_no_pain_answer
            ),
            QuestionnaireAnswer.QuestionnaireEnumAnswer(
                1,
                R.string.digit_1,
                R.string.treatment_questionnaire_level_mild_answer
            ),
            QuestionnaireAnswer.QuestionnaireEnumAnswer(
                2,
                R.string.digit_2,
                R.string.treatment_questionnaire_level_moderate_answer
            ),
            QuestionnaireAnswer.QuestionnaireEnumAnswer(
                3,
                R.string.digit_3,
                R.string.treatment_questionnaire_level_severe_answer
            )
        )

    companion object {
        // Identifies this question inside the model built by questionModel.
        const val ID = 12
    }
}
