/*
 * Supplies the Shutdown state's definition as an empty builder block, so this definition adds no
 * event handlers.
 */
package app.renrario.views

import app.renrario.views.DeviceConnectedStateMachine.Event
import app.renrario.views.DeviceConnectedStateMachine.SideEffect
import app.renrario.views.DeviceConnectedStateMachine.State

import com.tinder.StateMachine

internal object ShutdownStateDefinition :
    (StateMachine.GraphBuilder<State, Event, SideEffect>.StateDefinitionBuilder<State.Shutdown>) -> Unit {
    /**
     * The builder is typed on State.Shutdown, so any handler added inside the block would receive
     * that state as its source.
     */
    override fun invoke(
        builder: StateMachine.GraphBuilder<State, Event, SideEffect>.StateDefinitionBuilder<State.Shutdown>
    ) {
        // Shutdown is terminal: no transitions leave it.
        with(builder) {
        }
    }
}
