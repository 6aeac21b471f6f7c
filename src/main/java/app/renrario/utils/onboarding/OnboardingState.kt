/*
 * Defines the onboarding phases, each carrying the navigation id of the screen that follows it.
 * The tutorial and final phases also keep the device type they were built for.
 */
package app.renrario.utils.onboarding

import app.renrario.R
import app.renrario.ble.enums.DeviceType

sealed class OnboardingState(val nextScreenIdRes: Int) {
    data object PreparationPhase : OnboardingState(R.id.navigate_to_on_boarding)
    class TutorialPhase(val deviceType: DeviceType) : OnboardingState(R.id.action_to_patch_instructions)
    data object TestPhase : OnboardingState(R.id.action_to_electrode_test)
    class FinalStagePhase(val deviceType: DeviceType)
        : OnboardingState(determineFinalStageId(deviceType))

    companion object {
        /**
         * -1 is the marker callers receive for Nerivio. Any type other than these two throws as
         * soon as a FinalStagePhase is constructed, not later during navigation.
         */
        private fun determineFinalStageId(deviceType: DeviceType): Int {
            return when (deviceType) {
                DeviceType.NERIVIO -> -1 //no need for final stage for nerivio
                DeviceType.INFINITY -> R.id.action_onBoardingElectrodeConductivityTestResultGoodFragment_to_onBoardingPatchInstructionsCompletionFragment
                else -> throw IllegalStateException("Unsupported device type: $deviceType")
            }
        }
    }
}
