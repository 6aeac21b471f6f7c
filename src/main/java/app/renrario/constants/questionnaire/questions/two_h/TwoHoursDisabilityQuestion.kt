/*
 * Supplies the two-hour functional disability question as a four-option numeric model built from
 * ID, two string resources and the answer list. Both properties are getters, so every read builds
 * new objects, and reading questionModel also reads answers.
 */
package app.renrario.constants.questionnaire.questions.two_h

import app.renrario.R
import app.renrario.constants.questionnaire.questions.UiQuestion
import app.renrario.uimodels.QuestionnaireAnswer.QuestionnaireEnumAnswer
import app.renrario.uimodels.UIQuestionnaire
import app.renrario.uimodels.UIQuestionnaire.FourNumericAnswersQuestionnaire

class TwoHoursDisabilityQuestion : UiQuestion {

    override val questionModel: UIQuestionnaire get() {
        return FourNumericAnswersQuestionnaire(ID,
            R.string.questionnaire_2h_functional_disability,
            R.string.questionnaire_2h_functional_disability_answer,
            answers)
    }

    /**
     * Values run 0 to 3 in order with labels digit 1 to 4, so the shown digit is always the value
     * plus one; the first option reuses a treatment questionnaire string.
     */
    override val answers: List<QuestionnaireEnumAnswer> get() {
        return listOf(
            QuestionnaireEnumAnswer(0,
                R.string.digit_1,
                R.string.treatment_questionnaire_functional_disability_no_limitation),
            QuestionnaireEnumAnswer(1, R.string.digit_2,
                R.string.questionnaire_2h_functional_disability_some_limitation),
            QuestionnaireEnumAnswer(2, R.string.digit_3,
                R.string.questionnaire_2h_functional_disability_moderate_limitation_android),
            QuestionnaireEnumAnswer(3, R.string.digit_4,
                R.string.questionnaire_2h_functional_disability_severe_limitation_android))
    }

    companion object {
        /**
         * Passed as the model's first argument; the other two-hour questions use 11, 12 and 14.
         */
        const val ID = 13
    }
}
