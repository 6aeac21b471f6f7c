/*
 * Exposes only the onboarding graph's shared main and settings actions; the completion screen
 * defines no actions of its own.
 */
package app.renrario.fragments.onboarding

import androidx.navigation.NavDirections
import app.renrario.NavOnboardingDirections

class OnBoardingPatchInstructionsCompletionFragmentDirections private constructor() {
  public companion object {
    public fun navToMain(): NavDirections = NavOnboardingDirections.navToMain()

    public fun navToSettings(): NavDirections = NavOnboardingDirections.navToSettings()
  }
}
