/*
 * Handles a shutdown event in the NoLoad state by moving the machine to Shutdown and emitting
 * ShowShutdown.
 */
package app.renrario.views

import com.tinder.StateMachine

/**
 * Implements the function type that on<OnShutdown>() accepts. It keeps the NoLoad builder so that
 * transitionTo is callable.
 */
internal class NoLoadOnShutdownTransition(private val stateBuilder: StateMachine.GraphBuilder<DeviceConnectedStateMachine.State, DeviceConnectedStateMachine.Event, DeviceConnectedStateMachine.SideEffect>.StateDefinitionBuilder<DeviceConnectedStateMachine.State.NoLoad>):
    (DeviceConnectedStateMachine.State.NoLoad, DeviceConnectedStateMachine.Event.OnShutdown) -> StateMachine.Graph.State.TransitionTo<DeviceConnectedStateMachine.State, DeviceConnectedStateMachine.SideEffect>
{
    override fun invoke(state: DeviceConnectedStateMachine.State.NoLoad, event: DeviceConnectedStateMachine.Event.OnShutdown): StateMachine.Graph.State.TransitionTo<DeviceConnectedStateMachine.State, DeviceConnectedStateMachine.SideEffect> {
        // transitionTo resolves only inside the builder's scope, hence with(stateBuilder); the
        // event's fields are not consulted.
        return with(stateBuilder) { state.transitionTo(DeviceConnectedStateMachine.State.Shutdown, DeviceConnectedStateMachine.SideEffect.ShowShutdown) }
    }
}
