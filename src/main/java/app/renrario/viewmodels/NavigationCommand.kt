/*
 * Closed set of navigation requests: go to a destination id, follow generated directions, or
 * report an error message.
 */
package app.renrario.viewmodels

import androidx.annotation.IdRes
import androidx.navigation.NavDirections

sealed class NavigationCommand {
    data class NavigateTo(@IdRes val resId: Int) : NavigationCommand()
    data class NavigateWithDirections(val directions: NavDirections) : NavigationCommand()
    data class HandleError(val message: String) : NavigationCommand()
}
