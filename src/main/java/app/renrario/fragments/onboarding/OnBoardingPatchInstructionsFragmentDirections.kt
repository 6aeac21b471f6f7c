/*
 * Offers the navigation moves from the patch-instructions screen as NavDirections factories.
 * navToSettings and navToMain hand off to NavOnboardingDirections. actionToElectrodeTest wraps its
 * two values in a private NavDirections whose argument bundle uses the same keys that
 * OnBoardingPatchInstructionsFragmentArgs.fromBundle reads.
 */
package app.renrario.fragments.onboarding

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import app.renrario.NavOnboardingDirections
import app.renrario.R
import app.renrario.uimodels.ToolbarActionItem
import java.io.Serializable

/**
 * The private constructor leaves the companion functions as the only way in.
 */
class OnBoardingPatchInstructionsFragmentDirections private constructor() {
    private data class ActionToElectrodeTest(
        val actionItem: ToolbarActionItem,
        val actionRoot: String
    ) : NavDirections {
        override val actionId = R.id.action_to_electrode_test

        /**
         * Built anew on each read, with the same Parcelable-then-Serializable test on the declared
         * type as OnBoardingPatchInstructionsFragmentArgs.toBundle.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(ToolbarActionItem::class.java)) {
                    result.putParcelable("actionItem", this.actionItem as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(ToolbarActionItem::class.java)) {
                    result.putSerializable("actionItem", this.actionItem as Serializable)
                } else {
                    throw UnsupportedOperationException(
                        ToolbarActionItem::class.java.getName()
                                + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                result.putString("actionRoot", this.actionRoot)
                return result
            }
    }

    companion object {
        fun navToSettings(): NavDirections = NavOnboardingDirections.navToSettings()

        fun navToMain(): NavDirections = NavOnboardingDirections.navToMain()

        fun actionToElectrodeTest(actionItem: ToolbarActionItem, actionRoot: String): NavDirections =
            ActionToElectrodeTest(actionItem, actionRoot)
    }
}
