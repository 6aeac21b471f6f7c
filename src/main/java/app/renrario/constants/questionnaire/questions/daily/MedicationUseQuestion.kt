/*
 * Defines the daily medication-use question, a multiple-choice list of medication kinds. Its daily
 * model is gated on HeadacheQuestion and carries an extra no-or-yes follow-up about relief. As in
 * the other daily questions, answers feeds questionModel and questionModel feeds
 * dailyQuestionModel, each rebuilt on every read.
 */
package app.renrario.constants.questionnaire.questions.daily

import app.renrario.R
import app.renrario.constants.questionnaire.questions.DailyUiQuestion
import app.renrario.model.daily.DailyQuestion
import app.renrario.model.daily.DailyQuestionnaireModel
import app.renrario.model.daily.DailyQuestionnaireType
import app.renrario.uimodels.QuestionnaireAnswer
import app.renrario.uimodels.UIQuestionnaire

class MedicationUseQuestion : DailyUiQuestion {

    companion object {
        const val ID = 56
    }

    override val questionModel: UIQuestionnaire
        get() = UIQuestionnaire.MultipleChoiceAnswersQuestionnaire(
            id = ID,
            question = R.string.daily_medication_use_title,
            questionInAnswer = R.string.daily_medication_use_question,
            answers = answers
        )

    /**
     * The prerequisite pairs HeadacheQuestion.ID with answer value 0, the same pair
     * DurationQuestion uses. MultiWithAddition wraps a second DailyQuestion on headache relief
     * whose answers map 0 to no and 1 to yes, the same coding AuraQuestion uses. Its fourth
     * argument is passed as null.
     */
    override val dailyQuestionModel: DailyQuestionnaireModel
        get() = questionModel.toDaily(
            prerequisiteAnswer = mapOf(HeadacheQuestion.ID to 0),
            type = DailyQuestionnaireType.MultiWithAddition(
                question = DailyQuestion(
                    title = R.string.daily_headache_relief_title,
                    question = R.string.daily_headache_relief_question,
                    answers = mapOf(
                        0 to R.string.no,
                        1 to R.string.yes,
                    ),
                    null
                )
            )
        )

    /**
     * None is 0, and the other values are powers of two from 1 to 32, so each set of choices has
     * its own sum. For example, over-the-counter plus triptan gives 1 + 2 = 3. A further
     * medication kind would take 64 to stay clear of the bits already used.
     */
    override val answers: List<QuestionnaireAnswer.QuestionnaireEnumAnswer>
        get() = listOf(
            QuestionnaireAnswer.QuestionnaireEnumAnswer(
                value = 0,
                cardRepresentation = R.string.digit_1,
                answerRepresentation = R.string.none
            ),
            QuestionnaireAnswer.QuestionnaireEnumAnswer(
                value = 1,
                cardRepresentation = R.string.digit_2,
                answerRepresentation = R.string.over_the_counter
            ),
            QuestionnaireAnswer.QuestionnaireEnumAnswer(
                value = 2,
                cardRepresentation = R.string.digit_3,
                answerRepresentation = R.string.triptan
            ),
            QuestionnaireAnswer.QuestionnaireEnumAnswer(
                value = 4,
                cardRepresentation = R.string.digit_4,
                answerRepresentation = R.string.gepant
            ),
            QuestionnaireAnswer.QuestionnaireEnumAnswer(
                value = 8,
                cardRepresentation = R.string.digit_5,
                answerRepresentation = R.string.daily_ergot
            ),
            QuestionnaireAnswer.QuestionnaireEnumAnswer(
                value = 16,
                cardRepresentation = R.string.digit_6,
                answerRepresentation = R.string.daily_nerivio
            ),
            QuestionnaireAnswer.QuestionnaireEnumAnswer(
                value = 32,
                cardRepresentation = R.string.digit_6,
                answerRepresentation = R.string.daily_other
            ),
        )
}
