/*
 * Builds the argument-free direction to the terms screen. The class itself cannot be created.
 */
package app.renrario

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

class NavSettingsDirections private constructor() {
    companion object {
        fun navigateToTermsAndConditionsFragment(): NavDirections {
            return ActionOnlyNavDirections(R.id.navigateToTermsAndConditionsFragment)
        }
    }
}
