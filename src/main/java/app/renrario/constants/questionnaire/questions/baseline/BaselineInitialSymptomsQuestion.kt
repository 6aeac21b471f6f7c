/*
 * Defines a baseline multiple-choice question listing symptoms, where each answer reuses one
 * string resource for both its label and its text. Both properties build new objects on every
 * read.
 */
package app.renrario.constants.questionnaire.questions.baseline

import app.renrario.R
import app.renrario.constants.questionnaire.questions.UiQuestion
import app.renrario.uimodels.QuestionnaireAnswer
import app.renrario.uimodels.UIQuestionnaire

class BaselineInitialSymptomsQuestion : UiQuestion {

    /**
     * The second resource is the baseline title rather than an answer prompt, unlike the numeric
     * baseline questions.
     */
    override val questionModel: UIQuestionnaire
        get() = UIQuestionnaire.MultipleChoiceAnswersQuestionnaire(
            ID,
            R.string.treatment_questionnaire_question_symptoms,
            R.string.questionnaire_baseline_title,
            answers
        )

    /**
     * Nonzero values are distinct powers of two (1, 2, 4, 8, 16, 32), so no two share a bit, and
     * the none option uses 0. List order differs from value order, for example the third entry
     * holds 2 and the sixth holds 1, so entries must be found by value, not position.
     */
    override val answers: List<QuestionnaireAnswer.QuestionnaireEnumAnswer>
        get() = listOf(
            QuestionnaireAnswer.QuestionnaireEnumAnswer(
                4,
                R.string.treatment_questionnaire_photophobia_answer,
                R.string.treatment_questionnaire_photophobia_answer
            ),
            QuestionnaireAnswer.QuestionnaireEnumAnswer(
                8,
                R.string.treatment_questionnaire_phonophobia_answer,
                R.string.treatment_questionnaire_phonophobia_answer
            ),
            QuestionnaireAnswer.QuestionnaireEnumAnswer(
                2,
                R.string.treatment_questionnaire_nausea_or_vomiting_answer,
                R.string.treatment_questionnaire_nausea_or_vomiting_answer
            ),
            QuestionnaireAnswer.QuestionnaireEnumAnswer(
                16,
                R.string.treatment_questionnaire_neck_stiffness,
                R.string.treatment_questionnaire_neck_stiffness
            ),
            QuestionnaireAnswer.QuestionnaireEnumAnswer(
                32,
                R.string.treatment_questionnaire_dizziness_answer,
                R.string.treatment_questionnaire_dizziness_answer
            ),
            QuestionnaireAnswer.QuestionnaireEnumAnswer(
                1,
                R.string.treatment_questionnaire_aura_answer,
                R.string.treatment_questionnaire_aura_answer
            ),
            QuestionnaireAnswer.QuestionnaireEnumAnswer(
                0,
                R.string.treatment_questionnaire_level_none_answer,
                R.string.treatment_questionnaire_level_none_answer
            )
        )

    companion object {
        // Passed as the first argument of questionModel.
        const val ID = 13
    }
}
