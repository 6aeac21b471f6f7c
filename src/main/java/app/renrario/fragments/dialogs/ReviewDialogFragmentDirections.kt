/*
 * Holds the review dialog's one navigation action, delegating to NavSettingsDirections for the
 * terms and conditions route.
 */
package app.renrario.fragments.dialogs

import androidx.navigation.NavDirections
import app.renrario.NavSettingsDirections

class ReviewDialogFragmentDirections private constructor() {
    companion object {
        fun navigateToTermsAndConditionsFragment(): NavDirections =
            NavSettingsDirections.navigateToTermsAndConditionsFragment()
    }
}
