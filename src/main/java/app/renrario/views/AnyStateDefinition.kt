/*
 * Registers handlers for five events (idle, no load, treatment, shutdown and error) on a state
 * definition typed on the base State. Each handler gets this builder so it can build its own
 * transition.
 */
package app.renrario.views

import app.renrario.views.DeviceConnectedStateMachine.Event
import app.renrario.views.DeviceConnectedStateMachine.SideEffect
import app.renrario.views.DeviceConnectedStateMachine.State

import com.tinder.StateMachine

internal object AnyStateDefinition :
    (StateMachine.GraphBuilder<State, Event, SideEffect>.StateDefinitionBuilder<State>) -> Unit {
    override fun invoke(
        builder: StateMachine.GraphBuilder<State, Event, SideEffect>.StateDefinitionBuilder<State>
    ) {
        // Inside with(builder), this is the builder, so each handler is bound to the same
        // definition it is registered on.
        with(builder) {
            on<Event.OnIdle>(AnyStateOnIdle(this))
            on<Event.OnNoLoad>(AnyStateOnNoLoad(this))
            on<Event.OnTreatment>(AnyStateOnTreatment(this))
            on<Event.OnShutdown>(AnyStateOnShutdown(this))
            on<Event.OnError>(AnyStateOnError(this))
        }
    }
}
