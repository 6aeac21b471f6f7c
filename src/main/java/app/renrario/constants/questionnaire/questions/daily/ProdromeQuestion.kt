/*
 * Defines daily question 57, a multiple-choice question with a none answer and fourteen symptom
 * answers, and turns it into a daily model of type Multi. ProdromeTimingQuestion refers to this
 * class's ID and pairs it with value 0, the none answer here. Changing either the ID or the none
 * value here therefore changes what that other question is linked to.
 */
package app.renrario.constants.questionnaire.questions.daily

import app.renrario.R
import app.renrario.constants.questionnaire.questions.DailyUiQuestion
import app.renrario.model.daily.DailyQuestionnaireModel
import app.renrario.model.daily.DailyQuestionnaireType
import app.renrario.uimodels.QuestionnaireAnswer
import app.renrario.uimodels.UIQuestionnaire

class ProdromeQuestion : DailyUiQuestion {
    companion object {
        /**
         * Read by ProdromeTimingQuestion through ProdromeQuestion.ID, so this constant is shared
         * with that class and not only used locally.
         */
        const val ID = 57
    }

    override val questionModel: UIQuestionnaire get() {
        return UIQuestionnaire.MultipleChoiceAnswersQuestionnaire (
                id = ID,
                question = R.string.daily_prodrome_title,
                questionInAnswer = R.string.daily_prodrome_question,
                answers = answers
        )
    }

    override val dailyQuestionModel: DailyQuestionnaireModel get() {
        // Passes only the type and no question-and-answer pair, so this question is not paired
        // with question 51 the way OnSetQuestion is.
        return questionModel.toDaily(type = DailyQuestionnaireType.Multi)
    }

    /**
     * Builds a new list on every read. Value 0 is none, and the other fourteen values are the
     * powers of two from 1 to 8192, one per symptom, so any combination has a unique sum, up to
     * 16383 for all fourteen. For example, fatigue (2) plus nausea (8192) gives 8194, which splits
     * back only into those two bits. The next unused power of two is 16384.
     */
    override val answers: List<QuestionnaireAnswer.QuestionnaireEnumAnswer> get() {
        return listOf(
                QuestionnaireAnswer.QuestionnaireEnumAnswer(
                        value = 0,
                        cardRepresentation = R.string.digit_1,
                        answerRepresentation = R.string.none
                ),
                QuestionnaireAnswer.QuestionnaireEnumAnswer(
                        value = 1,
                        cardRepresentation = R.string.digit_1,
                        answerRepresentation = R.string.difficulty_concentrating
                ),
                QuestionnaireAnswer.QuestionnaireEnumAnswer(
                        value = 2,
                        cardRepresentation = R.string.digit_2,
                        answerRepresentation = R.string.fatigue
                ),
                QuestionnaireAnswer.QuestionnaireEnumAnswer(
                        value = 4,
                        cardRepresentation = R.string.digit_1,
                        answerRepresentation = R.string.irritability
                ),
                QuestionnaireAnswer.QuestionnaireEnumAnswer(
                        value = 8,
                        cardRepresentation = R.string.digit_1,
                        answerRepresentation = R.string.mood_changes
                ),
                QuestionnaireAnswer.QuestionnaireEnumAnswer(
                        value = 16,
                        cardRepresentation = R.string.digit_1,
                        answerRepresentation = R.string.food_cravings
                ),
                QuestionnaireAnswer.QuestionnaireEnumAnswer(
                        value = 32,
                        cardRepresentation = R.string.digit_1,
                        answerRepresentation = R.string.thirst
                ),
                QuestionnaireAnswer.QuestionnaireEnumAnswer(
                        value = 64,
                        cardRepresentation = R.string.digit_1,
                        answerRepresentation = R.string.frequent_urination
                ),
                QuestionnaireAnswer.QuestionnaireEnumAnswer(
                        value = 128,
                        cardRepresentation = R.string.digit_1,
                        answerRepresentation = R.string.yawning
                ),
                QuestionnaireAnswer.QuestionnaireEnumAnswer(
                        value = 256,
                        cardRepresentation = R.string.digit_1,
                        answerRepresentation = R.string.dizziness
                ),
                QuestionnaireAnswer.QuestionnaireEnumAnswer(
                        value = 512,
                        cardRepresentation = R.string.digit_1,
                        answerRepresentation = R.string.neck_stiffness
                ),
                QuestionnaireAnswer.QuestionnaireEnumAnswer(
                        value = 1024,
                        cardRepresentation = R.string.digit_1,
                        answerRepresentation = R.string.sensitivity_to_light
                ),
                QuestionnaireAnswer.QuestionnaireEnumAnswer(
                        value = 2048,
                        cardRepresentation = R.string.digit_1,
                        answerRepresentation = R.string.sensitivity_to_sound
                ),
                QuestionnaireAnswer.QuestionnaireEnumAnswer(
                        value = 4096,
                        cardRepresentation = R.string.digit_1,
                        answerRepresentation = R.string.sensitivity_to_odor
                ),
                QuestionnaireAnswer.QuestionnaireEnumAnswer(
                        value = 8192,
                        cardRepresentation = R.string.digit_1,
                        answerRepresentation = R.string.nausea
                )
        )
    }
}
