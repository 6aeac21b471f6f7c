package app.renrario.constants.questionnaire.questions.daily

import app.renrario.R
import app.renrario.constants.questionnaire.questions.DailyUiQuestion
import app.renrario.model.daily.DailyQuestionnaireModel
import app.renrario.model.daily.DailyQuestionnaireType
import app.renrario.uimodels.QuestionnaireAnswer
import app.renrario.uimodels.UIQuestionnaire

/**
 * Single-answer daily question with three fixed answers.
 */
class MenstruatingQuestion : DailyUiQuestion {
    companion object {
        const val ID = 59
    }

    /**
     * The layout type is named for three answers, matching the three entries getAnswers returns.
     * Keep the two in step.
     */
    override fun getQuestionModel(): UIQuestionnaire {
        return UIQuestionnaire.ThreeTextualAnswersQuestionnaire(
                id = ID,
                questionTitle = R.string.daily_menstruating_title,
                questionDescription = R.string.daily_menstruating_question,
                answers = getAnswers()
        )
    }

    /**
     * Only type is given, so toDaily uses its default for the map argument that other questions
     * fill with a condition.
     */
    override fun getDailyQuestionModel(): DailyQuestionnaireModel {
        return getQuestionModel().toDaily(type = DailyQuestionnaireType.Single)
    }

    /**
     * Ids 0 to 2 are plain indices, not bits, because only one answer can be chosen.
     */
    override fun getAnswers(): List<QuestionnaireAnswer.QuestionnaireEnumAnswer> {
        return listOf(
                QuestionnaireAnswer.QuestionnaireEnumAnswer(
                        id = 0,
                        order = R.string.digit_0,
                        text = R.string.no
                ),
                QuestionnaireAnswer.QuestionnaireEnumAnswer(
                        id = 1,
                        order = R.string.digit_1,
                        text = R.string.yes
                ),
                QuestionnaireAnswer.QuestionnaireEnumAnswer(
                        id = 2,
                        order = R.string.digit_2,
                        text = R.string.not_relevant
                )
        )
    }
}
