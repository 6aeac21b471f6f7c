/*
 * Handles a shutdown event received in the Error state. It moves the machine to Shutdown with the
 * ShowShutdown side effect, which TransitionLogger maps to showShutdown.
 */
package app.renrario.views

import app.renrario.views.DeviceConnectedStateMachine.Event
import app.renrario.views.DeviceConnectedStateMachine.SideEffect
import app.renrario.views.DeviceConnectedStateMachine.State

import com.tinder.StateMachine

internal class ErrorShutdownTransition(
    private val builder: StateMachine.GraphBuilder<State, Event, SideEffect>.StateDefinitionBuilder<State.Error>
) : (State.Error, Event.OnShutdown) -> StateMachine.Graph.State.TransitionTo<State, SideEffect> {
    override fun invoke(
        from: State.Error,
        event: Event.OnShutdown
    ): StateMachine.Graph.State.TransitionTo<State, SideEffect> {
        // transitionTo is a member of the builder, so the call runs inside with(builder) to reach
        // it.
        return with(builder) { from.transitionTo(State.Shutdown, SideEffect.ShowShutdown) }
    }
}
