/*
 * Defines how the Idle state of the device-connected Tinder state machine answers events:
 * treatment, shutdown, error and pause events move it to a new state with a matching side effect,
 * while OnIdle keeps it in Idle.
 */
package app.renrario.views

import com.tinder.StateMachine

/**
 * This is the builder scope for Idle's definition, and its transitionTo and dontTransition need it
 * as their dispatch receiver.
 */
private typealias IdleBuilder = StateMachine.GraphBuilder<DeviceConnectedStateMachine.State, DeviceConnectedStateMachine.Event, DeviceConnectedStateMachine.SideEffect>.StateDefinitionBuilder<DeviceConnectedStateMachine.State.Idle>

internal object IdleStateInitializer :
    (IdleBuilder) -> Unit {
    // The builder arrives as a plain parameter rather than a receiver, so each handler wraps its
    // call in with(builder) to reach those member extensions.
    override fun invoke(builder: IdleBuilder) {
        builder.on<DeviceConnectedStateMachine.Event.OnTreatment> {
            with(builder) { transitionTo(DeviceConnectedStateMachine.State.InTreatment.Clean, DeviceConnectedStateMachine.SideEffect.InTreatment.ShowClean) }
        }
        builder.on<DeviceConnectedStateMachine.Event.OnIdle> {
            // Stays in Idle yet still yields the ShowIdle side effect.
            with(builder) { dontTransition(DeviceConnectedStateMachine.SideEffect.ShowIdle) }
        }
        builder.on<DeviceConnectedStateMachine.Event.OnShutdown> {
            with(builder) { transitionTo(DeviceConnectedStateMachine.State.Shutdown, DeviceConnectedStateMachine.SideEffect.ShowShutdown) }
        }
        builder.on<DeviceConnectedStateMachine.Event.OnError> {
            with(builder) { transitionTo(DeviceConnectedStateMachine.State.Error, DeviceConnectedStateMachine.SideEffect.ShowError) }
        }
        builder.on<DeviceConnectedStateMachine.Event.OnPaused> {
            with(builder) { transitionTo(DeviceConnectedStateMachine.State.Paused, DeviceConnectedStateMachine.SideEffect.ShowPausedInTreatment) }
        }
    }
}
