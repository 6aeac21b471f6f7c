package app.renrario.constants.questionnaire.questions.daily

import app.renrario.R
import app.renrario.constants.questionnaire.questions.DailyUiQuestion
import app.renrario.model.daily.DailyQuestionnaireModel
import app.renrario.model.daily.DailyQuestionnaireType
import app.renrario.uimodels.QuestionnaireAnswer
import app.renrario.uimodels.UIQuestionnaire

/**
 * Single-answer follow-up about prodrome timing, with three fixed answers.
 */
class ProdromeTimingQuestion : DailyUiQuestion {
    companion object {
        const val ID = 61
    }

    override fun getQuestionModel(): UIQuestionnaire {
        return UIQuestionnaire.ThreeTextualAnswersQuestionnaire(
                id = ID,
                questionTitle = R.string.daily_prodrome_timing_title,
                questionDescription = R.string.daily_prodrome_timing_question,
                answers = getAnswers()
        )
    }

    /**
     * Using ProdromeQuestion.ID instead of the literal 57 keeps this link correct if that ID
     * changes. The paired 0 is ProdromeQuestion's "none" answer id.
     */
    override fun getDailyQuestionModel(): DailyQuestionnaireModel {
        return getQuestionModel().toDaily(mapOf(ProdromeQuestion.ID to 0), DailyQuestionnaireType.Single)
    }

    /**
     * Ids 0 to 2 are plain indices for a single choice. The three-answer layout in
     * getQuestionModel matches this count.
     */
    override fun getAnswers(): List<QuestionnaireAnswer.QuestionnaireEnumAnswer> {
        return listOf(
                QuestionnaireAnswer.QuestionnaireEnumAnswer(
                        id = 0,
                        order = R.string.digit_0,
                        text = R.string.daily_prodrome_timing_1_answer
                ),
                QuestionnaireAnswer.QuestionnaireEnumAnswer(
                        id = 1,
                        order = R.string.digit_1,
                        text = R.string.daily_prodrome_timing_2_answer
                ),
                QuestionnaireAnswer.QuestionnaireEnumAnswer(
                        id = 2,
                        order = R.string.digit_2,
                        text = R.string.daily_prodrome_timing_3_answer
                )
        )
    }
}
