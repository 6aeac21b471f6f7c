/*
 * Wraps this screen's two navigation action IDs as argument-free NavDirections. The private
 * constructor leaves the companion functions as the only way to use the class.
 */
package app.renrario.fragments.main.settings.study

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import app.renrario.R

class JoinStudySettingsFragmentDirections private constructor() {
    companion object {
        fun navigateToPendingStudyFragment(): NavDirections = ActionOnlyNavDirections(R.id.navigateToPendingStudyFragment)

        fun navigateToJoinedStudySettingsFragment(): NavDirections = ActionOnlyNavDirections(R.id.navigateToJoinedStudySettingsFragment)
    }
}
