/*
 * Builds the navigation actions that lead away from the second electrode conductivity step screen:
 * two routes forwarded to NavOnboardingDirections, plus one action toward the good-result screen
 * and one toward the bad-result screen. The private constructor leaves the companion functions as
 * the only entry points. Each returns a NavDirections whose actionId names the navigation action
 * and whose arguments Bundle is packed from the passed values. Both result actions carry the same
 * "actionItem" and "actionRoot" keys used by the step screen's argument class, and the bad-result
 * action also carries a title and a message string.
 */
package app.renrario.fragments.onboarding

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import app.renrario.NavOnboardingDirections
import app.renrario.R
import app.renrario.uimodels.ToolbarActionItem
import java.io.Serializable

class OnBoardingElectrodeConductivityTestStep2FragmentDirections private constructor() {
  /**
   * Private, so callers reach it only through the companion factory, typed as plain NavDirections;
   * as a data class, two instances with equal values compare equal.
   */
  private data class ActionOnBoardingElectrodeConductivityTestStep2FragmentToOnBoardingElectrodeConductivityTestResultGoodFragment(
    val actionItem: ToolbarActionItem,
    val actionRoot: String,
  ) : NavDirections {
    override val actionId: Int =
        R.id.action_onBoardingElectrodeConductivityTestStep2Fragment_to_onBoardingElectrodeConductivityTestResultGoodFragment

    /**
     * Computed on every read, so each access builds a fresh Bundle. An item class implementing
     * neither interface makes this getter throw when the arguments are requested, not when the
     * action is created.
     */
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

  private data class ActionOnBoardingElectrodeConductivityTestStep2FragmentToOnBoardingElectrodeConductivityTestResultBadFragment(
    val badResultTitle: String,
    val badResultMessage: String,
    val actionItem: ToolbarActionItem,
    val actionRoot: String,
  ) : NavDirections {
    override val actionId: Int =
        R.id.action_onBoardingElectrodeConductivityTestStep2Fragment_to_onBoardingElectrodeConductivityTestResultBadFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The destination must look the values up under these exact key strings, so renaming a key
        // here alone breaks reading.
        result.putString("badResultTitle", this.badResultTitle)
        result.putString("badResultMessage", this.badResultMessage)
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
     * navToMain and navToSettings only forward to NavOnboardingDirections, so this class exposes
     * those routes without declaring its own actions for them.
     */
    fun navToMain(): NavDirections = NavOnboardingDirections.navToMain()

    fun navToSettings(): NavDirections = NavOnboardingDirections.navToSettings()

    /**
     * The two values pass straight into the private class; nothing is checked until its arguments
     * getter runs.
     */
    fun actionOnBoardingElectrodeConductivityTestStep2FragmentToOnBoardingElectrodeConductivityTestResultGoodFragment(
      actionItem: ToolbarActionItem,
      actionRoot: String,
    ): NavDirections =
        ActionOnBoardingElectrodeConductivityTestStep2FragmentToOnBoardingElectrodeConductivityTestResultGoodFragment(actionItem,
        actionRoot)

    /**
     * Parameter order is title, message, item, root, matching the private constructor; the two
     * String parameters come first and can be swapped at a call site without a compile error.
     */
    fun actionOnBoardingElectrodeConductivityTestStep2FragmentToOnBoardingElectrodeConductivityTestResultBadFragment(
      badResultTitle: String,
      badResultMessage: String,
      actionItem: ToolbarActionItem,
      actionRoot: String,
    ): NavDirections =
        ActionOnBoardingElectrodeConductivityTestStep2FragmentToOnBoardingElectrodeConductivityTestResultBadFragment(badResultTitle,
        badResultMessage, actionItem, actionRoot)
  }
}
