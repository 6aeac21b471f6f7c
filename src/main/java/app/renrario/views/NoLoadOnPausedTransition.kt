/*
 * Handles a pause event in the NoLoad state by moving the machine to Paused and emitting
 * ShowPause.
 */
package app.renrario.views

import com.tinder.StateMachine

/**
 * Implements the function type that on<OnPaused>() accepts. It holds the NoLoad builder so the
 * transition can be built inside its DSL scope.
 */
internal class NoLoadOnPausedTransition(private val stateBuilder: StateMachine.GraphBuilder<DeviceConnectedStateMachine.State, DeviceConnectedStateMachine.Event, DeviceConnectedStateMachine.SideEffect>.StateDefinitionBuilder<DeviceConnectedStateMachine.State.NoLoad>):
    (DeviceConnectedStateMachine.State.NoLoad, DeviceConnectedStateMachine.Event.OnPaused) -> StateMachine.Graph.State.TransitionTo<DeviceConnectedStateMachine.State, DeviceConnectedStateMachine.SideEffect>
{
    override fun invoke(state: DeviceConnectedStateMachine.State.NoLoad, event: DeviceConnectedStateMachine.Event.OnPaused): StateMachine.Graph.State.TransitionTo<DeviceConnectedStateMachine.State, DeviceConnectedStateMachine.SideEffect> {
        // The with() block is needed because transitionTo only exists as a member of the builder;
        // the event carries nothing used here.
        return with(stateBuilder) { state.transitionTo(DeviceConnectedStateMachine.State.Paused, DeviceConnectedStateMachine.SideEffect.ShowPause) }
    }
}
