/*
 * Decides whether this question is shown, based on the answer given to question 2.
 */
package app.renrario.uimodels.questionsMetadata

import app.renrario.model.UserQuestionnaireFeedback
import app.renrario.uimodels.NavigationMetaDataQuestion

class PostQuestionnaireQ3 : NavigationMetaDataQuestion {
    override fun shouldPresentQuestion(answers: List<UserQuestionnaireFeedback>): Boolean {
        val answerQuestion2 = answers.firstOrNull { it.questionId == 2 }
        // Shown when question 2 has an answer whose string value is not "0", including a null
        // value; with no answer to question 2 it is hidden.
        if (answerQuestion2 != null && answerQuestion2.answer?.stringValue != "0") {
            return true
        }

        return false
    }
}
