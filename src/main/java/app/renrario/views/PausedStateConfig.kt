package app.renrario.views

import app.renrario.views.DeviceConnectedStateMachine.Event
import app.renrario.views.DeviceConnectedStateMachine.SideEffect
import app.renrario.views.DeviceConnectedStateMachine.State
import com.tinder.StateMachine

/**
 * Configures the Paused state with inline handlers for five event types, each returning a
 * transition to a fixed target state paired with its matching display side effect.
 */
object PausedStateConfig: Function1<StateMachine.GraphBuilder<State, Event, SideEffect>.StateDefinitionBuilder<State.Paused>, Unit> {
    override fun invoke(stateBuilder: StateMachine.GraphBuilder<State, Event, SideEffect>.StateDefinitionBuilder<State.Paused>) {
        // transitionTo is a member extension of the builder; the Paused receiver of each lambda is the source state
        stateBuilder.on<Event.OnIdle> {
            // Every handler follows this pattern: the target state and side effect are constant,
            // so the outcome depends only on the event type.
            with(stateBuilder) { transitionTo(State.Idle, SideEffect.ShowIdle) }
        }

        stateBuilder.on<Event.OnNoLoad> {
            with(stateBuilder) { transitionTo(State.NoLoad, SideEffect.ShowNoLoad) }
        }

        // Treatment is entered at its Clean sub-state, as with the other treatment handlers in
        // this package.
        stateBuilder.on<Event.OnTreatment> {
            with(stateBuilder) { transitionTo(State.InTreatment.Clean, SideEffect.InTreatment.ShowClean) }
        }

        stateBuilder.on<Event.OnShutdown> {
            with(stateBuilder) { transitionTo(State.Shutdown, SideEffect.ShowShutdown) }
        }

        // No handler is registered for Event.OnPaused, so this state defines no transition for a
        // repeated pause event.
        stateBuilder.on<Event.OnError> {
            with(stateBuilder) { transitionTo(State.Error, SideEffect.ShowError) }
        }
    }
}
