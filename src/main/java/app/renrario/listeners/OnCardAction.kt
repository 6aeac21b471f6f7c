package app.renrario.listeners

import app.renrario.model.UserQuestionnaireFeedback
import app.renrario.uimodels.Questionnaire

/** What a questionnaire card reports to its screen. */
interface OnCardAction {
    /** The user picked (or cleared) an answer on the card at index. */
    fun onAnswered(userQuestionnaireFeedback: UserQuestionnaireFeedback, index: Int)

    /** The card's Next button was tapped; screens without one ignore it. */
    fun onNext(questionnaire: Questionnaire, position: Int) {}
}
