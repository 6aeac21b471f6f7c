/*
 * Defines the ninth 24-hour question, a four-step functional limitation scale. It does this by
 * wrapping its prompt and answer-label resources and four enum answers in a
 * FourNumericAnswersQuestionnaire. Both properties are computed getters, so every read of
 * questionModel builds a new model and calls the answers getter for a new list.
 */
package app.renrario.constants.questionnaire.questions.twenty_four_hours

import app.renrario.R
import app.renrario.constants.questionnaire.questions.UiQuestion
import app.renrario.uimodels.QuestionnaireAnswer
import app.renrario.uimodels.UIQuestionnaire

class TwentyFourFunctionalDisabilityQuestion : UiQuestion {
    companion object {
        /**
         * This ID is passed into the model. The 24-hour questions in this package use 1 to 9 with
         * no number repeated, so a new question needs an unused value.
         */
        const val ID = 9
    }

    override val questionModel: UIQuestionnaire get() = UIQuestionnaire.FourNumericAnswersQuestionnaire(
        ID,
        R.string.questionnaire_24h_functional_disability,
        R.string.questionnaire_24h_functional_disability_answer,
        answers
    )


    /**
     * Values run 0 to 3 in list order while the first resource shows a digit one higher, so
     * picking the label 3 stores value 2 with the moderate limitation description.
     */
    override val answers: List<QuestionnaireAnswer> get() = listOf(
        QuestionnaireAnswer.QuestionnaireEnumAnswer(
            0,
            R.string.digit_1,
            R.string.questionnaire_24h_functional_disability_no_limitation
        ),
        QuestionnaireAnswer.QuestionnaireEnumAnswer(
            1,
            R.string.digit_2,
            R.string.questionnaire_24h_functional_disability_some_limitation
        ),
        QuestionnaireAnswer.QuestionnaireEnumAnswer(
            2,
            R.string.digit_3,
            R.string.questionnaire_24h_functional_disability_moderate_limitation
        ),
        QuestionnaireAnswer.QuestionnaireEnumAnswer(
            3,
            R.string.digit_4,
            R.string.questionnaire_24h_functional_disability_severe_limitation
        )
    )
}
