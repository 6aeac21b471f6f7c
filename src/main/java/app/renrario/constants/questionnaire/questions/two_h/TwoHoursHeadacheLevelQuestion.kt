/*
 * Supplies the two-hour headache level question in the same shape as the disability one: a
 * four-option numeric model wrapping ID, question and answer strings, and a none-to-severe scale
 * rebuilt on every read.
 */
package app.renrario.constants.questionnaire.questions.two_h

import app.renrario.R
import app.renrario.constants.questionnaire.questions.UiQuestion
import app.renrario.uimodels.QuestionnaireAnswer.QuestionnaireEnumAnswer
import app.renrario.uimodels.UIQuestionnaire
import app.renrario.uimodels.UIQuestionnaire.FourNumericAnswersQuestionnaire

class TwoHoursHeadacheLevelQuestion : UiQuestion {

    override val questionModel: UIQuestionnaire get() {
        return FourNumericAnswersQuestionnaire(ID,
            R.string.questionnaire_2h_headache_level,
            R.string.questionnaire_2h_headache_level_answer,
            answers)
    }

    /**
     * Values 0 to 3 map to none, mild, moderate and severe, and the label digit is the value plus
     * one, e.g. value 2 shows digit 3 for moderate.
     */
    override val answers: List<QuestionnaireEnumAnswer> get() {
        return listOf(
            QuestionnaireEnumAnswer(0, R.string.digit_1, R.string.questionnaire_2h_headache_level_none),
            QuestionnaireEnumAnswer(1, R.string.digit_2, R.string.questionnaire_2h_headache_level_mild),
            QuestionnaireEnumAnswer(2, R.string.digit_3, R.string.questionnaire_2h_headache_level_moderate),
            QuestionnaireEnumAnswer(3, R.string.digit_4, R.string.questionnaire_2h_headache_level_severe))
    }

    companion object {
        const val ID = 11
    }

}
