/*
 * Maps an OnNoLoad event during the questionnaire to the NoLoad state, which lies outside
 * InTreatment, with the ShowNoLoad side effect.
 */
package app.renrario.views

import com.tinder.StateMachine

internal class QuestionnaireNoLoadTransition(
    private val stateBuilder: QuestionnaireBuilder,
) : (DeviceConnectedStateMachine.State.InTreatment.Questionnaire, DeviceConnectedStateMachine.Event.OnNoLoad) -> StateMachine.Graph.State.TransitionTo<DeviceConnectedStateMachine.State, DeviceConnectedStateMachine.SideEffect> {
    override fun invoke(state: DeviceConnectedStateMachine.State.InTreatment.Questionnaire, event: DeviceConnectedStateMachine.Event.OnNoLoad): StateMachine.Graph.State.TransitionTo<
            DeviceConnectedStateMachine.State, DeviceConnectedStateMachine.SideEffect> {
        // Builds the transition value from the current Questionnaire state, and the machine
        // applies it once the handler returns.
        return with(stateBuilder) {
            state.transitionTo(
                DeviceConnectedStateMachine.State.NoLoad,
                DeviceConnectedStateMachine.SideEffect.ShowNoLoad
            )
        }
    }
}
