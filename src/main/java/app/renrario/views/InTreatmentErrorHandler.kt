/*
 * Turns an OnError event that arrives during treatment into a move to State.Error with the
 * ShowError side effect. It is a plain two-argument function, so it fits the S.(E) handler type
 * that the Tinder StateMachine on(...) call accepts.
 */
package app.renrario.views

import app.renrario.views.DeviceConnectedStateMachine.Event
import app.renrario.views.DeviceConnectedStateMachine.SideEffect
import app.renrario.views.DeviceConnectedStateMachine.State
import com.tinder.StateMachine

internal class InTreatmentErrorHandler(private val stateBuilder: StateMachine.GraphBuilder<State,
        Event, SideEffect>.StateDefinitionBuilder<State.InTreatment>) : (State.InTreatment, Event.OnError) -> StateMachine.Graph.State.TransitionTo<State, SideEffect> {
    override fun invoke(_inTreatmentState: State.InTreatment, _onErrorEvent: Event.OnError): StateMachine.Graph.State.TransitionTo<State, SideEffect> {
        // with(stateBuilder) brings the builder's transitionTo member extension into scope, and
        // the event's fields are not read.
        return with(stateBuilder) { _inTreatmentState.transitionTo(State.Error, SideEffect.ShowError) }
    }
}
