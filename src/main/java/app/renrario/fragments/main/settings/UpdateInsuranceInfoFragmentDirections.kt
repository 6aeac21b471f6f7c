/*
 * Exposes the settings graph's terms-and-conditions action under this screen's directions class.
 */
package app.renrario.fragments.main.settings

import androidx.navigation.NavDirections
import app.renrario.NavSettingsDirections

class UpdateInsuranceInfoFragmentDirections private constructor() {
  companion object {
    fun navigateToTermsAndConditionsFragment(): NavDirections = NavSettingsDirections.navigateToTermsAndConditionsFragment()
  }
}
