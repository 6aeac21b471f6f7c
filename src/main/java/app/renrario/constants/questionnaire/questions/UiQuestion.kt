/*
 * Contract pairing a question's UI model with its list of selectable answers.
 */
package app.renrario.constants.questionnaire.questions

import app.renrario.uimodels.QuestionnaireAnswer
import app.renrario.uimodels.UIQuestionnaire

/**
 * UI model for questions
 */
interface UiQuestion {

    val questionModel: UIQuestionnaire

    val answers: List<QuestionnaireAnswer>
}
