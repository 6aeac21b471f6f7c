package app.renrario.constants.questionnaire.questions.daily

import app.renrario.R
import app.renrario.constants.questionnaire.questions.DailyUiQuestion
import app.renrario.model.daily.DailyQuestion
import app.renrario.model.daily.DailyQuestionnaireModel
import app.renrario.model.daily.DailyQuestionnaireType
import app.renrario.uimodels.QuestionnaireAnswer
import app.renrario.uimodels.UIQuestionnaire

/**
 * Multiple choice question on medication taken, shown depending on the headache answer.
 */
class MedicationUseQuestion : DailyUiQuestion {

    companion object {
        const val ID = 56
    }

    override val questionModel: UIQuestionnaire
        get() = UIQuestionnaire.MultipleChoiceAnswersQuestionnaire(
            id = ID,
            title = R.string.daily_medication_use_title,
            nameRes = R.string.daily_medication_use_question,
            answers = answers
        )

    /**
     * Like DurationQuestion, activation is keyed on HeadacheQuestion answerId 0. MultiWithAddition
     * attaches a follow-up relief question whose answers map 0 to "no" and 1 to "yes", matching
     * AuraQuestion. The trailing argument is null.
     */
    override val dailyQuestionModel: DailyQuestionnaireModel
        get() = questionModel.toDaily(
            activationQuestionMap = mapOf(HeadacheQuestion.ID to 0),
            type = DailyQuestionnaireType.MultiWithAddition(
                rescueQuestion = DailyQuestion(
                    titleRes = R.string.daily_headache_relief_title,
                    questionRes = R.string.daily_headache_relief_question,
                    answers = mapOf(
                        0 to R.string.no,
                        1 to R.string.yes,
                    ),
                    null
                )
            )
        )

    /**
     * "None" is answerId 0 and comes first in the list. The other answerIds are powers of two from
     * 1 to 32, so choices add up uniquely: over the counter plus triptan gives 1 + 2 = 3, and all
     * six give 63. A new answer needs 64.
     */
    override val answers: List<QuestionnaireAnswer.QuestionnaireEnumAnswer>
        get() = listOf(
            QuestionnaireAnswer.QuestionnaireEnumAnswer(
                answerId = 0,
                printableIdRes = R.string.digit_1,
                textRes = R.string.none
            ),
            QuestionnaireAnswer.QuestionnaireEnumAnswer(
                answerId = 1,
                printableIdRes = R.string.digit_2,
                textRes = R.string.over_the_counter
            ),
            QuestionnaireAnswer.QuestionnaireEnumAnswer(
                answerId = 2,
                printableIdRes = R.string.digit_3,
                textRes = R.string.triptan
            ),
            QuestionnaireAnswer.QuestionnaireEnumAnswer(
                answerId = 4,
                printableIdRes = R.string.digit_4,
                textRes = R.string.gepant
            ),
            QuestionnaireAnswer.QuestionnaireEnumAnswer(
                answerId = 8,
                printableIdRes = R.string.digit_5,
                textRes = R.string.daily_ergot
            ),
            QuestionnaireAnswer.QuestionnaireEnumAnswer(
                answerId = 16,
                printableIdRes = R.string.digit_6,
                textRes = R.string.daily_nerivio
            ),
            QuestionnaireAnswer.QuestionnaireEnumAnswer(
                answerId = 32,
                printableIdRes = R.string.digit_6,
                textRes = R.string.daily_other
            ),
        )
}
