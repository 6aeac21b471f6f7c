/*
 * Supplies the navigation actions available from the electrode conductivity test screen. The class
 * has a private constructor, so the companion's factories are the only way to get them. Two of
 * them pass straight through to NavOnboardingDirections. The third wraps a toolbar action item and
 * a root string in a private data class, and the navigation component reads that object's actionId
 * and arguments, where the two values are written under the keys "actionItem" and "actionRoot".
 */
package app.renrario.fragments.onboarding

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import app.renrario.NavOnboardingDirections
import app.renrario.R
import app.renrario.uimodels.ToolbarActionItem
import java.io.Serializable

class OnBoardingElectrodeConductivityTestFragmentDirections private constructor() {
  private data class ActionOnBoardingElectrodeConductivityTestFragmentToOnBoardingElectrodeConductivityStep2Test(
    public val actionItem: ToolbarActionItem,
    public val actionRoot: String
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_onBoardingElectrodeConductivityTestFragment_to_onBoardingElectrodeConductivityStep2Test

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // The check runs on the declared class, not on the instance, so every call takes the same
        // branch, and Parcelable wins if the type implements both.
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
    public fun navToMain(): NavDirections = NavOnboardingDirections.navToMain()

    public fun navToSettings(): NavDirections = NavOnboardingDirections.navToSettings()

    public
        fun actionOnBoardingElectrodeConductivityTestFragmentToOnBoardingElectrodeConductivityStep2Test(actionItem: ToolbarActionItem,
        actionRoot: String): NavDirections =
        ActionOnBoardingElectrodeConductivityTestFragmentToOnBoardingElectrodeConductivityStep2Test(actionItem,
        actionRoot)
  }
}
