/*
 * Lists the navigation actions that leave the ward consent screen. Only the companion factories
 * can build them, because the constructor is private. `navigateToCompletion` forwards the ward id,
 * while the terms action reuses the global one from `NavSettingsDirections`.
 */
package app.renrario.fragments.main.settings.account

import android.os.Bundle

import androidx.navigation.NavDirections

import app.renrario.NavSettingsDirections
import app.renrario.R

class WardEulaFragmentDirections private constructor() {
  private data class NavigateToCompletion(
    val userId: String
  ) : NavDirections {
    override val actionId: Int get() = R.id.navigateToCompletion

    /**
     * A new `Bundle` is built on every read, so callers never share or mutate one instance.
     */
    override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("userId", this.userId)
      return result
    }
  }

  companion object {
    fun navigateToCompletion(userId: String): NavDirections = NavigateToCompletion(userId)

    fun navigateToTermsAndConditionsFragment(): NavDirections =
        NavSettingsDirections.navigateToTermsAndConditionsFragment()
  }
}
