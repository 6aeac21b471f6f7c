/*
 * Exposes this screen's route to terms and conditions by delegating to the settings graph's shared
 * directions.
 */
package app.renrario.ui.settings.language

import androidx.navigation.NavDirections

import app.renrario.NavSettingsDirections

class SettingsLanguageFragmentDirections private constructor() {
    companion object {
        fun navigateToTermsAndConditionsFragment(): NavDirections = NavSettingsDirections.navigateToTermsAndConditionsFragment()
    }
}
