/*
 * Handles a treatment event in the NoLoad state by entering InTreatment.Clean and emitting
 * ShowClean. This is the route from NoLoad into the treatment states.
 */
package app.renrario.views

import com.tinder.StateMachine

/**
 * Implements the function type that on<OnTreatment>() accepts. It keeps the NoLoad builder for the
 * DSL scope.
 */
internal class NoLoadOnTreatmentTransition(private val stateBuilder: StateMachine.GraphBuilder<DeviceConnectedStateMachine.State, DeviceConnectedStateMachine.Event, DeviceConnectedStateMachine.SideEffect>.StateDefinitionBuilder<DeviceConnectedStateMachine.State.NoLoad>):
    (DeviceConnectedStateMachine.State.NoLoad, DeviceConnectedStateMachine.Event.OnTreatment) -> StateMachine.Graph.State.TransitionTo<DeviceConnectedStateMachine.State, DeviceConnectedStateMachine.SideEffect>
{
    override fun invoke(state: DeviceConnectedStateMachine.State.NoLoad, event: DeviceConnectedStateMachine.Event.OnTreatment): StateMachine.Graph.State.TransitionTo<DeviceConnectedStateMachine.State, DeviceConnectedStateMachine.SideEffect> {
        // The target is the Clean substate, not the InTreatment parent. After this transition,
        // events are handled by the InTreatment definition.
        return with(stateBuilder) { state.transitionTo(DeviceConnectedStateMachine.State.InTreatment.Clean, DeviceConnectedStateMachine.SideEffect.InTreatment.ShowClean) }
    }
}
