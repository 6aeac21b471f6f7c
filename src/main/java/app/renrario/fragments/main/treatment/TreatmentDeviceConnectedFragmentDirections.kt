/*
 * Builds the navigation actions that leave the connected-device treatment screen, each pairing an
 * action id with its arguments. The outer class cannot be instantiated, so callers go through the
 * companion factories, which return private data classes typed only as NavDirections. Each read of
 * arguments builds a new Bundle from the stored field.
 */
package app.renrario.fragments.main.treatment

import android.os.Bundle
import androidx.navigation.NavDirections
import app.renrario.R

class TreatmentDeviceConnectedFragmentDirections private constructor() {
  /**
   * Defaults to false, so navigateToGier() with no argument sends a Bundle where isFirstTimePlay
   * is false.
   */
  private data class NavigateToGier(
    val isFirstTimePlay: Boolean = false
  ) : NavDirections {
    public override val actionId: Int = R.id.navigate_to_gier

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // The destination looks the value up by this key string, so renaming it here alone breaks
        // that lookup.
        result.putBoolean("isFirstTimePlay", this.isFirstTimePlay)
        return result
      }
  }

  private data class NavigateToLowBatteryDialog(
    val isBatteryCriticalLow: Boolean
  ) : NavDirections {
    public override val actionId: Int = R.id.navigate_to_low_battery_dialog

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("isBatteryCriticalLow", this.isBatteryCriticalLow)
        return result
      }
  }

  private data class NavigateToTreatmentCompleted(
    val treatmentsLeft: Int
  ) : NavDirections {
    public override val actionId: Int = R.id.navigate_to_treatment_completed

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // The completed and run-out actions both send a count under the same treatmentsLeft key
        // and differ only in action id.
        result.putInt("treatmentsLeft", this.treatmentsLeft)
        return result
      }
  }

  private data class NavigateToTreatmentRunOut(
    val treatmentsLeft: Int
  ) : NavDirections {
    public override val actionId: Int = R.id.navigate_to_treatment_run_out

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putInt("treatmentsLeft", this.treatmentsLeft)
        return result
      }
  }

  companion object {
    public fun navigateToTreatmentCompleted(treatmentsLeft: Int): NavDirections =
        NavigateToTreatmentCompleted(treatmentsLeft)

    public fun navigateToTreatmentRunOut(treatmentsLeft: Int): NavDirections =
        NavigateToTreatmentRunOut(treatmentsLeft)

    public fun navigateToGier(isFirstTimePlay: Boolean = false): NavDirections =
        NavigateToGier(isFirstTimePlay)

    public fun navigateToLowBatteryDialog(isBatteryCriticalLow: Boolean): NavDirections =
        NavigateToLowBatteryDialog(isBatteryCriticalLow)
  }
}
