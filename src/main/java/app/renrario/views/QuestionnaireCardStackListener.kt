/*
 * Adapts a card callback taking an index and questionnaire feedback by passing both unchanged to
 * the state machine's onCardDisappeared.
 */
package app.renrario.views

import app.renrario.model.UserQuestionnaireFeedback

internal class QuestionnaireCardStackListener(
    private val receiver: DeviceConnectedStateMachine,
) : (Int, UserQuestionnaireFeedback) -> Unit {
    override fun invoke(index: Int, userQuestionnaireFeedback: UserQuestionnaireFeedback) {
        receiver.onCardDisappeared(index, userQuestionnaireFeedback)
    }
}
