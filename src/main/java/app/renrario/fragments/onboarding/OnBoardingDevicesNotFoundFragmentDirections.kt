/*
 * Exposes this screen's two exits by delegating to the onboarding graph's global directions; the
 * class itself cannot be instantiated.
 */
package app.renrario.fragments.onboarding

import androidx.navigation.NavDirections
import app.renrario.NavOnboardingDirections

class OnBoardingDevicesNotFoundFragmentDirections private constructor() {
  public companion object {
    public fun navToMain(): NavDirections = NavOnboardingDirections.navToMain()

    public fun navToSettings(): NavDirections = NavOnboardingDirections.navToSettings()
  }
}
