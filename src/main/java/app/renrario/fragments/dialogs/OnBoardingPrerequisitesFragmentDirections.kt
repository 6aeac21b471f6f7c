/*
 * Gives the onboarding prerequisites dialog the onboarding graph's global actions to the main and
 * settings screens, each forwarded unchanged to NavOnboardingDirections; the private constructor
 * leaves only the companion functions usable.
 */
package app.renrario.fragments.dialogs

import androidx.navigation.NavDirections
import app.renrario.NavOnboardingDirections

class OnBoardingPrerequisitesFragmentDirections private constructor() {
    companion object {
        fun navToMain(): NavDirections = NavOnboardingDirections.navToMain()

        fun navToSettings(): NavDirections = NavOnboardingDirections.navToSettings()
    }
}
