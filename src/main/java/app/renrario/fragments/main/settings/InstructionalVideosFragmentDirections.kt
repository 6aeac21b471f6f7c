/*
 * Gives the instructional videos screen its route to terms and conditions by delegating to
 * NavSettingsDirections.
 */
package app.renrario.fragments.main.settings

import androidx.navigation.NavDirections
import app.renrario.NavSettingsDirections

class InstructionalVideosFragmentDirections private constructor() {
    companion object {
        fun navigateToTermsAndConditionsFragment(): NavDirections = NavSettingsDirections.navigateToTermsAndConditionsFragment()
    }
}
