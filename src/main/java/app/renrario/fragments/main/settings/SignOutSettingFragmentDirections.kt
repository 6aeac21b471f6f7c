/*
 * Holder that cannot be instantiated; its only factory forwards to the settings graph's terms and
 * conditions action.
 */
package app.renrario.fragments.main.settings

import androidx.navigation.NavDirections
import app.renrario.NavSettingsDirections

class SignOutSettingFragmentDirections private constructor() {
    companion object {

        fun navigateToTermsAndConditionsFragment(
        ): NavDirections = NavSettingsDirections.navigateToTermsAndConditionsFragment()
    }
}
