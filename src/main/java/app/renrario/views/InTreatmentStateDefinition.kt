/*
 * Defines how any InTreatment state reacts to events in the Tinder StateMachine graph, as a block
 * whose receiver is that state's StateDefinitionBuilder. Pause, no-load, questionnaire,
 * no-relaxation and error events go to handler objects built with this receiver. The remaining
 * events are inline transitions, each paired with a side effect.
 */
package app.renrario.views

import com.tinder.StateMachine

/**
 * The block is returned instead of run, so the graph can apply it later. Handler classes receive
 * the builder as `this`, so their transitionTo calls run in the same DSL scope as the inline
 * lambdas.
 */
internal fun DeviceConnectedInTreatmentStateDefinition(): StateMachine.GraphBuilder<DeviceConnectedStateMachine.State, DeviceConnectedStateMachine.Event, DeviceConnectedStateMachine.SideEffect>.StateDefinitionBuilder<DeviceConnectedStateMachine.State.InTreatment>.() -> Unit =
    {
        on<DeviceConnectedStateMachine.Event.OnPaused>(InTreatmentPausedHandler(this))

        on<DeviceConnectedStateMachine.Event.OnNoLoad>(InTreatmentNoLoadHandler(this))

        on<DeviceConnectedStateMachine.Event.OnQuestionnaire>(InTreatmentQuestionnaireHandler(this))

        on<DeviceConnectedStateMachine.Event.OnTreatmentNoRelaxation>(InTreatmentNoRelaxationHandler(this))

        on<DeviceConnectedStateMachine.Event.OnTreatmentNoRelaxationNoTooltip> {
            // Moves to another InTreatment substate; the side effect names the view for the target
            // state.
            transitionTo(DeviceConnectedStateMachine.State.InTreatment.NoRelaxationNoTooltip, DeviceConnectedStateMachine.SideEffect.InTreatment.ShowNoRelaxationNoTooltip)
        }

        on<DeviceConnectedStateMachine.Event.OnRelaxationVideo> {
            transitionTo(DeviceConnectedStateMachine.State.InTreatment.RelaxationVideo, DeviceConnectedStateMachine.SideEffect.InTreatment.ShowRelaxationVideo)
        }

        on<DeviceConnectedStateMachine.Event.OnRelaxationAudio> {
            transitionTo(DeviceConnectedStateMachine.State.InTreatment.RelaxationAudio, DeviceConnectedStateMachine.SideEffect.InTreatment.ShowRelaxationAudio)
        }

        on<DeviceConnectedStateMachine.Event.OnIdle> {
            // Idle and Shutdown leave the InTreatment family entirely, unlike the relaxation
            // events above.
            transitionTo(DeviceConnectedStateMachine.State.Idle, DeviceConnectedStateMachine.SideEffect.ShowIdle)
        }

        on<DeviceConnectedStateMachine.Event.OnShutdown> {
            transitionTo(DeviceConnectedStateMachine.State.Shutdown, DeviceConnectedStateMachine.SideEffect.ShowShutdown)
        }

        on<DeviceConnectedStateMachine.Event.OnError>(InTreatmentErrorHandler(this))
    }
