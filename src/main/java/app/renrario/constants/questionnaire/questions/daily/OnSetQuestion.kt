package app.renrario.constants.questionnaire.questions.daily

import app.renrario.R
import app.renrario.constants.questionnaire.questions.DailyUiQuestion
import app.renrario.model.daily.DailyQuestionnaireModel
import app.renrario.model.daily.DailyQuestionnaireType
import app.renrario.uimodels.QuestionnaireAnswer
import app.renrario.uimodels.UIQuestionnaire

/**
 * Single-answer daily question with two fixed answers.
 */
class OnSetQuestion : DailyUiQuestion {
    companion object {
        const val ID = 52
    }

    override fun getQuestionModel(): UIQuestionnaire {
        return UIQuestionnaire.TwoVerticalAnswersQuestionnaire (
                id = ID,
                questionTitle = R.string.daily_headache_onset_title,
                questionDescription = R.string.daily_headache_onset_question,
                answers = getAnswers()
        )
    }

    /**
     * This uses the same condition as MedicationUseQuestionV2: key 51 with answer 0.
     */
    override fun getDailyQuestionModel(): DailyQuestionnaireModel {
        return getQuestionModel().toDaily(mapOf(51 to 0), DailyQuestionnaireType.Single)
    }

    /**
     * Ids 0 and 1 are plain indices for a single choice. The two-answer layout in getQuestionModel
     * matches this count.
     */
    override fun getAnswers(): List<QuestionnaireAnswer.QuestionnaireEnumAnswer> {
        return listOf(
                QuestionnaireAnswer.QuestionnaireEnumAnswer(
                        id = 0,
                        order = R.string.digit_1,
                        text = R.string.daily_less_than_four_hours_ago
                ),
                QuestionnaireAnswer.QuestionnaireEnumAnswer(
                        id = 1,
                        order = R.string.digit_1,
                        text = R.string.daily_over_four_hours
                )
        )
    }
}
