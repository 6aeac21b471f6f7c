/*
 * Handles OnTreatmentNoRelaxation by staying inside the InTreatment family. It moves to
 * State.InTreatment.NoRelaxation and emits SideEffect.InTreatment.ShowNoRelaxation, so it works as
 * an on(...) handler for the builder it wraps.
 */
package app.renrario.views

import app.renrario.views.DeviceConnectedStateMachine.Event
import app.renrario.views.DeviceConnectedStateMachine.SideEffect
import app.renrario.views.DeviceConnectedStateMachine.State
import com.tinder.StateMachine

internal class InTreatmentNoRelaxationHandler(private val stateBuilder: StateMachine.GraphBuilder<State,
        Event, SideEffect>.StateDefinitionBuilder<State.InTreatment>) : (State.InTreatment, Event.OnTreatmentNoRelaxation) -> StateMachine.Graph.State.TransitionTo<State, SideEffect> {
    override fun invoke(_inTreatmentState: State.InTreatment, _onNoRelaxationEvent: Event.OnTreatmentNoRelaxation): StateMachine.Graph.State.TransitionTo<State, SideEffect> {
        return with(stateBuilder) {
            // The current state serves only as the receiver that the builder's transitionTo
            // extension needs, and the event is not read.
            _inTreatmentState.transitionTo(State.InTreatment.NoRelaxation,
                    SideEffect.InTreatment.ShowNoRelaxation)
        }
    }
}
