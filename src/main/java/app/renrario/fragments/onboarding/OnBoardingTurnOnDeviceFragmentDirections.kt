/*
 * Builds the navigation requests that leave the turn-on-device onboarding screen. Each private
 * data class pairs one navigation action id with the arguments it carries, and it packs them into
 * a new Bundle whenever `arguments` is read. The companion object is the only way to create these
 * requests, and it returns them as plain `NavDirections`. Two of its helpers pass straight through
 * to the shared actions in `NavOnboardingDirections`. Because the classes are data classes, two
 * requests with equal arguments compare as equal.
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
 * The private constructor stops anyone from creating an instance, so callers reach everything
 * through the companion object.
 */
public class OnBoardingTurnOnDeviceFragmentDirections private constructor() {
  private data class ActionDirectlyToTutorial(
    public val actionItem: ToolbarActionItem,
    public val actionRoot: String
  ) : NavDirections {
    /**
     * The navigation controller uses this resource id to look up which action to follow.
     */
    public override val actionId: Int = R.id.action_directly_to_tutorial

    /**
     * The cast is guarded at runtime by the class checks below, so this annotation only hides the
     * warning on the unchecked casts.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    public override val arguments: Bundle
      get() {
        // Each read of `arguments` builds a new Bundle, so a caller that changes one copy does not
        // affect later reads.
        val result = Bundle()
        // Parcelable is tested first, so a type that implements both interfaces is stored with
        // putParcelable.
        if (Parcelable::class.java.isAssignableFrom(ToolbarActionItem::class.java)) {
          result.putParcelable("actionItem", this.actionItem as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ToolbarActionItem::class.java)) {
          result.putSerializable("actionItem", this.actionItem as Serializable)
        } else {
          // A Kotlin enum falls into the Serializable branch above, because java.lang.Enum
          // implements Serializable.
          throw UnsupportedOperationException(ToolbarActionItem::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putString("actionRoot", this.actionRoot)
        return result
      }
  }

  /**
   * This action carries only actionItem, so its Bundle has no "actionRoot" key.
   */
  private data class NavigateToOnBoardingPrerequisites(
    public val actionItem: ToolbarActionItem
  ) : NavDirections {
    public override val actionId: Int = R.id.navigate_to_on_boarding_prerequisites

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override val arguments: Bundle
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

  /**
   * This class has the same arguments and Bundle layout as ActionDirectlyToTutorial and differs
   * only in its action id.
   */
  private data class ActionToConnectDevice(
    public val actionItem: ToolbarActionItem,
    public val actionRoot: String
  ) : NavDirections {
    public override val actionId: Int = R.id.action_to_connect_device

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override val arguments: Bundle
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

  public companion object {
    public fun actionToConnectDevice(actionItem: ToolbarActionItem, actionRoot: String):
        NavDirections = ActionToConnectDevice(actionItem, actionRoot)

    public fun actionDirectlyToTutorial(actionItem: ToolbarActionItem, actionRoot: String):
        NavDirections = ActionDirectlyToTutorial(actionItem, actionRoot)

    public fun navigateToOnBoardingPrerequisites(actionItem: ToolbarActionItem): NavDirections =
        NavigateToOnBoardingPrerequisites(actionItem)

    /**
     * This uses the shared onboarding action rather than one that belongs to this screen.
     */
    public fun navToSettings(): NavDirections = NavOnboardingDirections.navToSettings()

    public fun navToMain(): NavDirections = NavOnboardingDirections.navToMain()
  }
}
