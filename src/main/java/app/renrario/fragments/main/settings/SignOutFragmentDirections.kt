/*
 * Builds the navigation directions used by the sign-out screen. The sign-out settings action wraps
 * a fixed action id with no arguments, while the terms action is delegated to the settings graph
 * directions.
 */
package app.renrario.fragments.main.settings

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.renrario.NavSettingsDirections
import app.renrario.R

class SignOutFragmentDirections private constructor() {
    companion object {
        fun navigateToSignOutSettings(): NavDirections =
            ActionOnlyNavDirections(R.id.navigateToSignOutSettings)

        fun navigateToTermsAndConditionsFragment(): NavDirections =
            NavSettingsDirections.navigateToTermsAndConditionsFragment()
    }
}
