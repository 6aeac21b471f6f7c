/*
 * Builds the first 24-hour question, headache level, as a FourNumericAnswersQuestionnaire. Its
 * four answers map enum values 0 to 3 onto displayed digits 1 to 4, each with a severity
 * description. questionModel reads the answers getter whenever it is called, so the model and the
 * list are rebuilt on each access.
 */
package app.renrario.constants.questionnaire.questions.twenty_four_hours

import app.renrario.R
import app.renrario.constants.questionnaire.questions.UiQuestion
import app.renrario.uimodels.QuestionnaireAnswer
import app.renrario.uimodels.UIQuestionnaire

class TwentyFourHeadacheLevelQuestion : UiQuestion {
    companion object {
        const val ID = 1
    }

    override val questionModel: UIQuestionnaire get() = UIQuestionnaire.FourNumericAnswersQuestionnaire(
        ID,
        R.string.questionnaire_24h_headache_level,
        R.string.questionnaire_24h_headache_level_answer,
        answers
    )

    /**
     * Typed as a list of QuestionnaireEnumAnswer rather than the base answer type, so callers
     * holding this class get enum entries without casting. Value 0 pairs with the none description
     * and 3 with severe.
     */
    override val answers: List<QuestionnaireAnswer.QuestionnaireEnumAnswer> get() = listOf(
        QuestionnaireAnswer.QuestionnaireEnumAnswer(
            0,
            R.string.digit_1,
            R.string.questionnaire_24h_headache_level_none
        ),
        QuestionnaireAnswer.QuestionnaireEnumAnswer(
            1,
            R.string.digit_2,
            R.string.questionnaire_24h_headache_level_mild
        ),
        QuestionnaireAnswer.QuestionnaireEnumAnswer(
            2,
            R.string.digit_3,
            R.string.questionnaire_24h_headache_level_moderate
        ),
        QuestionnaireAnswer.QuestionnaireEnumAnswer(
            3,
            R.string.digit_4,
            R.string.questionnaire_24h_headache_level_severe
        )
    )
}
