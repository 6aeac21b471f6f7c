package app.renrario.onboarding

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import app.renrario.R
import app.renrario.fragments.onboarding.OnBoardingTurnOnDeviceFragmentDirections
import app.renrario.treatment.SignedInPhone
import app.renrario.uimodels.ToolbarActionItem
import org.robolectric.Robolectric

/**
 * The onboarding graph (nav_onboarding) on screen, opened with the arguments the welcome screen
 * gives it, on the signed-in [phone]; or [graph] opened at [start] with [args].
 */
internal class OnboardingScreens(
    val phone: SignedInPhone,
    graph: Int = R.navigation.nav_onboarding,
    start: Int? = null,
    args: Bundle? = bundleOf("actionItem" to ToolbarActionItem.Skip, "actionRoot" to "Main"),
) {
    val activity: AppCompatActivity = Robolectric.buildActivity(AppCompatActivity::class.java)
        .apply { get().setTheme(R.style.AppTheme) }.setup().get()
    val host = NavHostFragment()
    val nav: NavController

    init {
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host)
            .setPrimaryNavigationFragment(host).commitNow()
        nav = host.navController
        nav.setGraph(nav.navInflater.inflate(graph).apply { start?.let { setStartDestination(it) } }, args)
    }

    /** Clicks the view once the screen showing it is on. */
    fun click(id: Int) {
        phone.awaitUntil { activity.findViewById<android.view.View>(id)?.isShown == true }
        activity.findViewById<android.view.View>(id).performClick()
    }

    fun awaitScreen(id: Int, seconds: Int = 60) = phone.awaitUntil(seconds) { nav.currentDestination?.id == id }

    /** Where the turn-on screen goes once the phone's prerequisites are met (D2). */
    fun connectScreen() =
        nav.navigate(OnBoardingTurnOnDeviceFragmentDirections.actionToConnectDevice(ToolbarActionItem.Skip, "Main"))
}
