/*
 * Supplies the two-hour initial symptoms question as a multiple-choice model under ID 12. It
 * reuses the treatment questionnaire's symptom question text and passes the baseline title as its
 * second string. Each read of questionModel rebuilds the list through the answers getter.
 */
package app.renrario.constants.questionnaire.questions.two_h

import app.renrario.R
import app.renrario.constants.questionnaire.questions.UiQuestion
import app.renrario.uimodels.QuestionnaireAnswer.QuestionnaireEnumAnswer
import app.renrario.uimodels.UIQuestionnaire
import app.renrario.uimodels.UIQuestionnaire.MultipleChoiceAnswersQuestionnaire

class TwoHoursInitialSymptomsQuestion : UiQuestion {

    override val questionModel: UIQuestionnaire get() {
        return MultipleChoiceAnswersQuestionnaire(ID,
            R.string.treatment_questionnaire_question_symptoms,
            R.string.questionnaire_baseline_title,
            answers)
    }

    /**
     * Each option passes one string resource twice. The symptom values are distinct powers of two
     * (4, 8, 2, 16, 32) listed out of numeric order, and the none option comes last with 0.
     */
    override val answers: List<QuestionnaireEnumAnswer> get() {
        return listOf(
            QuestionnaireEnumAnswer(4, R.string.treatment_questionnaire_photophobia_answer,
                R.string.treatment_questionnaire_photophobia_answer),
            QuestionnaireEnumAnswer(8, R.string.treatment_questionnaire_phonophobia_answer,
                R.string.treatment_questionnaire_phonophobia_answer),
            QuestionnaireEnumAnswer(2, R.string.treatment_questionnaire_nausea_or_vomiting_answer,
                R.string.treatment_questionnaire_nausea_or_vomiting_answer),
            QuestionnaireEnumAnswer(16, R.string.treatment_questionnaire_neck_stiffness,
                R.string.treatment_questionnaire_neck_stiffness),
            QuestionnaireEnumAnswer(32, R.string.treatment_questionnaire_dizziness_answer,
                R.string.treatment_questionnaire_dizziness_answer),
            QuestionnaireEnumAnswer(0, R.string.treatment_questionnaire_level_none_answer,
                R.string.treatment_questionnaire_level_none_answer)
        )
    }

    companion object {
        const val ID = 12
    }

}
