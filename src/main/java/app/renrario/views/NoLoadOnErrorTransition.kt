/*
 * Handles an error event in the NoLoad state by moving the machine to Error and emitting
 * ShowError.
 */
package app.renrario.views

import com.tinder.StateMachine

/**
 * Implements the two-argument function type that on<OnError>() accepts. It keeps the NoLoad
 * builder so that transitionTo can be reached.
 */
internal class NoLoadOnErrorTransition(private val stateBuilder: StateMachine.GraphBuilder<DeviceConnectedStateMachine.State, DeviceConnectedStateMachine.Event, DeviceConnectedStateMachine.SideEffect>.StateDefinitionBuilder<DeviceConnectedStateMachine.State.NoLoad>):
    (DeviceConnectedStateMachine.State.NoLoad, DeviceConnectedStateMachine.Event.OnError) -> StateMachine.Graph.State.TransitionTo<DeviceConnectedStateMachine.State, DeviceConnectedStateMachine.SideEffect>
{
    override fun invoke(state: DeviceConnectedStateMachine.State.NoLoad, event: DeviceConnectedStateMachine.Event.OnError): StateMachine.Graph.State.TransitionTo<DeviceConnectedStateMachine.State, DeviceConnectedStateMachine.SideEffect> {
        // transitionTo is a member extension of the builder, so it needs with(stateBuilder); the
        // event's contents are not read.
        return with(stateBuilder) { state.transitionTo(DeviceConnectedStateMachine.State.Error, DeviceConnectedStateMachine.SideEffect.ShowError) }
    }
}
