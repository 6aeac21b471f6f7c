/*
 * Builds the transition from any state into treatment on an OnTreatment event; the builder is
 * typed over the base State, so the handler is not bound to one source state.
 */
package app.renrario.views

import app.renrario.views.DeviceConnectedStateMachine.Event
import app.renrario.views.DeviceConnectedStateMachine.SideEffect
import app.renrario.views.DeviceConnectedStateMachine.State
import com.tinder.StateMachine

class AnyStateOnTreatment(private val stateBuilder: StateMachine.GraphBuilder<State, Event, SideEffect>.StateDefinitionBuilder<State>) : Function2<State, Event.OnTreatment, StateMachine.Graph.State.TransitionTo<State, SideEffect>> {
    override fun invoke(fromState: State, event: Event.OnTreatment): StateMachine.Graph.State.TransitionTo<State, SideEffect> {
        // Treatment is always entered at its Clean sub-state, paired with the matching
        // InTreatment.ShowClean side effect.
        return with(stateBuilder) { fromState.transitionTo(State.InTreatment.Clean, SideEffect.InTreatment.ShowClean) }
    }
}
