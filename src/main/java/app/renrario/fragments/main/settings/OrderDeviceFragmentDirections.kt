/*
 * Builds the NavDirections for the order device screen: plain action routes plus low battery
 * dialog and onboarding routes that carry arguments. The argument holders are private data
 * classes, and each read of arguments creates a new Bundle from their fields.
 */
package app.renrario.fragments.main.settings

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.renrario.NavSettingsDirections
import app.renrario.R
import app.renrario.uimodels.ToolbarActionItem
import java.io.Serializable

class OrderDeviceFragmentDirections private constructor() {
    private data class NavigateToLowBatteryDialog(val isBatteryCriticalLow: Boolean) : NavDirections {
        override val arguments: Bundle get() {
            val result = Bundle()
            // Has no default, so every low battery navigation must state whether the battery is
            // critically low.
            result.putBoolean("isBatteryCriticalLow", this.isBatteryCriticalLow)
            return result
        }

        override val actionId: Int get() = R.id.navigate_to_low_battery_dialog
    }

    private data class NavigateToOnboarding(
        val actionItem: ToolbarActionItem,
        val actionRoot: String
    ) : NavDirections {
        override val arguments: Bundle get() {
            val result = Bundle()
            // Tries Parcelable first, then Serializable. If ToolbarActionItem is neither, reading
            // arguments throws UnsupportedOperationException, so the failure appears when the
            // navigation runs rather than when the directions object is built.
            if (Parcelable::class.java.isAssignableFrom(ToolbarActionItem::class.java)) {
                result.putParcelable("actionItem", this.actionItem as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(ToolbarActionItem::class.java)) {
                result.putSerializable("actionItem", this.actionItem as Serializable)
            } else {
                throw UnsupportedOperationException(ToolbarActionItem::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
            }
            // Written after actionItem, so it is not reached when the type check throws.
            result.putString("actionRoot", this.actionRoot)
            return result
        }

        override val actionId: Int get() = R.id.navigate_to_onboarding
    }

    companion object {
        fun navigateToOnboarding(
            actionItem: ToolbarActionItem,
            actionRoot: String
        ): NavDirections = NavigateToOnboarding(
            actionItem,
            actionRoot
        )
        fun navigateToSpecialCodes(): NavDirections = ActionOnlyNavDirections(R.id.navigateToSpecialCodes)
        fun navigateToStudySettingsFragment(): NavDirections = ActionOnlyNavDirections(R.id.navigateToStudySettingsFragment)
        fun navigateToLowBatteryDialog(isBatteryCriticalLow: Boolean): NavDirections = NavigateToLowBatteryDialog(isBatteryCriticalLow)
        /**
         * Delegates to the shared settings route, as the other settings directions classes do.
         */
        fun navigateToTermsAndConditionsFragment(): NavDirections = NavSettingsDirections.navigateToTermsAndConditionsFragment()
    }
}
