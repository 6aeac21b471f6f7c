package app.renrario.activities.interfaces

import android.os.Bundle

/**
 * Interface for handling back navigation with results.
 */
interface BackNavigationSupport {

    /**
     * Navigates back to the previous screen and passes a [result] back.
     *
     * @param result A [Bundle] containing data to return.
     */
    fun navigateBackWithResult(result: Bundle)

    /**
     * Closes the current dialog and passes a [result] back.
     *
     * @param result A [Bundle] containing data to return.
     */
    fun dialogWithResult(result: Bundle)
}
