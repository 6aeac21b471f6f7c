/*
 * Builds the transition from Questionnaire to Clean as a function object. Its (state, event)
 * signature matches the handler type that the builder's on<OnTreatment> takes, because Kotlin
 * treats a receiver lambda and one with an extra first parameter alike.
 */
package app.renrario.views

import com.tinder.StateMachine

/**
 * Every Questionnaire transition class here takes this builder.
 */
internal typealias QuestionnaireBuilder = StateMachine.GraphBuilder<DeviceConnectedStateMachine.State, DeviceConnectedStateMachine.Event, DeviceConnectedStateMachine.SideEffect>.StateDefinitionBuilder<DeviceConnectedStateMachine.State.InTreatment.Questionnaire>

internal class QuestionnaireCleanTransition(
    private val stateBuilder: QuestionnaireBuilder,
) : (DeviceConnectedStateMachine.State.InTreatment.Questionnaire, DeviceConnectedStateMachine.Event.OnTreatment) -> StateMachine.Graph.State.TransitionTo<DeviceConnectedStateMachine.State, DeviceConnectedStateMachine.SideEffect> {
    override fun invoke(state: DeviceConnectedStateMachine.State.InTreatment.Questionnaire, event: DeviceConnectedStateMachine.Event.OnTreatment): StateMachine.Graph.State.TransitionTo<
            DeviceConnectedStateMachine.State, DeviceConnectedStateMachine.SideEffect> {
        // with(stateBuilder) supplies the builder as dispatch receiver, which transitionTo needs
        // alongside the state as its extension receiver.
        return with(stateBuilder) {
            state.transitionTo(
                DeviceConnectedStateMachine.State.InTreatment.Clean,
                DeviceConnectedStateMachine.SideEffect.InTreatment.ShowClean
            )
        }
    }
}
