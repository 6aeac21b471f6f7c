/*
 * Builds navigation actions from the device-connection onboarding screen, each with its arguments
 * packed into a Bundle. Four of them carry their own arguments, and two pass straight through to
 * the onboarding graph's shared actions. Callers use the companion factory functions, because the
 * private constructor and private classes leave no other way in. Each result's actionId picks the
 * navigation action, and its arguments getter builds a fresh Bundle on every read. For each
 * object-typed argument the getter checks at run time whether the class is Parcelable, then
 * Serializable, and throws if it is neither.
 */
package app.renrario.fragments.onboarding

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import app.renrario.NavOnboardingDirections
import app.renrario.R
import app.renrario.uimodels.BleDeviceFoundUIModel
import app.renrario.uimodels.ToolbarActionItem
import app.renrario.uimodels.UIScreenTexts
import java.io.Serializable

class OnBoardingConnectDeviceFragmentDirections private constructor() {
  /**
   * As a data class, two actions with equal device id, item and root compare equal and share a
   * hash code.
   */
  private data class ActionConnectingToDevice(
    val deviceBluetoothID: String,
    val actionItem: ToolbarActionItem,
    val actionRoot: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_connecting_to_device

    override val arguments: Bundle
      get() {
        // A new Bundle is made on each read, so changes a reader makes to one result never show up
        // in a later read.
        val result = Bundle()
        result.putString("deviceBluetoothID", this.deviceBluetoothID)
        // The check is on the declared class, not the object, so every call takes the same branch.
        // Parcelable is tried first, so a type implementing both is stored as a Parcelable.
        if (Parcelable::class.java.isAssignableFrom(ToolbarActionItem::class.java)) {
          result.putParcelable("actionItem", this.actionItem as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ToolbarActionItem::class.java)) {
          result.putSerializable("actionItem", this.actionItem as Serializable)
        } else {
          // This is thrown from the getter, so the error appears when arguments are read, not when
          // the factory builds the action.
          throw UnsupportedOperationException(ToolbarActionItem::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putString("actionRoot", this.actionRoot)
        return result
      }
  }

  private data class ActionMultipleDevicesFound(
    val devices: Array<BleDeviceFoundUIModel>,
    val actionItem: ToolbarActionItem,
    val actionRoot: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_multiple_devices_found

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // putParcelableArray already requires BleDeviceFoundUIModel to be Parcelable at compile
        // time, so no run-time check is needed here. An empty array is stored unchanged.
        result.putParcelableArray("devices", this.devices)
        if (Parcelable::class.java.isAssignableFrom(ToolbarActionItem::class.java)) {
          result.putParcelable("actionItem", this.actionItem as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ToolbarActionItem::class.java)) {
          result.putSerializable("actionItem", this.actionItem as Serializable)
        } else {
          throw UnsupportedOperationException(ToolbarActionItem::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putString("actionRoot", this.actionRoot)
        return result
      }
  }

  /**
   * Only the toolbar item is carried here, with no device id or root string.
   */
  private data class ActionNoDeviceFound(
    val actionItem: ToolbarActionItem
  ) : NavDirections {
    override val actionId: Int = R.id.action_no_device_found

    override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(ToolbarActionItem::class.java)) {
          result.putParcelable("actionItem", this.actionItem as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ToolbarActionItem::class.java)) {
          result.putSerializable("actionItem", this.actionItem as Serializable)
        } else {
          throw UnsupportedOperationException(ToolbarActionItem::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  private data class ActionBleError(
    val screenTexts: UIScreenTexts?,
    val actionItem: ToolbarActionItem
  ) : NavDirections {
    override val actionId: Int = R.id.action_ble_error

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // screenTexts may be null. The cast to a nullable type lets null through, and the key is
        // still written with a null value.
        if (Parcelable::class.java.isAssignableFrom(UIScreenTexts::class.java)) {
          result.putParcelable("screenTexts", this.screenTexts as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(UIScreenTexts::class.java)) {
          result.putSerializable("screenTexts", this.screenTexts as Serializable?)
        } else {
          throw UnsupportedOperationException(UIScreenTexts::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(ToolbarActionItem::class.java)) {
          result.putParcelable("actionItem", this.actionItem as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ToolbarActionItem::class.java)) {
          result.putSerializable("actionItem", this.actionItem as Serializable)
        } else {
          throw UnsupportedOperationException(ToolbarActionItem::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  companion object {
    /**
     * Only delegates, so the actionId and arguments are whatever the shared onboarding action
     * defines.
     */
    fun navToMain(): NavDirections = NavOnboardingDirections.navToMain()

    fun navToSettings(): NavDirections = NavOnboardingDirections.navToSettings()

    /**
     * The values are held unchanged. Nothing is packed or checked until arguments is read.
     */
    fun actionConnectingToDevice(
      deviceBluetoothID: String,
      actionItem: ToolbarActionItem,
      actionRoot: String
    ): NavDirections = ActionConnectingToDevice(deviceBluetoothID, actionItem, actionRoot)

    fun actionMultipleDevicesFound(
      devices: Array<BleDeviceFoundUIModel>,
      actionItem: ToolbarActionItem,
      actionRoot: String
    ): NavDirections = ActionMultipleDevicesFound(devices, actionItem, actionRoot)

    fun actionNoDeviceFound(actionItem: ToolbarActionItem): NavDirections =
        ActionNoDeviceFound(actionItem)

    /**
     * Passing null for screenTexts is allowed and ends up as a null entry under its key.
     */
    fun actionBleError(screenTexts: UIScreenTexts?, actionItem: ToolbarActionItem):
        NavDirections = ActionBleError(screenTexts, actionItem)
  }
}
