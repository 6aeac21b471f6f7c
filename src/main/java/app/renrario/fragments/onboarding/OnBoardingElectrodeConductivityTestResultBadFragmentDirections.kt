/*
 * Builds the NavDirections used to leave the bad conductivity test result screen. One private data
 * class holds a ToolbarActionItem and a root string and packs them into a fresh Bundle each time
 * its arguments are read, for the action back to the conductivity test screen. The other two
 * targets, main and settings, come from NavOnboardingDirections. The private constructor means
 * callers only obtain directions through the companion functions.
 */
package app.renrario.fragments.onboarding

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import app.renrario.NavOnboardingDirections
import app.renrario.R
import app.renrario.uimodels.ToolbarActionItem
import java.io.Serializable

class OnBoardingElectrodeConductivityTestResultBadFragmentDirections private constructor() {
    private data class ActionOnBoardingElectrodeConductivityTestResultBadFragmentToOnBoardingElectrodeConductivityTestFragment(
        val actionItem: ToolbarActionItem,
        val actionRoot: String
    ) : NavDirections {
        override val actionId: Int =
                R.id.action_onBoardingElectrodeConductivityTestResultBadFragment_to_onBoardingElectrodeConductivityTestFragment

        override val arguments: Bundle
            @Suppress("CAST_NEVER_SUCCEEDS")
            get() {
                val result = Bundle()
                // The branch depends on the ToolbarActionItem class, not on the instance.
                // Parcelable is checked first, so a class implementing both is stored as
                // Parcelable. If it implements neither, reading arguments throws
                // UnsupportedOperationException.
                if (Parcelable::class.java.isAssignableFrom(ToolbarActionItem::class.java)) {
                    result.putParcelable("actionItem", this.actionItem as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(ToolbarActionItem::class.java)) {
                    result.putSerializable("actionItem", this.actionItem as Serializable)
                } else {
                    throw UnsupportedOperationException(ToolbarActionItem::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // The keys "actionItem" and "actionRoot" must match the ones the receiving
                // screen's fromBundle reads, or that read fails with IllegalArgumentException.
                result.putString("actionRoot", this.actionRoot)
                return result
            }
    }

    companion object {
        fun actionOnBoardingElectrodeConductivityTestResultBadFragmentToOnBoardingElectrodeConductivityTestFragment(actionItem: ToolbarActionItem, actionRoot: String): NavDirections = ActionOnBoardingElectrodeConductivityTestResultBadFragmentToOnBoardingElectrodeConductivityTestFragment(actionItem, actionRoot)

        /**
         * These calls delegate to NavOnboardingDirections, so this screen reaches main and
         * settings through the same actions as the rest of that navigation graph.
         */
        fun navToMain(): NavDirections = NavOnboardingDirections.navToMain()

        fun navToSettings(): NavDirections = NavOnboardingDirections.navToSettings()
    }
}
