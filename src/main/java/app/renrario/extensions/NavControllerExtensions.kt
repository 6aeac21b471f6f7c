/*
 * Navigation helpers that act only from an expected destination: one pops back to a given
 * destination first, the others ignore actions the current destination does not define.
 */
package app.renrario.extensions

import androidx.navigation.NavController
import androidx.navigation.NavDirections

import app.renrario.logs.LogCategory
import app.renrario.logs.logV

fun NavController.navigateIfCurrentFragment(currentFragmentId: Int, directions: NavDirections) {
    when (currentDestination != null && currentDestination?.id == currentFragmentId) {
        true -> {}
        false -> {
            logV(LogCategory.UI, "Will pop")
            // The popped-to destination stays on top because inclusive is false; if it is not on
            // the back stack, nothing pops and navigate still runs.
            popBackStack(currentFragmentId, false)
        }
    }
    navigate(directions)
}

/**
 * check if destination action is exists
 */
fun NavController.navigateSafe(resId: Int) {
    val action = currentDestination?.getAction(resId)
    if (action != null) navigate(resId)
}

fun NavController.navigateSafe(directions: NavDirections) {
    val action = currentDestination?.getAction(directions.actionId)
    if (action != null) navigate(directions)
}
