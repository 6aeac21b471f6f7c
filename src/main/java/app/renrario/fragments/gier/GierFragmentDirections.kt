/*
 * Builds the navigation requests for two actions that leave the gier screen, one for a completed
 * treatment and one for treatments running out. Both pass treatmentsLeft as an int argument and
 * differ only in actionId.
 */
package app.renrario.fragments.gier

import android.os.Bundle
import androidx.navigation.NavDirections
import app.renrario.R

class GierFragmentDirections private constructor() {

    /* navigate_to_treatment_completed*/
    private data class NavigateToTreatmentCompleted(
        val treatmentsLeft:Int
    ) : NavDirections{
        override val actionId: Int = R.id.navigate_to_treatment_completed
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // putInt stores the count unchanged, so zero or negative values pass through
                // without any range check.
                result.putInt("treatmentsLeft", treatmentsLeft)
                return result
            }
    }


    /*navigate_to_treatment_run_out*/
    private data class NavigateToTreatmentRunOut(
        val treatmentsLeft:Int
    ) : NavDirections{
        override val actionId: Int = R.id.navigate_to_treatment_run_out
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putInt("treatmentsLeft", treatmentsLeft)
                return result
            }

    }

    companion object {
        /**
         * The factory returns the NavDirections interface, so callers never depend on the private
         * class.
         */
        fun navigateToTreatmentCompleted(treatmentsLeft: Int): NavDirections = NavigateToTreatmentCompleted(treatmentsLeft)

        fun navigateToTreatmentRunOut(treatmentsLeft: Int):NavDirections = NavigateToTreatmentRunOut(treatmentsLeft)
    }

}
