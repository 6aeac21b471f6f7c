/*
 * Holder of this screen's navigation actions that cannot be instantiated. The terms route is
 * delegated to the shared settings graph, while study settings is a plain action with no
 * arguments.
 */
package app.renrario.fragments.main.settings

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.renrario.NavSettingsDirections
import app.renrario.R

class SpecialCodesFragmentDirections private constructor() {
    companion object {

        fun navigateToTermsAndConditionsFragment(): NavDirections = NavSettingsDirections.navigateToTermsAndConditionsFragment()

        fun navigateToStudySettings(): NavDirections = ActionOnlyNavDirections(R.id.navigateToStudySettings)
    }
}
