/*
 * Holder that cannot be instantiated; its only factory returns the settings graph's action for
 * this same terms and conditions screen.
 */
package app.renrario.fragments.main.settings

import androidx.navigation.NavDirections
import app.renrario.NavSettingsDirections

class TermsAndConditionsFragmentDirections private constructor() {
    companion object {

        fun navigateToTermsAndConditionsFragment(
        ): NavDirections = NavSettingsDirections.navigateToTermsAndConditionsFragment()
    }
}
