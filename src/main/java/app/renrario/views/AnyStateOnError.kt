/*
 * Builds the transition from any state to State.Error with SideEffect.ShowError on an OnError
 * event; the builder is typed over the base State, so the handler is not tied to one source state.
 */
package app.renrario.views

import app.renrario.views.DeviceConnectedStateMachine.Event
import app.renrario.views.DeviceConnectedStateMachine.SideEffect
import app.renrario.views.DeviceConnectedStateMachine.State
import com.tinder.StateMachine

class AnyStateOnError(private val stateBuilder: StateMachine.GraphBuilder<State, Event, SideEffect>.StateDefinitionBuilder<State>) : Function2<State, Event.OnError, StateMachine.Graph.State.TransitionTo<State, SideEffect>> {
    override fun invoke(fromState: State, event: Event.OnError): StateMachine.Graph.State.TransitionTo<State, SideEffect> {
        // The with block brings the builder's transitionTo into scope so it can be called on
        // fromState.
        return with(stateBuilder) { fromState.transitionTo(State.Error, SideEffect.ShowError) }
    }
}
