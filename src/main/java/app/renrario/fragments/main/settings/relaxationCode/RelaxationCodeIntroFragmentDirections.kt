/*
 * Builds navigation directions out of the relaxation code intro screen: one action to code entry
 * carrying an isDeleteCode flag, and one action without arguments to the verified screen. The
 * private constructor leaves the companion factories as the only way to create them.
 */
package app.renrario.fragments.main.settings.relaxationCode

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.renrario.R

class RelaxationCodeIntroFragmentDirections private constructor() {
  private data class NavigateToEnterRelaxationCode(val isDeleteCode:
      Boolean = false) : NavDirections {
    override val actionId: Int = R.id.navigateToEnterRelaxationCode

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // Each read of arguments builds a new Bundle from the flag, which is false unless the
        // caller passes true.
        result.putBoolean("isDeleteCode", this.isDeleteCode)
        return result
      }
  }

  companion object {
    fun navigateToEnterRelaxationCode(isDeleteCode: Boolean = false):
        NavDirections = NavigateToEnterRelaxationCode(isDeleteCode)

    fun navigateToRelaxationCodeIsVerified(): NavDirections =
        ActionOnlyNavDirections(R.id.navigateToRelaxationCodeIsVerified)
  }
}
