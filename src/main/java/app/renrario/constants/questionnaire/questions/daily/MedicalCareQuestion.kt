/*
 * Defines the daily medical-care question, a multiple-choice list of care kinds for the day. Its
 * answers feed a MultipleChoiceAnswersQuestionnaire, and dailyQuestionModel converts that with the
 * Multi type and no prerequisite. The answer values are distinct powers of two plus zero, so any
 * set of them has a unique sum.
 */
package app.renrario.constants.questionnaire.questions.daily

import app.renrario.R
import app.renrario.constants.questionnaire.questions.DailyUiQuestion
import app.renrario.model.daily.DailyQuestionnaireModel
import app.renrario.model.daily.DailyQuestionnaireType
import app.renrario.uimodels.QuestionnaireAnswer
import app.renrario.uimodels.UIQuestionnaire

class MedicalCareQuestion : DailyUiQuestion {

    companion object {
        const val ID = 58
    }

    override val questionModel: UIQuestionnaire
        get() = UIQuestionnaire.MultipleChoiceAnswersQuestionnaire(
            id = ID,
            question = R.string.daily_medical_care_title,
            questionInAnswer = R.string.daily_medical_care_question,
            answers = answers
        )

    /**
     * Multi here matches the multiple-choice layout above. The other multiple-choice question,
     * MedicationUseQuestion, instead uses MultiWithAddition.
     */
    override val dailyQuestionModel: DailyQuestionnaireModel
        get() = questionModel.toDaily(type = DailyQuestionnaireType.Multi)

    /**
     * Values 1, 2, 4, 8, 16, 32 and 64 each occupy one bit. A set such as neurologist plus ER
     * visit gives 1 + 4 = 5, which can be split back into its parts. A new answer needs the next
     * unused power, 128, to keep that property. The none answer is value 0, listed last, and adds
     * nothing to any sum.
     */
    override val answers: List<QuestionnaireAnswer.QuestionnaireEnumAnswer>
        get() = listOf(
            QuestionnaireAnswer.QuestionnaireEnumAnswer(
                value = 1,
                cardRepresentation = R.string.digit_1,
                answerRepresentation = R.string.neurologist
            ),
            QuestionnaireAnswer.QuestionnaireEnumAnswer(
                value = 2,
                cardRepresentation = R.string.digit_1,
                answerRepresentation = R.string.physician
            ),
            QuestionnaireAnswer.QuestionnaireEnumAnswer(
                value = 4,
                cardRepresentation = R.string.digit_1,
                answerRepresentation = R.string.er_visit
            ),
            QuestionnaireAnswer.QuestionnaireEnumAnswer(
                value = 8,
                cardRepresentation = R.string.digit_1,
                answerRepresentation = R.string.brain_imaging
            ),
            QuestionnaireAnswer.QuestionnaireEnumAnswer(
                value = 16,
                cardRepresentation = R.string.digit_1,
                answerRepresentation = R.string.inpatient_admission
            ),
            QuestionnaireAnswer.QuestionnaireEnumAnswer(
                value = 32,
                cardRepresentation = R.string.digit_1,
                answerRepresentation = R.string.absence
            ),
            QuestionnaireAnswer.QuestionnaireEnumAnswer(
                value = 64,
                cardRepresentation = R.string.digit_1,
                answerRepresentation = R.string.reduced_productivity
            ),
            QuestionnaireAnswer.QuestionnaireEnumAnswer(
                value = 0,
                cardRepresentation = R.string.digit_1,
                answerRepresentation = R.string.none
            )
        )
}
