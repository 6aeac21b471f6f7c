/*
 * Defines the daily headache-duration question, a two-answer vertical layout that splits duration
 * at four hours. As in the other daily questions, answers feeds questionModel and questionModel
 * feeds dailyQuestionModel, each rebuilt on every read. Unlike most of them, its daily model
 * carries a prerequisite tied to HeadacheQuestion.
 */
package app.renrario.constants.questionnaire.questions.daily

import app.renrario.R
import app.renrario.constants.questionnaire.questions.DailyUiQuestion
import app.renrario.model.daily.DailyQuestionnaireModel
import app.renrario.model.daily.DailyQuestionnaireType
import app.renrario.uimodels.QuestionnaireAnswer
import app.renrario.uimodels.UIQuestionnaire

class DurationQuestion : DailyUiQuestion {

    companion object {
        const val ID = 53
    }

    override val questionModel: UIQuestionnaire
        get() = UIQuestionnaire.TwoVerticalAnswersQuestionnaire(
            id = ID,
            question = R.string.daily_headache_duration_title,
            questionInAnswer = R.string.daily_headache_duration_question,
            answers = answers,
        )

    /**
     * The prerequisite pairs HeadacheQuestion.ID (51) with answer value 0, which HeadacheQuestion
     * maps to its none level. Changing that ID or the value of that answer changes this link.
     */
    override val dailyQuestionModel: DailyQuestionnaireModel
        get() = questionModel.toDaily(
            prerequisiteAnswer = mapOf(HeadacheQuestion.ID to 0),
            type = DailyQuestionnaireType.Single
        )

    /**
     * Value 0 is under four hours and value 1 is four hours or more.
     */
    override val answers: List<QuestionnaireAnswer.QuestionnaireEnumAnswer>
        get() = listOf(
            QuestionnaireAnswer.QuestionnaireEnumAnswer(
                value = 0,
                cardRepresentation = R.string.digit_1,
                answerRepresentation = R.string.daily_less_than_four_hours,
            ),
            QuestionnaireAnswer.QuestionnaireEnumAnswer(
                value = 1,
                cardRepresentation = R.string.digit_2,
                answerRepresentation = R.string.daily_four_hours_or_more,
            )
        )
}
