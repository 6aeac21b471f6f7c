package app.renrario.constants.questionnaire.questions.daily

import app.renrario.R
import app.renrario.constants.questionnaire.questions.DailyUiQuestion
import app.renrario.model.daily.DailyQuestionnaireModel
import app.renrario.model.daily.DailyQuestionnaireType
import app.renrario.uimodels.QuestionnaireAnswer
import app.renrario.uimodels.UIQuestionnaire

/**
 * Headache level question. DurationQuestion and MedicationUseQuestion refer to ID in their
 * activation maps, so those maps follow any change to the constant.
 */
class HeadacheQuestion : DailyUiQuestion {

    companion object {
        const val ID = 51
    }

    override val questionModel: UIQuestionnaire
        get() = UIQuestionnaire.FourLevelsAnswersQuestionnaire(
            id = ID,
            title = R.string.daily_headache_title,
            nameRes = R.string.daily_headache_question,
            answers = answers
        )

    override val dailyQuestionModel: DailyQuestionnaireModel
        get() = questionModel.toDaily(type = DailyQuestionnaireType.Single)

    /**
     * answerIds 0 to 3 run from none to severe. Other questions' activation maps point at answerId
     * 0. If these values are reordered or renumbered, those questions are tied to a different
     * level.
     */
    override val answers: List<QuestionnaireAnswer.QuestionnaireEnumAnswer>
        get() = listOf(
            QuestionnaireAnswer.QuestionnaireEnumAnswer(
                answerId = 0,
                printableIdRes = R.string.digit_1,
                textRes = R.string.questionnaire_2h_headache_level_none
            ),
            QuestionnaireAnswer.QuestionnaireEnumAnswer(
                answerId = 1,
                printableIdRes = R.string.digit_2,
                textRes = R.string.questionnaire_2h_headache_level_mild
            ),
            QuestionnaireAnswer.QuestionnaireEnumAnswer(
                answerId = 2,
                printableIdRes = R.string.digit_3,
                textRes = R.string.questionnaire_2h_headache_level_moderate
            ),
            QuestionnaireAnswer.QuestionnaireEnumAnswer(
                answerId = 3,
                printableIdRes = R.string.digit_4,
                textRes = R.string.questionnaire_2h_headache_level_severe
            )
        )
}
