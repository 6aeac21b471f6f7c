/*
 * Builds argument-free navigation directions from action ids. The private constructor leaves the
 * companion functions as the only entry point.
 */
package app.renrario

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

class NavOnboardingDirections private constructor() {
    companion object {

        /**
         * Navigate to Main Screen
         */
        fun navToMain(): NavDirections {
            return ActionOnlyNavDirections(R.id.nav_to_main)
        }

        /**
         * Navigate to user settings
         */
        fun navToSettings(): NavDirections {
            return ActionOnlyNavDirections(R.id.nav_to_settings)
        }
    }
}
