/*
 * Supplies the second 24-hour question, about when medication was taken, as a
 * FourTextualAnswersQuestionnaire built from a prompt, an answer-label resource and four enum
 * answers. Unlike the medication type question, it passes no extra metadata argument. Each read of
 * questionModel calls the answers getter again and receives a new list.
 */
package app.renrario.constants.questionnaire.questions.twenty_four_hours

import app.renrario.R
import app.renrario.constants.questionnaire.questions.UiQuestion
import app.renrario.uimodels.QuestionnaireAnswer
import app.renrario.uimodels.UIQuestionnaire

class TwentyFourMedicationUseQuestion : UiQuestion {
    companion object {
        const val ID = 2
    }

    override val questionModel: UIQuestionnaire get() = UIQuestionnaire.FourTextualAnswersQuestionnaire(
        ID,
        R.string.questionnaire_24h_medication_use,
        R.string.questionnaire_24h_medication_use_answer,
        answers
    )

    /**
     * Each entry reuses one resource for both text slots because the options are phrases, not
     * digits. Value 0 is the none option, and 1 to 3 place intake before, within or after
     * treatment.
     */
    override val answers: List<QuestionnaireAnswer.QuestionnaireEnumAnswer> get() = listOf(
        QuestionnaireAnswer.QuestionnaireEnumAnswer(
            0,
            R.string.questionnaire_24h_medication_use_none,
            R.string.questionnaire_24h_medication_use_none
        ),
        QuestionnaireAnswer.QuestionnaireEnumAnswer(
            1,
            R.string.questionnaire_24h_medication_use_before_treatment,
            R.string.questionnaire_24h_medication_use_before_treatment
        ),
        QuestionnaireAnswer.QuestionnaireEnumAnswer(
            2,
            R.string.questionnaire_24h_medication_use_within_treatment,
            R.string.questionnaire_24h_medication_use_within_treatment
        ),
        QuestionnaireAnswer.QuestionnaireEnumAnswer(
            3,
            R.string.questionnaire_24h_medication_use_after_treatment,
            R.string.questionnaire_24h_medication_use_after_treatment
        )
    )
}
