/*
 * Forwards this screen's terms-and-conditions navigation to the shared settings-graph action; the
 * private constructor allows only companion use.
 */
package app.renrario.fragments.main.settings.account.settings

import androidx.navigation.NavDirections
import app.renrario.NavSettingsDirections

class DeleteAccountRequestedFragmentDirections private constructor() {

    companion object {

        fun navigateToTermsAndConditionsFragment(): NavDirections {
            return NavSettingsDirections.navigateToTermsAndConditionsFragment()
        }
    }
}
