package app.renrario.constants.questionnaire.questions.daily

import app.renrario.R
import app.renrario.constants.questionnaire.questions.DailyUiQuestion
import app.renrario.model.daily.DailyQuestionnaireModel
import app.renrario.model.daily.DailyQuestionnaireType
import app.renrario.uimodels.QuestionnaireAnswer
import app.renrario.uimodels.UIQuestionnaire

/**
 * Multiple choice question. Every answerId except "none" is a distinct power of two, so any set of
 * choices adds up to a unique number. For example, neurologist plus ER visit gives 1 + 4 = 5.
 */
class MedicalCareQuestion : DailyUiQuestion {

    companion object {
        const val ID = 58
    }

    override val questionModel: UIQuestionnaire
        get() = UIQuestionnaire.MultipleChoiceAnswersQuestionnaire(
            id = ID,
            title = R.string.daily_medical_care_title,
            nameRes = R.string.daily_medical_care_question,
            answers = answers
        )

    /**
     * Multi type matches the bit-valued answerIds below. A single-choice type would not need
     * distinct powers of two.
     */
    override val dailyQuestionModel: DailyQuestionnaireModel
        get() = questionModel.toDaily(type = DailyQuestionnaireType.Multi)

    /**
     * "None" has answerId 0 and adds no bit, so its total is the same as an empty selection. It
     * sits last in the list even though its answerId is the lowest. A new answer must take the
     * next free power of two, 128, to keep sums unique.
     */
    override val answers: List<QuestionnaireAnswer.QuestionnaireEnumAnswer>
        get() = listOf(
            QuestionnaireAnswer.QuestionnaireEnumAnswer(
                answerId = 1,
                printableIdRes = R.string.digit_1,
                textRes = R.string.neurologist
            ),
            QuestionnaireAnswer.QuestionnaireEnumAnswer(
                answerId = 2,
                printableIdRes = R.string.digit_1,
                textRes = R.string.physician
            ),
            QuestionnaireAnswer.QuestionnaireEnumAnswer(
                answerId = 4,
                printableIdRes = R.string.digit_1,
                textRes = R.string.er_visit
            ),
            QuestionnaireAnswer.QuestionnaireEnumAnswer(
                answerId = 8,
                printableIdRes = R.string.digit_1,
                textRes = R.string.brain_imaging
            ),
            QuestionnaireAnswer.QuestionnaireEnumAnswer(
                answerId = 16,
                printableIdRes = R.string.digit_1,
                textRes = R.string.inpatient_admission
            ),
            QuestionnaireAnswer.QuestionnaireEnumAnswer(
                answerId = 32,
                printableIdRes = R.string.digit_1,
                textRes = R.string.absence
            ),
            QuestionnaireAnswer.QuestionnaireEnumAnswer(
                answerId = 64,
                printableIdRes = R.string.digit_1,
                textRes = R.string.reduced_productivity
            ),
            QuestionnaireAnswer.QuestionnaireEnumAnswer(
                answerId = 0,
                printableIdRes = R.string.digit_1,
                textRes = R.string.none
            )
        )
}
