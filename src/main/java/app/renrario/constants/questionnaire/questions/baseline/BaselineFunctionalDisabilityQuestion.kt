/*
 * Describes one baseline question as a four-option numeric questionnaire, rebuilding both the
 * model and its answer list on every property read.
 */
package app.renrario.constants.questionnaire.questions.baseline

import app.renrario.R
import app.renrario.constants.questionnaire.questions.UiQuestion
import app.renrario.uimodels.QuestionnaireAnswer
import app.renrario.uimodels.UIQuestionnaire

class BaselineFunctionalDisabilityQuestion : UiQuestion {

    /**
     * Built fresh on each read from ID, the question and answer text resources, and the current
     * output of the answers getter.
     */
    override val questionModel: UIQuestionnaire
        get() = UIQuestionnaire.FourNumericAnswersQuestionnaire(
            ID,
            R.string.treatment_questionnaire_functional_disability,
            R.string.treatment_questionnaire_functional_disability_answer,
            answers
        )

    /**
     * Stored values run 0 to 3 while the shown digit runs 1 to 4, so value 2 is labelled digit_3;
     * each call returns a new list.
     */
    override val answers: List<QuestionnaireAnswer.QuestionnaireEnumAnswer>
        get() = listOf(
            QuestionnaireAnswer.QuestionnaireEnumAnswer(
                0,
                R.string.digit_1,
                R.string.treatment_questionnaire_functional_disability_no_limitation
            ),
            QuestionnaireAnswer.QuestionnaireEnumAnswer(
                1,
                R.string.digit_2,
                R.string.treatment_questionnaire_functional_disability_some_limitation
            ),
            QuestionnaireAnswer.QuestionnaireEnumAnswer(
                2,
                R.string.digit_3,
                R.string.treatment_questionnaire_functional_disability_moderate_limitation
            ),
            QuestionnaireAnswer.QuestionnaireEnumAnswer(
                3,
                R.string.digit_4,
                R.string.treatment_questionnaire_functional_disability_severe_limitation
            )
        )

    companion object {
        // Passed as the first constructor argument of questionModel.
        const val ID = 14
    }
}
