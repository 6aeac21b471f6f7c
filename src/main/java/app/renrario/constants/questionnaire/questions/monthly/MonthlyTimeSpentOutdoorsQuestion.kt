/*
 * Defines the monthly outdoor-time question as a single-choice item with three time ranges. It is
 * wrapped in a three-textual-answer UI model and converted to the daily form with the Single type.
 */
package app.renrario.constants.questionnaire.questions.monthly

import app.renrario.R
import app.renrario.constants.questionnaire.questions.DailyUiQuestion
import app.renrario.model.daily.DailyQuestionnaireModel
import app.renrario.model.daily.DailyQuestionnaireType
import app.renrario.uimodels.QuestionnaireAnswer.QuestionnaireEnumAnswer
import app.renrario.uimodels.UIQuestionnaire

class MonthlyTimeSpentOutdoorsQuestion : DailyUiQuestion {
    override val questionModel: UIQuestionnaire
        get() =
            UIQuestionnaire.ThreeTextualAnswersQuestionnaire(
                id = ID,
                question = R.string.monthly_outdoor_time_title,
                questionInAnswer = R.string.monthly_outdoor_time_question,
                answers = answers
            )

    override val dailyQuestionModel: DailyQuestionnaireModel
        get() = questionModel.toDaily(type = DailyQuestionnaireType.Single)

    /**
     * Stored values run from 0 to 2 while the digit labels run from 1 to 3, so the shortest range
     * is saved as 0x0000 but shown as 1. The list is recreated each time it is read.
     */
    override val answers: List<QuestionnaireEnumAnswer>
        get() = listOf(
            QuestionnaireEnumAnswer(0x0000, R.string.digit_1, R.string.monthly_outdoor_less_than_hour),
            QuestionnaireEnumAnswer(0x0001, R.string.digit_2, R.string.monthly_outdoor_few_hours),
            QuestionnaireEnumAnswer(0x0002, R.string.digit_3, R.string.monthly_outdoor_time_more_than_8_hours)
        )

    companion object {
        const val ID = 63
    }
}
