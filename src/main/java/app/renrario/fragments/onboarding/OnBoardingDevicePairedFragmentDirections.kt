/*
 * Builds the navigation directions used to leave the device-paired onboarding screen. Only the
 * companion functions hand out directions, because the class itself cannot be constructed. One
 * function wraps a toolbar action item and a root string in a NavDirections whose Bundle stores
 * them under fixed keys. The other two forward to the global destinations in
 * NavOnboardingDirections.
 */
package app.renrario.fragments.onboarding

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import app.renrario.NavOnboardingDirections
import app.renrario.R
import app.renrario.uimodels.ToolbarActionItem
import java.io.Serializable

@Suppress("UNUSED")
class OnBoardingDevicePairedFragmentDirections private constructor() {

    /**
     * Because it is a data class, two directions with equal item and root compare equal.
     */
    private data class ActionToPatchInstructions(
        val actionItem: ToolbarActionItem,
        val actionRoot: String
    ) : NavDirections {

        override val actionId: Int = R.id.action_to_patch_instructions

        override val arguments: Bundle
            @Suppress("CAST_NEVER_SUCCEEDS")
            get() {
                val result = Bundle()
                // The item is stored as Parcelable if its class implements Parcelable, and
                // otherwise as Serializable. If it is neither, reading arguments throws
                // UnsupportedOperationException. That failure shows up when navigation reads the
                // Bundle, not when the directions are created.
                if (Parcelable::class.java.isAssignableFrom(ToolbarActionItem::class.java)) {
                    result.putParcelable("actionItem", this.actionItem as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(ToolbarActionItem::class.java)) {
                    result.putSerializable("actionItem", this.actionItem as Serializable)
                } else {
                    throw UnsupportedOperationException(
                        ToolbarActionItem::class.java.name
                                + " must implement Parcelable or Serializable or must"
                                + " be an Enum."
                    )
                }
                // The keys actionItem and actionRoot are the names the receiving destination reads
                // its arguments by.
                result.putString("actionRoot", this.actionRoot)
                return result
            }
    }

    companion object {
        fun actionToPatchInstructions(actionItem: ToolbarActionItem, actionRoot: String): NavDirections {
            return ActionToPatchInstructions(actionItem, actionRoot)
        }

        /*
        Global destinations
         */

        fun navToMain() = NavOnboardingDirections.navToMain()

        fun navToSettings() = NavOnboardingDirections.navToSettings()
    }

}
