/*
 * Exposes this screen's route to terms and conditions by forwarding to the settings graph's shared
 * directions.
 */
package app.renrario.fragments.main.settings.legal

import androidx.navigation.NavDirections

import app.renrario.NavSettingsDirections

class DataPrivacyFragmentDirections private constructor() {
    companion object {
        fun navigateToTermsAndConditionsFragment(): NavDirections =
            NavSettingsDirections.navigateToTermsAndConditionsFragment()
    }
}
