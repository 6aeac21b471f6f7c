/*
 * Maps OnPaused during treatment to the top-level State.Paused with the ShowPause side effect. It
 * is shaped as a (state, event) function so it can be given directly to on(...).
 */
package app.renrario.views

import app.renrario.views.DeviceConnectedStateMachine.Event
import app.renrario.views.DeviceConnectedStateMachine.SideEffect
import app.renrario.views.DeviceConnectedStateMachine.State
import com.tinder.StateMachine

internal class InTreatmentPausedHandler(private val stateBuilder: StateMachine.GraphBuilder<State,
        Event, SideEffect>.StateDefinitionBuilder<State.InTreatment>) : (State.InTreatment, Event.OnPaused) -> StateMachine.Graph.State.TransitionTo<State, SideEffect> {
    override fun invoke(_inTreatmentState: State.InTreatment, _onPausedEvent: Event.OnPaused): StateMachine.Graph.State.TransitionTo<State, SideEffect> {
        // Neither the state's data nor the event's data affects the chosen target.
        return with(stateBuilder) { _inTreatmentState.transitionTo(State.Paused, SideEffect.ShowPause) }
    }

}
