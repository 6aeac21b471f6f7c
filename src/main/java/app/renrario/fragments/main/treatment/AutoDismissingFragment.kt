package app.renrario.fragments.main.treatment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import app.renrario.logs.LogCategory
import app.renrario.logs.logI

/**
 * Time an end-of-treatment screen stays up before it closes on its own.
 */
private const val AUTO_DISMISS_DELAY_MILLIS = 30_000L

/**
 * Base of the end-of-treatment screens: a screen left untouched pops itself off the treatment
 * back stack after AUTO_DISMISS_DELAY_MILLIS. Leaving the screen earlier cancels the pending pop.
 */
abstract class AutoDismissingFragment : Fragment() {

    protected lateinit var navController: NavController

    private val dismissRunnable = Runnable {
        val destinationId = navController.currentBackStackEntry?.destination?.id
        // Only pops when this screen is still the one shown.
        if (destinationId != null && destinationId == ownDestinationId) {
            logI(LogCategory.UI, "${javaClass.simpleName} dismissed automatically")
            navController.popBackStack()
        }
    }

    private var ownDestinationId: Int? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        navController = findNavController()
        ownDestinationId = navController.currentDestination?.id
        view.postDelayed(dismissRunnable, AUTO_DISMISS_DELAY_MILLIS)
    }

    override fun onDestroyView() {
        view?.removeCallbacks(dismissRunnable)
        super.onDestroyView()
    }
}
