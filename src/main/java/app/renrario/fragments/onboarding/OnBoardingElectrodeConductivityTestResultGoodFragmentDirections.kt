/*
 * Builds the navigation directions available from the good electrode-test result screen. The one
 * local action leads to the patch-instructions completion screen and carries a toolbar action item
 * and an action-root string. Two shortcuts just return the onboarding graph's main and settings
 * directions. The private data class is created only through the companion factory, and its
 * `arguments` getter packs both values into a fresh Bundle each time it is read.
 */
package app.renrario.fragments.onboarding

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import app.renrario.NavOnboardingDirections
import app.renrario.R
import app.renrario.uimodels.ToolbarActionItem
import java.io.Serializable

class OnBoardingElectrodeConductivityTestResultGoodFragmentDirections private constructor() {
  private data class ActionOnBoardingElectrodeConductivityTestResultGoodFragmentToOnBoardingPatchInstructionsCompletionFragment(
    val actionItem: ToolbarActionItem,
    val actionRoot: String
  ) : NavDirections {
    override val actionId: Int
      get() =
          R.id.action_onBoardingElectrodeConductivityTestResultGoodFragment_to_onBoardingPatchInstructionsCompletionFragment

    override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        // The check is made on the declared class, not the instance. Parcelable is preferred when
        // both interfaces apply. If neither applies, the exception is thrown when `arguments` is
        // read, not when the direction is created.
        if (Parcelable::class.java.isAssignableFrom(ToolbarActionItem::class.java)) {
          result.putParcelable("actionItem", this.actionItem as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ToolbarActionItem::class.java)) {
          result.putSerializable("actionItem", this.actionItem as Serializable)
        } else {
          throw UnsupportedOperationException(ToolbarActionItem::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // The keys "actionItem" and "actionRoot" are the only names the values are stored under,
        // so renaming one here changes what any reader of this Bundle finds.
        result.putString("actionRoot", this.actionRoot)
        return result
      }
  }

  companion object {
    fun actionOnBoardingElectrodeConductivityTestResultGoodFragmentToOnBoardingPatchInstructionsCompletionFragment(actionItem: ToolbarActionItem, actionRoot: String): NavDirections = ActionOnBoardingElectrodeConductivityTestResultGoodFragmentToOnBoardingPatchInstructionsCompletionFragment(actionItem, actionRoot)

    /**
     * This returns exactly what NavOnboardingDirections.navToMain returns, so this screen reaches
     * main without an action id of its own.
     */
    fun navToMain(): NavDirections = NavOnboardingDirections.navToMain()

    fun navToSettings(): NavDirections = NavOnboardingDirections.navToSettings()
  }
}
