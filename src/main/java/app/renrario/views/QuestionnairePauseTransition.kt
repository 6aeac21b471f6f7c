/*
 * Moves the questionnaire to Paused with the ShowPause side effect when an OnPaused event arrives.
 */
package app.renrario.views

import com.tinder.StateMachine

internal class QuestionnairePauseTransition(
    private val stateBuilder: QuestionnaireBuilder,
) : (DeviceConnectedStateMachine.State.InTreatment.Questionnaire, DeviceConnectedStateMachine.Event.OnPaused) -> StateMachine.Graph.State.TransitionTo<DeviceConnectedStateMachine.State, DeviceConnectedStateMachine.SideEffect> {
    override fun invoke(state: DeviceConnectedStateMachine.State.InTreatment.Questionnaire, event: DeviceConnectedStateMachine.Event.OnPaused): StateMachine.Graph.State.TransitionTo<
            DeviceConnectedStateMachine.State, DeviceConnectedStateMachine.SideEffect> {
        // This emits ShowPause, whereas Idle's OnPaused handler emits ShowPausedInTreatment for
        // the same Paused target, so the side effect tells which state the pause came from.
        return with(stateBuilder) {
            state.transitionTo(
                DeviceConnectedStateMachine.State.Paused,
                DeviceConnectedStateMachine.SideEffect.ShowPause
            )
        }
    }
}
