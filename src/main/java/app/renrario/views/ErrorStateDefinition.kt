/*
 * Defines the Error state's outgoing transitions. Only OnShutdown is handled here, and the work is
 * passed to ErrorShutdownTransition.
 */
package app.renrario.views

import app.renrario.views.DeviceConnectedStateMachine.Event
import app.renrario.views.DeviceConnectedStateMachine.SideEffect
import app.renrario.views.DeviceConnectedStateMachine.State

import com.tinder.StateMachine

internal object ErrorStateDefinition :
    (StateMachine.GraphBuilder<State, Event, SideEffect>.StateDefinitionBuilder<State.Error>) -> Unit {
    override fun invoke(
        builder: StateMachine.GraphBuilder<State, Event, SideEffect>.StateDefinitionBuilder<State.Error>
    ) {
        with(builder) {
            // Passing this gives the handler the Error-typed builder, which it needs in order to
            // call transitionTo.
            on<Event.OnShutdown>(ErrorShutdownTransition(this))
        }
    }
}
