/*
 * Pairs a question id with an optional answer and decides whether a baseline questionnaire
 * position counts as the no-pain answer.
 */
package app.renrario.model

import app.renrario.R
import app.renrario.constants.questionnaire.QUESTIONNAIRE_BASELINE
import app.renrario.uimodels.QuestionnaireAnswer

data class UserQuestionnaireFeedback(
    val questionId: Int,
    val answer: QuestionnaireAnswer? = null
)

/**
 * Any non-baseline type returns false. Otherwise it returns true in three cases: feedback is null
 * at the index of the last id-12 question in QUESTIONNAIRE_BASELINE; feedback for question 12 has
 * no answer; or the answer's representation is the no-pain string resource. For example, feedback
 * for question 5 holding the no-pain answer gives true.
 */
fun isBaselineNoPainAnswer(position: Int, userQuestionnaireFeedback: UserQuestionnaireFeedback?, questionnaireType: QuestionnaireType) : Boolean {
    if (questionnaireType != QuestionnaireType.BASELINE) return false

    val lastBaselineQuestionInBaselineQuestionnaire =
        QUESTIONNAIRE_BASELINE.lastOrNull {
            it.id == 12
        }

    return (position == QUESTIONNAIRE_BASELINE.indexOf(lastBaselineQuestionInBaselineQuestionnaire) &&
            userQuestionnaireFeedback == null) ||
            // the no-pain question has not been answered yet
            (userQuestionnaireFeedback?.questionId == 12 &&
                    userQuestionnaireFeedback.answer == null) ||
            // the answer is the "no pain" answer
            userQuestionnaireFeedback?.answer?.answerRepresentation == R.string.treatment_questionnaire_level_no_pain_answer
}
