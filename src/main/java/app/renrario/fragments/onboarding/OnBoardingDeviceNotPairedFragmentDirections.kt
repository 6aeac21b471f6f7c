/*
 * Exposes the not-paired screen's outgoing routes, each delegating to NavOnboardingDirections; the
 * private constructor leaves only the companion functions usable.
 */
package app.renrario.fragments.onboarding

import androidx.navigation.NavDirections
import app.renrario.NavOnboardingDirections

public class OnBoardingDeviceNotPairedFragmentDirections private constructor() {
  public companion object {
    public fun navToMain(): NavDirections = NavOnboardingDirections.navToMain()

    public fun navToSettings(): NavDirections = NavOnboardingDirections.navToSettings()
  }
}
