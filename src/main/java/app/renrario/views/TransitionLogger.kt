/*
 * Observes each transition the machine reports and logs its source state and event by class name.
 * For valid transitions it picks the machine's show method that matches the side effect. That
 * method is not run inline. It is posted to the binding's root view, so it runs later on the
 * thread that handles that view's messages.
 */
package app.renrario.views

import app.renrario.logs.LogCategory
import app.renrario.logs.logD
import app.renrario.views.DeviceConnectedStateMachine.Event
import app.renrario.views.DeviceConnectedStateMachine.SideEffect
import app.renrario.views.DeviceConnectedStateMachine.State

import com.tinder.StateMachine

/**
 * Holds the machine so the listener can reach both its binding root view and its show methods.
 */
internal class TransitionLogger(
    private val machine: DeviceConnectedStateMachine
) : (StateMachine.Transition<State, Event, SideEffect>) -> Unit {
    override fun invoke(transition: StateMachine.Transition<State, Event, SideEffect>) {
        // Logs every transition, valid or not. simpleName gives only the class name, for example
        // Error rather than the full nested name.
        logD(
            LogCategory.UI,
            "State from ${transition.fromState.javaClass.simpleName} with event ${transition.event.javaClass.simpleName}"
        )
        // Invalid transitions carry no side effect, so for them only the log line is written.
        if (transition is StateMachine.Transition.Valid) {
            // Run the side effect's UI update on the view's message queue.
            with(machine.binding.root) {
                // A delay of 0 still queues the runnable instead of running it now.
                postDelayed({
                    with(machine) {
                        // sideEffect is nullable on a valid transition. For example, ShowShutdown
                        // from ErrorShutdownTransition selects showShutdown.
                        val show: () -> Unit = when (transition.sideEffect) {
                            is SideEffect.ShowError -> {
                                machine::showError
                            }
                            is SideEffect.ShowIdle -> {
                                machine::showIdle
                            }
                            is SideEffect.InTreatment.ShowClean -> {
                                machine::showInTreatment
                            }
                            is SideEffect.InTreatment.ShowNoRelaxation -> {
                                machine::showInTreatmentNoRelaxation
                            }
                            is SideEffect.InTreatment.ShowNoRelaxationNoTooltip -> {
                                machine::showInTreatmentNoRelaxationNoTooltip
                            }
                            is SideEffect.InTreatment.ShowRelaxationVideo -> {
                                machine::showRelaxationVideo
                            }
                            is SideEffect.InTreatment.ShowQuestionnaire -> {
                                machine::showQuestionnaire
                            }
                            is SideEffect.ShowNoLoad -> {
                                machine::showNoLoad
                            }
                            is SideEffect.ShowPause -> {
                                machine::showPause
                            }
                            is SideEffect.ShowShutdown -> {
                                machine::showShutdown
                            }
                            is SideEffect.ShowPausedInTreatment -> {
                                machine::showPausedInTreatment
                            }
                            else -> {
                                machine::showIdle
                            }
                        }
                        // The chosen method runs once, on the view's thread.
                        show()
                    }
                }, 0)
            }
        }
    }
}
