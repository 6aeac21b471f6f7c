/*
 * Builds the navigation directions used by the profile screen. The edit action wraps a fixed
 * action id with no arguments, while the terms action is delegated to the settings graph
 * directions.
 */
package app.renrario.fragments.main.settings

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.renrario.NavSettingsDirections
import app.renrario.R

class ProfileFragmentDirections private constructor() {
    companion object {
        fun navigateToTermsAndConditionsFragment(): NavDirections =
            NavSettingsDirections.navigateToTermsAndConditionsFragment()

        fun navigateToEditProfile(): NavDirections =
            ActionOnlyNavDirections(R.id.navigate_to_edit_profile)
    }
}
