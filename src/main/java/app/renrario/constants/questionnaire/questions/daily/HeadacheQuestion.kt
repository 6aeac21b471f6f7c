/*
 * Defines the daily headache-level question, shown with a four-level answer layout and converted
 * to a Single-type daily model. DurationQuestion and MedicationUseQuestion both build
 * prerequisites from this ID and its answer value 0, so both files depend on these staying as they
 * are.
 */
package app.renrario.constants.questionnaire.questions.daily

import app.renrario.R
import app.renrario.constants.questionnaire.questions.DailyUiQuestion
import app.renrario.model.daily.DailyQuestionnaireModel
import app.renrario.model.daily.DailyQuestionnaireType
import app.renrario.uimodels.QuestionnaireAnswer
import app.renrario.uimodels.UIQuestionnaire

class HeadacheQuestion : DailyUiQuestion {

    companion object {
        /**
         * Read as HeadacheQuestion.ID in other questions' prerequisite maps, so renumbering it
         * must be matched there.
         */
        const val ID = 51
    }

    override val questionModel: UIQuestionnaire
        get() = UIQuestionnaire.FourLevelsAnswersQuestionnaire(
            id = ID,
            question = R.string.daily_headache_title,
            questionInAnswer = R.string.daily_headache_question,
            answers = answers
        )

    override val dailyQuestionModel: DailyQuestionnaireModel
        get() = questionModel.toDaily(type = DailyQuestionnaireType.Single)

    /**
     * Levels rise with value: 0 none, 1 mild, 2 moderate, 3 severe. Each card label is the value
     * plus one.
     */
    override val answers: List<QuestionnaireAnswer.QuestionnaireEnumAnswer>
        get() = listOf(
            QuestionnaireAnswer.QuestionnaireEnumAnswer(
                value = 0,
                cardRepresentation = R.string.digit_1,
                answerRepresentation = R.string.questionnaire_2h_headache_level_none
            ),
            QuestionnaireAnswer.QuestionnaireEnumAnswer(
                value = 1,
                cardRepresentation = R.string.digit_2,
                answerRepresentation = R.string.questionnaire_2h_headache_level_mild
            ),
            QuestionnaireAnswer.QuestionnaireEnumAnswer(
                value = 2,
                cardRepresentation = R.string.digit_3,
                answerRepresentation = R.string.questionnaire_2h_headache_level_moderate
            ),
            QuestionnaireAnswer.QuestionnaireEnumAnswer(
                value = 3,
                cardRepresentation = R.string.digit_4,
                answerRepresentation = R.string.questionnaire_2h_headache_level_severe
            )
        )
}
