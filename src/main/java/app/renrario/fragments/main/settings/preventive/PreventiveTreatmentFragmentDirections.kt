/*
 * Builds the navigation action to terms and conditions by delegating to the settings graph's
 * directions; it cannot be instantiated.
 */
package app.renrario.fragments.main.settings.preventive

import androidx.navigation.NavDirections

import app.renrario.NavSettingsDirections

class PreventiveTreatmentFragmentDirections private constructor() {

    companion object {

        fun navigateToTermsAndConditionsFragment(): NavDirections {
            return NavSettingsDirections.navigateToTermsAndConditionsFragment()
        }
    }
}
