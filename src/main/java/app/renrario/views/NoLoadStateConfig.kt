/*
 * Configures the NoLoad state by registering one handler per event type on the given state
 * builder. Each handler is a separate transition object constructed with that same builder, so the
 * transitions it produces belong to this NoLoad definition.
 */
package app.renrario.views

import app.renrario.views.DeviceConnectedStateMachine.Event
import app.renrario.views.DeviceConnectedStateMachine.SideEffect
import app.renrario.views.DeviceConnectedStateMachine.State
import com.tinder.StateMachine

object NoLoadStateConfig: Function1<StateMachine.GraphBuilder<State, Event, SideEffect>.StateDefinitionBuilder<State.NoLoad>, Unit> {
    override fun invoke(stateBuilder: StateMachine.GraphBuilder<State, Event, SideEffect>.StateDefinitionBuilder<State.NoLoad>) {
        // Five event types get handlers here; Event.OnNoLoad is not among them, so this state
        // defines no transition for it.
        stateBuilder.on<Event.OnPaused>(NoLoadOnPausedTransition(stateBuilder))

        stateBuilder.on<Event.OnTreatment>(NoLoadOnTreatmentTransition(stateBuilder))

        stateBuilder.on<Event.OnIdle>(NoLoadOnIdleTransition(stateBuilder))

        stateBuilder.on<Event.OnShutdown>(NoLoadOnShutdownTransition(stateBuilder))

        stateBuilder.on<Event.OnError>(NoLoadOnErrorTransition(stateBuilder))
    }
}
