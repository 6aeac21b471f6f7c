/*
 * Defines the monthly pregnancy question as a single-choice item with three options. questionModel
 * wraps the answers in a three-textual-answer UI model, and dailyQuestionModel converts it with
 * the Single type. The answer list is rebuilt each time it is read.
 */
package app.renrario.constants.questionnaire.questions.monthly

import app.renrario.R
import app.renrario.constants.questionnaire.questions.DailyUiQuestion
import app.renrario.model.daily.DailyQuestionnaireModel
import app.renrario.model.daily.DailyQuestionnaireType
import app.renrario.uimodels.QuestionnaireAnswer
import app.renrario.uimodels.QuestionnaireAnswer.QuestionnaireEnumAnswer
import app.renrario.uimodels.UIQuestionnaire

class MonthlyPregnancyQuestion : DailyUiQuestion {
    override val questionModel: UIQuestionnaire
        get() =
            UIQuestionnaire.ThreeTextualAnswersQuestionnaire(
                id = ID,
                question = R.string.monthly_pregnancy_title,
                questionInAnswer = R.string.monthly_pregnancy_question,
                answers = answers
            )

    override val dailyQuestionModel: DailyQuestionnaireModel
        get() = questionModel.toDaily(type = DailyQuestionnaireType.Single)

    /**
     * Values are plain indices from 0 to 2, not bit flags: 0x0000 is yes and 0x0001 is no, and
     * each digit label matches its value.
     */
    override val answers: List<QuestionnaireAnswer>
        get() = listOf(
            QuestionnaireEnumAnswer(0x0000, R.string.digit_0, R.string.yes),
            QuestionnaireEnumAnswer(0x0001, R.string.digit_1, R.string.no),
            QuestionnaireEnumAnswer(
                0x0002,
                R.string.digit_2,
                R.string.monthly_pregnancy_prefer_not_to_answer
            )
        )

    companion object {
        const val ID = 64
    }
}
