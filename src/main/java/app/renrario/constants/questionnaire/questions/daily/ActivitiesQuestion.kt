/*
 * Defines the daily activities-limitation question as a DailyUiQuestion, with a four-answer
 * textual UI model and a daily model derived from it. Each property is a getter, so every read
 * builds fresh objects: answers feeds questionModel, which in turn feeds dailyQuestionModel.
 */
package app.renrario.constants.questionnaire.questions.daily

import app.renrario.R
import app.renrario.constants.questionnaire.questions.DailyUiQuestion
import app.renrario.model.daily.DailyQuestionnaireModel
import app.renrario.model.daily.DailyQuestionnaireType
import app.renrario.uimodels.QuestionnaireAnswer
import app.renrario.uimodels.UIQuestionnaire

class ActivitiesQuestion : DailyUiQuestion {

    companion object {
        const val ID = 55
    }

    override val questionModel: UIQuestionnaire
        get() = UIQuestionnaire.FourTextualAnswersQuestionnaire(
            id = ID,
            question = R.string.daily_activities_title,
            questionInAnswer = R.string.daily_activities_question,
            answers = answers
        )

    /**
     * Built from questionModel on each read, so it carries the same ID and answers. It is
     * converted with DailyQuestionnaireType.Single and, unlike DurationQuestion, passes no
     * prerequisite answer.
     */
    override val dailyQuestionModel: DailyQuestionnaireModel
        get() = questionModel.toDaily(type = DailyQuestionnaireType.Single)

    /**
     * Values run 0 to 3, from no limitation to severe limitation, in step with the digit_1 to
     * digit_4 card labels, so each card number is the value plus one.
     */
    override val answers: List<QuestionnaireAnswer.QuestionnaireEnumAnswer>
        get() = listOf(
            QuestionnaireAnswer.QuestionnaireEnumAnswer(
                value = 0,
                cardRepresentation = R.string.digit_1,
                answerRepresentation = R.string.treatment_daily_questionnaire_functional_disability_no_limitation_android
            ),
            QuestionnaireAnswer.QuestionnaireEnumAnswer(
                value = 1,
                cardRepresentation = R.string.digit_2,
                answerRepresentation = R.string.daily_mild_limitation_android
            ),
            QuestionnaireAnswer.QuestionnaireEnumAnswer(
                value = 2,
                cardRepresentation = R.string.digit_3,
                answerRepresentation = R.string.questionnaire_2h_functional_disability_moderate_limitation_android
            ),
            QuestionnaireAnswer.QuestionnaireEnumAnswer(
                value = 3,
                cardRepresentation = R.string.digit_4,
                answerRepresentation = R.string.questionnaire_2h_functional_disability_severe_limitation_android
            )
        )
}
