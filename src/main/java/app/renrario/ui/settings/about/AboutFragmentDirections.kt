/*
 * Exposes this screen's navigation action by delegating to the shared settings graph directions;
 * the private constructor leaves only the companion function.
 */
package app.renrario.ui.settings.about

import androidx.navigation.NavDirections

import app.renrario.NavSettingsDirections

class AboutFragmentDirections private constructor() {
    companion object {
        fun navigateToTermsAndConditionsFragment(): NavDirections {
            return NavSettingsDirections.navigateToTermsAndConditionsFragment()
        }
    }
}
