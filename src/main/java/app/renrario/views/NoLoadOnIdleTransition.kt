/*
 * Handles an idle event in the NoLoad state by moving the machine to Idle and emitting ShowIdle.
 */
package app.renrario.views

import com.tinder.StateMachine

/**
 * Implements the (state, event) function type that on<OnIdle>() accepts. It holds the NoLoad
 * builder whose scope transitionTo needs.
 */
internal class NoLoadOnIdleTransition(private val stateBuilder: StateMachine.GraphBuilder<DeviceConnectedStateMachine.State, DeviceConnectedStateMachine.Event, DeviceConnectedStateMachine.SideEffect>.StateDefinitionBuilder<DeviceConnectedStateMachine.State.NoLoad>):
    (DeviceConnectedStateMachine.State.NoLoad, DeviceConnectedStateMachine.Event.OnIdle) -> StateMachine.Graph.State.TransitionTo<DeviceConnectedStateMachine.State, DeviceConnectedStateMachine.SideEffect>
{
    override fun invoke(state: DeviceConnectedStateMachine.State.NoLoad, event: DeviceConnectedStateMachine.Event.OnIdle): StateMachine.Graph.State.TransitionTo<DeviceConnectedStateMachine.State, DeviceConnectedStateMachine.SideEffect> {
        // Entering the builder's scope with with() makes transitionTo callable on state; the event
        // itself is ignored.
        return with(stateBuilder) { state.transitionTo(DeviceConnectedStateMachine.State.Idle, DeviceConnectedStateMachine.SideEffect.ShowIdle) }
    }
}
