/*
 * Builds the stress level question, ID 8, as a FourNumericAnswersQuestionnaire with the same
 * digit-labelled 0 to 3 layout as the headache and functional disability questions. Both the model
 * and its answer list come from getters, so each read creates new instances.
 */
package app.renrario.constants.questionnaire.questions.twenty_four_hours

import app.renrario.R
import app.renrario.constants.questionnaire.questions.UiQuestion
import app.renrario.uimodels.QuestionnaireAnswer
import app.renrario.uimodels.UIQuestionnaire

class TwentyFourStressLevelQuestion : UiQuestion {
    companion object {
        const val ID = 8
    }

    override val questionModel: UIQuestionnaire get() = UIQuestionnaire.FourNumericAnswersQuestionnaire(
        ID,
        R.string.questionnaire_24h_stress_level,
        R.string.questionnaire_24h_stress_level_answer,
        answers
    )


    /**
     * Declared with the base answer type. The stored value is one less than the digit shown, so
     * label 1 records 0 with the none description and label 4 records 3 with severe.
     */
    override val answers: List<QuestionnaireAnswer> get() = listOf(
        QuestionnaireAnswer.QuestionnaireEnumAnswer(
            0,
            R.string.digit_1,
            R.string.questionnaire_24h_stress_level_none
        ),
        QuestionnaireAnswer.QuestionnaireEnumAnswer(
            1,
            R.string.digit_2,
            R.string.questionnaire_24h_stress_level_mild
        ),
        QuestionnaireAnswer.QuestionnaireEnumAnswer(
            2,
            R.string.digit_3,
            R.string.questionnaire_24h_stress_level_moderate
        ),
        QuestionnaireAnswer.QuestionnaireEnumAnswer(
            3,
            R.string.digit_4,
            R.string.questionnaire_24h_stress_level_severe
        )
    )
}
