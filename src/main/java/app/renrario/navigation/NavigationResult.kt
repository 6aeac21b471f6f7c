/*
 * Serializable callback that receives an optional Bundle as a navigation result.
 */
package app.renrario.navigation

import android.os.Bundle

import java.io.Serializable

interface NavigationResult : Serializable {
    fun onNavigationResult(result: Bundle?)

}
