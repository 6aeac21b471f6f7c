/*
 * Exposes the terms-and-conditions navigation action for the low-battery dialog by delegating to
 * the shared NavSettingsDirections; the private constructor leaves the companion function as the
 * only entry point.
 */
package app.renrario.fragments.dialogs

import androidx.navigation.NavDirections

import app.renrario.NavSettingsDirections

class LowBatteryDialogFragmentDirections private constructor() {
  companion object {
    fun navigateToTermsAndConditionsFragment(): NavDirections =
        NavSettingsDirections.navigateToTermsAndConditionsFragment()
  }
}
