/*
 * Builds the NavDirections objects the connection status screen uses to leave itself: two actions
 * local to this screen, each pairing a destination id from R with an argument Bundle, and two that
 * forward to NavOnboardingDirections. The private constructor and private data classes mean
 * callers obtain instances only through the companion factory functions. Each read of an action's
 * arguments property packs a fresh Bundle, using the same Parcelable-then-Serializable check as
 * the screen's own argument class.
 */
package app.renrario.fragments.onboarding

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import app.renrario.NavOnboardingDirections
import app.renrario.R
import app.renrario.uimodels.ToolbarActionItem
import app.renrario.uimodels.UIScreenTexts
import java.io.Serializable

class OnBoardingDeviceConnectionStatusFragmentDirections private constructor() {
  /**
   * screenTexts may be null while actionItem is required, so this Bundle can hold a null entry
   * under "screenTexts".
   */
  private data class ActionPairingFailed(
    val screenTexts: UIScreenTexts?,
    val actionItem: ToolbarActionItem
  ) : NavDirections {
    override val actionId: Int = R.id.action_pairing_failed

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // Casting to the nullable Parcelable? or Serializable? lets a null screenTexts go into the
        // Bundle as a null value instead of throwing.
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

  /**
   * Writes "actionItem" and "actionRoot" under the same key names and in the same way as
   * OnBoardingDeviceConnectionStatusFragmentArgs.toBundle, leaving out the Bluetooth id.
   */
  private data class ActionAuthenticated(
    val actionItem: ToolbarActionItem,
    val actionRoot: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_authenticated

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

        result.putString("actionRoot", this.actionRoot)
        return result
      }
  }

  companion object {
    /**
     * Both take no arguments; the action and its id come from the onboarding graph's shared
     * directions.
     */
    fun navToSettings(): NavDirections = NavOnboardingDirections.navToSettings()

    fun navToMain(): NavDirections = NavOnboardingDirections.navToMain()

    /**
     * Returning NavDirections keeps the private class hidden; the caller passes the result to
     * navigation, which reads actionId and arguments.
     */
    fun actionPairingFailed(screenTexts: UIScreenTexts?, actionItem: ToolbarActionItem):
        NavDirections = ActionPairingFailed(screenTexts, actionItem)

    fun actionAuthenticated(actionItem: ToolbarActionItem, actionRoot: String): NavDirections =
        ActionAuthenticated(actionItem, actionRoot)
  }
}
