/*
 * Describes the 24-hour medication type question as a FourTextualAnswersQuestionnaire. It is the
 * only model in this package given a fifth argument, and a new PostQuestionnaireQ3 instance is
 * created on each read. Its four enum answers show text instead of digits, so each entry passes
 * one string resource as both label and description.
 */
package app.renrario.constants.questionnaire.questions.twenty_four_hours

import app.renrario.R
import app.renrario.constants.questionnaire.questions.UiQuestion
import app.renrario.uimodels.QuestionnaireAnswer
import app.renrario.uimodels.UIQuestionnaire
import app.renrario.uimodels.questionsMetadata.PostQuestionnaireQ3

class TwentyFourMedicationTypeQuestion : UiQuestion {
    companion object {
        /**
         * Value 3 sits between the medication use question (2) and the nausea question (4) in the
         * 1 to 9 numbering of this package.
         */
        const val ID = 3
    }

    override val questionModel: UIQuestionnaire get() = UIQuestionnaire.FourTextualAnswersQuestionnaire(
        ID,
        R.string.questionnaire_24h_medication_type,
        R.string.questionnaire_24h_medication_type_answer,
        answers,
        PostQuestionnaireQ3() //post questionnaire question
    )

    /**
     * The values 0 to 3 identify the medication only by list position, so reordering or inserting
     * entries would change which stored number refers to which choice.
     */
    override val answers: List<QuestionnaireAnswer.QuestionnaireEnumAnswer> get() = listOf(
        QuestionnaireAnswer.QuestionnaireEnumAnswer(
            0,
            R.string.questionnaire_24h_medication_type_tylenol,
            R.string.questionnaire_24h_medication_type_tylenol
        ),
        QuestionnaireAnswer.QuestionnaireEnumAnswer(
            1,
            R.string.questionnaire_24h_medication_type_advil,
            R.string.questionnaire_24h_medication_type_advil
        ),
        QuestionnaireAnswer.QuestionnaireEnumAnswer(
            2,
            R.string.questionnaire_24h_medication_type_imitrex,
            R.string.questionnaire_24h_medication_type_imitrex
        ),
        QuestionnaireAnswer.QuestionnaireEnumAnswer(
            3,
            R.string.questionnaire_24h_medication_type_opioids,
            R.string.questionnaire_24h_medication_type_opioids
        )
    )
}
