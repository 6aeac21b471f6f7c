/*
 * Defines daily question 61, a single-choice question with three timing answers, whose daily model
 * is paired with answer 0 of ProdromeQuestion.
 */
package app.renrario.constants.questionnaire.questions.daily

import app.renrario.R
import app.renrario.constants.questionnaire.questions.DailyUiQuestion
import app.renrario.model.daily.DailyQuestionnaireModel
import app.renrario.model.daily.DailyQuestionnaireType
import app.renrario.uimodels.QuestionnaireAnswer
import app.renrario.uimodels.UIQuestionnaire

class ProdromeTimingQuestion : DailyUiQuestion {
    companion object {
        const val ID = 61
    }

    override val questionModel: UIQuestionnaire get() {
        return UIQuestionnaire.ThreeTextualAnswersQuestionnaire(
                id = ID,
                question = R.string.daily_prodrome_timing_title,
                questionInAnswer = R.string.daily_prodrome_timing_question,
                answers = answers
        )
    }

    override val dailyQuestionModel: DailyQuestionnaireModel get() {
        // Uses ProdromeQuestion.ID instead of the literal 57, so the pair follows that constant if
        // it changes. Value 0 is the none answer in ProdromeQuestion's list.
        return questionModel.toDaily(mapOf(ProdromeQuestion.ID to 0), DailyQuestionnaireType.Single)
    }

    /**
     * Three consecutive codes 0, 1 and 2 rather than bit flags, and a new list is built on every
     * read. Each value's text comes from the daily_prodrome_timing string with the matching
     * position.
     */
    override val answers: List<QuestionnaireAnswer.QuestionnaireEnumAnswer> get() {
        return listOf(
                QuestionnaireAnswer.QuestionnaireEnumAnswer(
                        value = 0,
                        cardRepresentation = R.string.digit_0,
                        answerRepresentation = R.string.daily_prodrome_timing_1_answer
                ),
                QuestionnaireAnswer.QuestionnaireEnumAnswer(
                        value = 1,
                        cardRepresentation = R.string.digit_1,
                        answerRepresentation = R.string.daily_prodrome_timing_2_answer
                ),
                QuestionnaireAnswer.QuestionnaireEnumAnswer(
                        value = 2,
                        cardRepresentation = R.string.digit_2,
                        answerRepresentation = R.string.daily_prodrome_timing_3_answer
                )
        )
    }
}
