/*
 * Builds the transition from any state to State.NoLoad with SideEffect.ShowNoLoad on an OnNoLoad
 * event; the builder is typed over the base State rather than one concrete source state.
 */
package app.renrario.views

import app.renrario.views.DeviceConnectedStateMachine.Event
import app.renrario.views.DeviceConnectedStateMachine.SideEffect
import app.renrario.views.DeviceConnectedStateMachine.State
import com.tinder.StateMachine

class AnyStateOnNoLoad(private val stateBuilder: StateMachine.GraphBuilder<State, Event, SideEffect>.StateDefinitionBuilder<State>) : Function2<State, Event.OnNoLoad, StateMachine.Graph.State.TransitionTo<State, SideEffect>> {
    override fun invoke(fromState: State, event: Event.OnNoLoad): StateMachine.Graph.State.TransitionTo<State, SideEffect> {
        // Calling transitionTo inside with(stateBuilder) lets fromState act as the source of the
        // returned TransitionTo.
        return with(stateBuilder) { fromState.transitionTo(State.NoLoad, SideEffect.ShowNoLoad) }
    }
}
