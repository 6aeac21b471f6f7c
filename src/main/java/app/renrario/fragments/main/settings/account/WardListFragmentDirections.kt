/*
 * Lists the actions that leave the ward list. Signup carries no arguments, and the three consent
 * actions each pass `userId` under the key "userId". The data classes are private, so callers see
 * only `NavDirections`. Being data classes, two directions with the same action and id compare
 * equal.
 */
package app.renrario.fragments.main.settings.account

import android.os.Bundle

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import app.renrario.NavSettingsDirections
import app.renrario.R

class WardListFragmentDirections private constructor() {
  private data class NavigateToMandatoryDataPrivacy(
    val userId: String
  ) : NavDirections {
    override val actionId: Int get() = R.id.navigateToMandatoryDataPrivacy

    override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("userId", this.userId)
      return result
    }
  }

  /**
   * This has the same argument shape as the mandatory variant, and only the destination action id
   * differs.
   */
  private data class NavigateToNonMandatoryDataPrivacy(
    val userId: String
  ) : NavDirections {
    override val actionId: Int get() = R.id.navigateToNonMandatoryDataPrivacy

    override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("userId", this.userId)
      return result
    }
  }

  private data class NavigateToTermsAndConditions(
    val userId: String
  ) : NavDirections {
    override val actionId: Int get() = R.id.navigateToTermsAndConditions

    override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("userId", this.userId)
      return result
    }
  }

  companion object {
    /**
     * `ActionOnlyNavDirections` supplies an empty argument bundle, which suits a destination that
     * needs no ward id.
     */
    fun navigateToSignup(): NavDirections = ActionOnlyNavDirections(R.id.navigateToSignup)

    /**
     * This is the local, per-ward terms action. `navigateToTermsAndConditionsFragment` below takes
     * no id and comes from the shared settings graph.
     */
    fun navigateToTermsAndConditions(userId: String): NavDirections = NavigateToTermsAndConditions(userId)

    fun navigateToMandatoryDataPrivacy(userId: String): NavDirections =
        NavigateToMandatoryDataPrivacy(userId)

    fun navigateToNonMandatoryDataPrivacy(userId: String): NavDirections =
        NavigateToNonMandatoryDataPrivacy(userId)

    fun navigateToTermsAndConditionsFragment(): NavDirections =
        NavSettingsDirections.navigateToTermsAndConditionsFragment()
  }
}
