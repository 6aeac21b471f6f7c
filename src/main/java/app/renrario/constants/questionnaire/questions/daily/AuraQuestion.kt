/*
 * Defines the daily aura question as a DailyUiQuestion with two vertical no-or-yes answers.
 * Answers feeds questionModel, which in turn feeds dailyQuestionModel, and each getter rebuilds
 * its object on every read.
 */
package app.renrario.constants.questionnaire.questions.daily

import app.renrario.R
import app.renrario.constants.questionnaire.questions.DailyUiQuestion
import app.renrario.model.daily.DailyQuestionnaireModel
import app.renrario.model.daily.DailyQuestionnaireType
import app.renrario.uimodels.QuestionnaireAnswer
import app.renrario.uimodels.UIQuestionnaire

class AuraQuestion : DailyUiQuestion {

    companion object {
        const val ID = 54
    }

    override val questionModel: UIQuestionnaire
        get() = UIQuestionnaire.TwoVerticalAnswersQuestionnaire(
            id = ID,
            question = R.string.aura,
            questionInAnswer = R.string.daily_aura_title,
            answers = answers
        )

    /**
     * Uses the Single type with no prerequisite, so it depends only on questionModel.
     */
    override val dailyQuestionModel: DailyQuestionnaireModel
        get() = questionModel.toDaily(type = DailyQuestionnaireType.Single)

    /**
     * No is value 0 and yes is value 1, matching card labels digit_1 and digit_2. Swapping them
     * would invert what each value means.
     */
    override val answers: List<QuestionnaireAnswer.QuestionnaireEnumAnswer>
        get() = listOf(
            QuestionnaireAnswer.QuestionnaireEnumAnswer(
                value = 0,
                cardRepresentation = R.string.digit_1,
                answerRepresentation = R.string.no
            ),
            QuestionnaireAnswer.QuestionnaireEnumAnswer(
                value = 1,
                cardRepresentation = R.string.digit_2,
                answerRepresentation = R.string.yes
            )
        )
}
