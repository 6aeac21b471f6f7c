/*
 * Handles OnNoLoad during treatment by moving to the top-level State.NoLoad and emitting
 * ShowNoLoad. It is a function object, built around the state definition builder whose
 * transitionTo it calls.
 */
package app.renrario.views

import app.renrario.views.DeviceConnectedStateMachine.Event
import app.renrario.views.DeviceConnectedStateMachine.SideEffect
import app.renrario.views.DeviceConnectedStateMachine.State
import com.tinder.StateMachine

internal class InTreatmentNoLoadHandler(private val stateBuilder: StateMachine.GraphBuilder<State,
        Event, SideEffect>.StateDefinitionBuilder<State.InTreatment>) : (State.InTreatment, Event.OnNoLoad) -> StateMachine.Graph.State.TransitionTo<State, SideEffect> {
    override fun invoke(_inTreatmentState: State.InTreatment, _onNoLoadEvent: Event.OnNoLoad): StateMachine.Graph.State.TransitionTo<State, SideEffect> {
        // The result does not depend on the event's contents.
        return with(stateBuilder) { _inTreatmentState.transitionTo(State.NoLoad, SideEffect.ShowNoLoad) }
    }
}
