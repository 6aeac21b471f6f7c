/*
 * Wraps the navigateToVerifiedCode and navigateToDeletedCode action ids in argument-free
 * NavDirections for NavController.navigate.
 */
package app.renrario.fragments.main.settings.relaxationCode

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import app.renrario.R

/**
 * The private constructor leaves the companion factories as the only way in.
 */
class EnterRelaxationCodeFragmentDirections private constructor() {
    companion object {
        fun navigateToVerifiedCode(): NavDirections = ActionOnlyNavDirections(R.id.navigateToVerifiedCode)

        fun navigateToDeletedCode(): NavDirections = ActionOnlyNavDirections(R.id.navigateToDeletedCode)
    }
}
