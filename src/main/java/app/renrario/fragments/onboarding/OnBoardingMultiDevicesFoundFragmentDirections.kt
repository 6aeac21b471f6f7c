/*
 * Builds the navigation actions for the screen where several devices were found. navToMain and
 * navToSettings forward to the shared onboarding graph's actions, and actionConnectDevice wraps a
 * device ID, a toolbar item and a root string in a private action object. That object builds its
 * argument bundle anew each time it is read.
 */
package app.renrario.fragments.onboarding

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import app.renrario.NavOnboardingDirections
import app.renrario.R
import app.renrario.uimodels.ToolbarActionItem
import java.io.Serializable

class OnBoardingMultiDevicesFoundFragmentDirections private constructor() {
  private data class ActionConnectDevice(
    public val deviceBluetoothID: String,
    public val actionItem: ToolbarActionItem,
    public val actionRoot: String,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_connect_device

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("deviceBluetoothID", this.deviceBluetoothID)
        // The storage form depends on the item's class, not the instance: Parcelable is used if
        // the class implements it, else Serializable. A class with neither makes reading the
        // arguments throw, so the failure shows up at navigation time, not when the action is
        // created.
        if (Parcelable::class.java.isAssignableFrom(ToolbarActionItem::class.java)) {
          result.putParcelable("actionItem", this.actionItem as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ToolbarActionItem::class.java)) {
          result.putSerializable("actionItem", this.actionItem as Serializable)
        } else {
          throw UnsupportedOperationException(ToolbarActionItem::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putString("actionRoot", this.actionRoot)
        return result
      }
  }

  public companion object {
    public fun navToMain(): NavDirections = NavOnboardingDirections.navToMain()

    public fun navToSettings(): NavDirections = NavOnboardingDirections.navToSettings()

    public fun actionConnectDevice(
      deviceBluetoothID: String,
      actionItem: ToolbarActionItem,
      actionRoot: String,
    ): NavDirections = ActionConnectDevice(deviceBluetoothID, actionItem, actionRoot)
  }
}
