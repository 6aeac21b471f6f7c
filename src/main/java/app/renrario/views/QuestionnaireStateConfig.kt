/*
 * Registers, on the Questionnaire state's definition builder, where each event leads: back into
 * treatment, to pause, no-load, the relaxation variants, idle, shutdown or error. Each
 * on(any<E>()) matches every event of that class, whatever its fields. Events with no entry here,
 * such as OnQuestionnaire, get no transition from this config.
 */
package app.renrario.views

import app.renrario.views.DeviceConnectedStateMachine.Event
import app.renrario.views.DeviceConnectedStateMachine.SideEffect
import app.renrario.views.DeviceConnectedStateMachine.State
import com.tinder.StateMachine

/** Transitions out of the questionnaire shown during treatment. */
object QuestionnaireStateConfig : (StateMachine.GraphBuilder<State, Event, SideEffect>.StateDefinitionBuilder<State.InTreatment.Questionnaire>) -> Unit {
    override fun invoke(stateBuilder:
                        StateMachine.GraphBuilder<State, Event, SideEffect>.StateDefinitionBuilder<State.InTreatment.Questionnaire>) {
        with(stateBuilder) {
            // Five events go through transition classes built with this same builder. The rest use
            // inline lambdas whose receiver is the current Questionnaire state, which is what lets
            // transitionTo resolve inside with(stateBuilder).
            on(any<Event.OnTreatment>(), QuestionnaireCleanTransition(stateBuilder))
            on(any<Event.OnPaused>(), QuestionnairePauseTransition(stateBuilder))
            on(any<Event.OnNoLoad>(), QuestionnaireNoLoadTransition(stateBuilder))
            on(any<Event.OnTreatmentNoRelaxation>(), QuestionnaireNoRelaxationTransition(stateBuilder))
            on(any<Event.OnTreatmentNoRelaxationNoTooltip>()) {
                transitionTo(State.InTreatment.NoRelaxationNoTooltip,
                        SideEffect.InTreatment.ShowNoRelaxationNoTooltip)
            }
            on(any<Event.OnRelaxationVideo>()) {
                transitionTo(State.InTreatment.RelaxationVideo,
                        SideEffect.InTreatment.ShowRelaxationVideo)
            }
            on(any<Event.OnRelaxationAudio>()) {
                transitionTo(State.InTreatment.RelaxationAudio,
                        SideEffect.InTreatment.ShowRelaxationAudio)
            }

            // Idle and shutdown leave the in-treatment states entirely and use the top-level side
            // effects.
            on(any<Event.OnIdle>()) {
                transitionTo(State.Idle,
                        SideEffect.ShowIdle)
            }
            on(any<Event.OnShutdown>()) {
                transitionTo(State.Shutdown,
                        SideEffect.ShowShutdown)
            }
            on(any<Event.OnError>(), QuestionnaireErrorTransition(stateBuilder))

        }
    }
}
