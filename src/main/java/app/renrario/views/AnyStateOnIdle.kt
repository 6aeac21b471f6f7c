/*
 * Builds the transition from any state to State.Idle with SideEffect.ShowIdle on an OnIdle event;
 * the builder's type parameter is the base State, so no single source state is assumed.
 */
package app.renrario.views

import app.renrario.views.DeviceConnectedStateMachine.Event
import app.renrario.views.DeviceConnectedStateMachine.SideEffect
import app.renrario.views.DeviceConnectedStateMachine.State
import com.tinder.StateMachine

class AnyStateOnIdle(private val stateBuilder: StateMachine.GraphBuilder<State, Event, SideEffect>.StateDefinitionBuilder<State>): Function2<State, Event.OnIdle, StateMachine.Graph.State.TransitionTo<State, SideEffect>> {
    override fun invoke(fromState: State, event: Event.OnIdle): StateMachine.Graph.State.TransitionTo<State, SideEffect> {
        // fromState becomes the receiver of transitionTo, which only the builder scope provides.
        return with(stateBuilder) { fromState.transitionTo(State.Idle, SideEffect.ShowIdle) }
    }
}
