/*
 * Supplies the NavDirections used by the help screen: three wrap action IDs in argument-free
 * ActionOnlyNavDirections, and the terms-and-conditions action reuses NavSettingsDirections. The
 * private constructor leaves only the companion functions usable.
 */
package app.renrario.fragments.main.settings

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.renrario.NavSettingsDirections
import app.renrario.R

class HelpFragmentDirections private constructor() {
  companion object {
    fun navigateToPatchInstructionsFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.navigateToPatchInstructionsFragment)

    fun navigateToInstructionalVideos(): NavDirections =
        ActionOnlyNavDirections(R.id.navigateToInstructionalVideos)

    fun navigateToNonMandatoryDataPrivacy(): NavDirections =
        ActionOnlyNavDirections(R.id.navigateToNonMandatoryDataPrivacy)

    fun navigateToTermsAndConditionsFragment(): NavDirections =
            NavSettingsDirections.navigateToTermsAndConditionsFragment()
  }
}
