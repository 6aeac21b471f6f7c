/*
 * Builds the navigation action to the gier destination; only the companion factory can create it,
 * since the constructor is private.
 */
package app.renrario.fragments.main.treatment

import android.os.Bundle
import androidx.navigation.NavDirections
import app.renrario.R

public class TreatmentDeviceDisconnectedFragmentDirections private constructor() {
  private data class NavigateToGier(
    public val isFirstTimePlay: Boolean = false,
  ) : NavDirections {
    public override val actionId: Int = R.id.navigate_to_gier

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // The Bundle is rebuilt on every read, keyed by the argument name isFirstTimePlay.
        result.putBoolean("isFirstTimePlay", this.isFirstTimePlay)
        return result
      }
  }

  public companion object {
    public fun navigateToGier(isFirstTimePlay: Boolean = false): NavDirections =
        NavigateToGier(isFirstTimePlay)
  }
}
