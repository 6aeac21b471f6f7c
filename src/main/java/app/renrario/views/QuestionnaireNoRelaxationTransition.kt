/*
 * Handles OnTreatmentNoRelaxation during the questionnaire by moving to the NoRelaxation substate
 * and emitting ShowNoRelaxation.
 */
package app.renrario.views

import com.tinder.StateMachine

internal class QuestionnaireNoRelaxationTransition(
    private val stateBuilder: QuestionnaireBuilder
) : (DeviceConnectedStateMachine.State.InTreatment.Questionnaire, DeviceConnectedStateMachine.Event.OnTreatmentNoRelaxation) -> StateMachine.Graph.State.TransitionTo<DeviceConnectedStateMachine.State, DeviceConnectedStateMachine.SideEffect> {
    override fun invoke(state: DeviceConnectedStateMachine.State.InTreatment.Questionnaire, event: DeviceConnectedStateMachine.Event.OnTreatmentNoRelaxation): StateMachine.Graph.State.TransitionTo<
            DeviceConnectedStateMachine.State, DeviceConnectedStateMachine.SideEffect> {
        // Both the target and the side effect sit under InTreatment, unlike the Error, NoLoad and
        // Paused targets chosen by the sibling classes.
        return with(stateBuilder) {
            state.transitionTo(
                DeviceConnectedStateMachine.State.InTreatment.NoRelaxation,
                DeviceConnectedStateMachine.SideEffect.InTreatment.ShowNoRelaxation
            )
        }
    }
}
