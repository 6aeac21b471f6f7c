/*
 * Builds the navigation actions the account settings screen can fire. Most are argument-free
 * action IDs wrapped in ActionOnlyNavDirections. The terms-and-conditions action is delegated to
 * NavSettingsDirections. The relaxation-code action carries one boolean argument through a private
 * NavDirections implementation.
 */
package app.renrario.fragments.main.settings.account.settings

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.renrario.NavSettingsDirections
import app.renrario.R

class AccountSettingsFragmentDirections private constructor() {
    companion object {
        fun navigateToSignOut(): NavDirections = ActionOnlyNavDirections(R.id.navigateToSignOut)
        fun navigateToAdolescents(): NavDirections = ActionOnlyNavDirections(R.id.navigateToAdolescents)
        fun navigateToInsuranceInfo(): NavDirections = ActionOnlyNavDirections(R.id.navigateToInsuranceInfo)
        /**
         * Callers that omit the flag still get a bundle containing isDeleteCode = false, not a
         * bundle without the argument.
         */
        fun navigateToRelaxationCodeFragment(isDeleteCode: Boolean = false): NavDirections = NavigateToRelaxationCodeFragment(isDeleteCode)
        fun navigateToDeleteAccountRequested(): NavDirections = ActionOnlyNavDirections(R.id.navigateToDeleteAccountRequested)
        fun navigateToTermsAndConditionsFragment(): NavDirections = NavSettingsDirections.navigateToTermsAndConditionsFragment()
    }

    private data class NavigateToRelaxationCodeFragment(val isDeleteCode: Boolean = false) : NavDirections {
        override val arguments: Bundle
            get() = Bundle().apply {
                // The bundle is rebuilt on every read of arguments, so the destination receives
                // the value under the key "isDeleteCode".
                putBoolean("isDeleteCode", isDeleteCode)
            }

        override val actionId: Int = R.id.navigateToRelaxationCodeFragment
    }
}
