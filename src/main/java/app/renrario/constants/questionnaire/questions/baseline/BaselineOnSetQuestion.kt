/*
 * Defines a baseline question with two vertically laid out options, rebuilding the model and
 * answers on each property access.
 */
package app.renrario.constants.questionnaire.questions.baseline

import app.renrario.R
import app.renrario.constants.questionnaire.questions.UiQuestion
import app.renrario.uimodels.QuestionnaireAnswer
import app.renrario.uimodels.UIQuestionnaire

class BaselineOnSetQuestion : UiQuestion {

    /**
     * Wraps ID, question text, answer-prompt text and the two answers into the vertical two-answer
     * model.
     */
    override val questionModel: UIQuestionnaire
        get() = UIQuestionnaire.TwoVerticalAnswersQuestionnaire(
            ID,
            R.string.treatment_questionnaire_time_from_onset_of_migraine_attack,
            R.string.treatment_questionnaire_time_from_onset_of_migraine_attack_answer,
            answers
        )

    /**
     * Values 0 and 1 match list positions; value 1 uses the resource named third_answer, so
     * resource names do not follow the values.
     */
    override val answers: List<QuestionnaireAnswer.QuestionnaireEnumAnswer>
        get() = listOf(
            QuestionnaireAnswer.QuestionnaireEnumAnswer(
                0,
                R.string.treatment_questionnaire_time_from_onset_of_migraine_attack_first_answer_new,
                R.string.treatment_questionnaire_time_from_onset_of_migraine_attack_first_answer_new
            ),
            QuestionnaireAnswer.QuestionnaireEnumAnswer(
                1,
                R.string.treatment_questionnaire_time_from_onset_of_migraine_attack_third_answer,
                R.string.treatment_questionnaire_time_from_onset_of_migraine_attack_third_answer
            )
        )

    companion object {
        // Identifier handed to the model above.
        const val ID = 11
    }
}
