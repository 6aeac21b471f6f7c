/*
 * Defines daily question 59, a single-choice question with three textual answers whose daily model
 * has type Single and no pairing with another question.
 */
package app.renrario.constants.questionnaire.questions.daily

import app.renrario.R
import app.renrario.constants.questionnaire.questions.DailyUiQuestion
import app.renrario.model.daily.DailyQuestionnaireModel
import app.renrario.model.daily.DailyQuestionnaireType
import app.renrario.uimodels.QuestionnaireAnswer
import app.renrario.uimodels.UIQuestionnaire

class MenstruatingQuestion : DailyUiQuestion {
    companion object {
        const val ID = 59
    }

    override val questionModel: UIQuestionnaire get() {
        return UIQuestionnaire.ThreeTextualAnswersQuestionnaire(
                id = ID,
                question = R.string.daily_menstruating_title,
                questionInAnswer = R.string.daily_menstruating_question,
                answers = answers
        )
    }

    /**
     * Unlike OnSetQuestion and MedicationUseQuestionV2, this passes only the type, so toDaily
     * receives no question-and-answer pair here.
     */
    override val dailyQuestionModel: DailyQuestionnaireModel get() {
        return questionModel.toDaily(type = DailyQuestionnaireType.Single)
    }

    /**
     * Builds a new list on every read. Values 0, 1 and 2 stand for no, yes and not relevant. They
     * are consecutive codes rather than powers of two, as in the other Single questions
     * OnSetQuestion and ProdromeTimingQuestion.
     */
    override val answers: List<QuestionnaireAnswer.QuestionnaireEnumAnswer> get() {
        return listOf(
                QuestionnaireAnswer.QuestionnaireEnumAnswer(
                        value = 0,
                        cardRepresentation = R.string.digit_0,
                        answerRepresentation = R.string.no
                ),
                QuestionnaireAnswer.QuestionnaireEnumAnswer(
                        value = 1,
                        cardRepresentation = R.string.digit_1,
                        answerRepresentation = R.string.yes
                ),
                QuestionnaireAnswer.QuestionnaireEnumAnswer(
                        value = 2,
                        cardRepresentation = R.string.digit_2,
                        answerRepresentation = R.string.not_relevant
                )
        )
    }
}
