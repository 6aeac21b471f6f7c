/*
 * Lets the patch instructions dialog reach the terms and conditions screen by forwarding to the
 * settings graph's global action; the class holds no state and cannot be instantiated.
 */
package app.renrario.fragments.dialogs

import androidx.navigation.NavDirections
import app.renrario.NavSettingsDirections

class PatchInstructionsDialogFragmentDirections private constructor() {
    companion object {
        fun navigateToTermsAndConditionsFragment(): NavDirections =
                NavSettingsDirections.navigateToTermsAndConditionsFragment()
    }
}
