/*
 * Builds the two navigation actions that leave the ward sign-up screen. Each is a NavDirections
 * with its action id and a bundle holding the ward's userId under "userId". Callers go through the
 * companion functions, because the constructor and both classes are private.
 */
package app.renrario.fragments.main.settings.account

import android.os.Bundle

import androidx.navigation.NavDirections

import app.renrario.R

/**
 * Navigation actions from the ward sign-up screen. Both carry the new ward's userId.
 */
class WardSignupFragmentDirections private constructor() {
  private data class NavigateToMandatoryDataPrivacy(
    val userId: String
  ) : NavDirections {
    override val actionId: Int get() = R.id.navigateToMandatoryDataPrivacy

    /**
     * A new bundle is built on each read.
     */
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
    fun navigateToMandatoryDataPrivacy(userId: String): NavDirections =
        NavigateToMandatoryDataPrivacy(userId)

    fun navigateToTermsAndConditions(userId: String): NavDirections = NavigateToTermsAndConditions(userId)
  }
}
