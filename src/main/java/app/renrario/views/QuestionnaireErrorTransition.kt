/*
 * Given the Questionnaire state and an OnError event, this function object leaves the
 * questionnaire for Error and emits ShowError.
 */
package app.renrario.views

import com.tinder.StateMachine

internal class QuestionnaireErrorTransition(
    private val stateBuilder: QuestionnaireBuilder,
) : (DeviceConnectedStateMachine.State.InTreatment.Questionnaire, DeviceConnectedStateMachine.Event.OnError) -> StateMachine.Graph.State.TransitionTo<DeviceConnectedStateMachine.State, DeviceConnectedStateMachine.SideEffect> {
    override fun invoke(state: DeviceConnectedStateMachine.State.InTreatment.Questionnaire, event: DeviceConnectedStateMachine.Event.OnError): StateMachine.Graph.State.TransitionTo<
            DeviceConnectedStateMachine.State, DeviceConnectedStateMachine.SideEffect> {
        // This follows the clean transition's pattern: the builder scope supplies transitionTo,
        // and state is its extension receiver.
        return with(stateBuilder) {
            state.transitionTo(
                DeviceConnectedStateMachine.State.Error,
                DeviceConnectedStateMachine.SideEffect.ShowError
            )
        }
    }
}
