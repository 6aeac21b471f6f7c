/*
 * Defines daily question 52, a single-choice question with two vertical answers about when the
 * headache began. Its daily model is paired with answer 0 of question 51.
 */
package app.renrario.constants.questionnaire.questions.daily

import app.renrario.R
import app.renrario.constants.questionnaire.questions.DailyUiQuestion
import app.renrario.model.daily.DailyQuestionnaireModel
import app.renrario.model.daily.DailyQuestionnaireType
import app.renrario.uimodels.QuestionnaireAnswer
import app.renrario.uimodels.UIQuestionnaire

class OnSetQuestion : DailyUiQuestion {
    companion object {
        const val ID = 52
    }

    override val questionModel: UIQuestionnaire get() {
        return UIQuestionnaire.TwoVerticalAnswersQuestionnaire (
                id = ID,
                question = R.string.daily_headache_onset_title,
                questionInAnswer = R.string.daily_headache_onset_question,
                answers = answers
        )
    }

    /**
     * Pairs question ID 51 with answer 0, the same pair MedicationUseQuestionV2 passes, so both
     * questions are linked to the same answer of question 51.
     */
    override val dailyQuestionModel: DailyQuestionnaireModel get() {
        return questionModel.toDaily(mapOf(51 to 0), DailyQuestionnaireType.Single)
    }

    /**
     * Builds a new two-item list on every read: value 0 for less than four hours ago and 1 for
     * over four hours.
     */
    override val answers: List<QuestionnaireAnswer.QuestionnaireEnumAnswer> get() {
        return listOf(
                QuestionnaireAnswer.QuestionnaireEnumAnswer(
                        value = 0,
                        cardRepresentation = R.string.digit_0,
                        answerRepresentation = R.string.daily_less_than_four_hours_ago
                ),
                QuestionnaireAnswer.QuestionnaireEnumAnswer(
                        value = 1,
                        cardRepresentation = R.string.digit_1,
                        answerRepresentation = R.string.daily_over_four_hours
                )
        )
    }
}
