/*
 * Builds the transition from any state to State.Shutdown with SideEffect.ShowShutdown on an
 * OnShutdown event; the builder is typed over the base State, so the handler fits any source
 * state.
 */
package app.renrario.views

import app.renrario.views.DeviceConnectedStateMachine.Event
import app.renrario.views.DeviceConnectedStateMachine.SideEffect
import app.renrario.views.DeviceConnectedStateMachine.State
import com.tinder.StateMachine

class AnyStateOnShutdown(private val stateBuilder: StateMachine.GraphBuilder<State, Event, SideEffect>.StateDefinitionBuilder<State>) : Function2<State, Event.OnShutdown, StateMachine.Graph.State.TransitionTo<State, SideEffect>> {
    override fun invoke(fromState: State, event: Event.OnShutdown): StateMachine.Graph.State.TransitionTo<State, SideEffect> {
        // transitionTo exists only within the builder's scope, hence the with block around the
        // call on fromState.
        return with(stateBuilder) { fromState.transitionTo(State.Shutdown, SideEffect.ShowShutdown) }
    }
}
