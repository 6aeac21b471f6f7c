/*
 * Handles OnQuestionnaire during treatment by moving to State.InTreatment.Questionnaire and
 * emitting ShowQuestionnaire. That target is the state whose outgoing transitions
 * QuestionnaireStateConfig registers.
 */
package app.renrario.views

import app.renrario.views.DeviceConnectedStateMachine.Event
import app.renrario.views.DeviceConnectedStateMachine.SideEffect
import app.renrario.views.DeviceConnectedStateMachine.State
import com.tinder.StateMachine

internal class InTreatmentQuestionnaireHandler(private val stateBuilder: StateMachine.GraphBuilder<State,
        Event, SideEffect>.StateDefinitionBuilder<State.InTreatment>) : (State.InTreatment, Event.OnQuestionnaire) -> StateMachine.Graph.State.TransitionTo<State, SideEffect> {
    override fun invoke(_inTreatmentState: State.InTreatment, _onQuestionnaireEvent: Event.OnQuestionnaire): StateMachine.Graph.State.TransitionTo<State, SideEffect> {
        // with(stateBuilder) is needed because transitionTo is an extension defined on the
        // builder, and the event is not read.
        return with(stateBuilder) {
            _inTreatmentState.transitionTo(State.InTreatment.Questionnaire,
                    SideEffect.InTreatment.ShowQuestionnaire)
        }
    }
}
