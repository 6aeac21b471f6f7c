/*
 * Tracks the current onboarding phase, starting at preparation and moving one step for each
 * proceedToNextPhase call. setOnboardingPhase can jump straight to any phase.
 */
package app.renrario.utils.onboarding

import app.renrario.ble.enums.DeviceType

class OnboardingStateManager {
    var currentPhase: OnboardingState = OnboardingState.PreparationPhase
        private set

    /**
     * Nerivio goes preparation, tutorial, final, while Infinity adds the test phase before final.
     * From the tutorial, an unlisted device type stays where it is, and a final phase never
     * advances.
     */
    fun proceedToNextPhase(deviceType: DeviceType) {
        currentPhase = when (currentPhase) {
            is OnboardingState.PreparationPhase -> OnboardingState.TutorialPhase(deviceType)
            is OnboardingState.TutorialPhase -> determineNextPhaseAfterTutorial(deviceType)
            is OnboardingState.TestPhase -> OnboardingState.FinalStagePhase(deviceType)

            else -> currentPhase // Handle unsupported phases
        }
    }

    private fun determineNextPhaseAfterTutorial(deviceType: DeviceType): OnboardingState {
        return when (deviceType) {
            DeviceType.NERIVIO -> OnboardingState.FinalStagePhase(DeviceType.NERIVIO)
            DeviceType.INFINITY -> OnboardingState.TestPhase // Electrode test is specific to Infinity
            else -> currentPhase
        }
    }

    fun setOnboardingPhase(phase: OnboardingState) {
        currentPhase = phase
    }
}
