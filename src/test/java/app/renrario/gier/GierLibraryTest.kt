/*
 * Runs the library screens in Robolectric against the StubServer that a StubSession starts, with a
 * user signed up and logged in. setUp makes the active network report Wi-Fi and runs the library
 * sync before any screen opens. tearDown stops the server and deletes its data directory. Each
 * test hosts nav_gier through openLibrary and uses waitUntil to wait for the category list to
 * fill. It then drives clicks and checks the screens, the player's media URI or the server's state
 * file.
 */
package app.renrario.gier

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.media3.ui.PlayerView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.renrario.R
import app.renrario.application.MainApplication
import app.renrario.repositories.GierRepository
import app.renrario.views.GierRatingStarsView
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.android.get
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowNetworkCapabilities

/** Jobs F1 to F3: the video library during a treatment, against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class GierLibraryTest {
    private lateinit var session: StubSession
    private val app get() = RuntimeEnvironment.getApplication() as MainApplication

    @Before
    fun setUp() {
        // Creating the session may wait for the port. It then signs a user up over HTTP and logs
        // in through the app, so the sync below runs as that user.
        session = StubSession()
        // The shadowed ConnectivityManager gets Wi-Fi capabilities for its active network, so any
        // check of that network's transport sees Wi-Fi.
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        val wifi = ShadowNetworkCapabilities.newInstance()
        shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, wifi)
        // The app syncs the library after login (LoginViewModel, MainActivityViewModel).
        runBlocking { app.get<GierRepository>().checkAndUpdateGIERDataIfNeeded() }
    }

    @After
    fun tearDown() = session.stop()

    /**
     * Kept so a test can recreate the activity. Each openLibrary call replaces it with the newest
     * activity's controller.
     */
    private lateinit var controller: ActivityController<AppCompatActivity>

    private fun openLibrary(): Pair<AppCompatActivity, NavHostFragment> {
        controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(R.style.AppTheme)
        val activity = controller.setup().get()
        val host = NavHostFragment.create(R.navigation.nav_gier)
        // commitNow attaches the host at once, so its navController is ready when the pair is
        // returned.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).commitNow()
        return activity to host
    }

    @Test
    fun libraryShowsTheServersCategoriesAndPlaysAVideo() {
        val (activity, host) = openLibrary()
        val nav = host.navController
        val list = activity.findViewById<RecyclerView>(R.id.rvGierCategories)
        // The wait needs both three categories in the adapter and at least one laid-out row.
        // getChildAt reads only laid-out rows, so the count alone is not enough.
        waitUntil { list.adapter?.itemCount == 3 && list.childCount > 0 }
        val mainCard = list.getChildAt(0)
        assertEquals("Featured", mainCard.findViewById<android.widget.TextView>(R.id.tvCategoryName).text.toString())
        assertEquals("Breathing", mainCard.findViewById<android.widget.TextView>(R.id.tvVideoName).text.toString())

        mainCard.findViewById<View>(R.id.btnMainCategoryPlayVideo).performClick()
        waitUntil { nav.currentDestination?.id == R.id.gierPlayerFragment }
        waitUntil { activity.findViewById<PlayerView>(R.id.player_view)?.player?.currentMediaItem != null }
        val player = activity.findViewById<PlayerView>(R.id.player_view)
        assertEquals(
            "http://127.0.0.1:8765/files/gier/videos/v1.mp4",
            player.player!!.currentMediaItem!!.localConfiguration!!.uri.toString()
        )
    }

    @Test
    fun seeAllShowsTheCategorysVideos() {
        val (activity, host) = openLibrary()
        val list = activity.findViewById<RecyclerView>(R.id.rvGierCategories)
        waitUntil { list.adapter?.itemCount == 3 && list.childCount > 0 }
        // findViewById reaches only attached rows, so the third category is scrolled into the
        // layout before its see-all view is looked up.
        list.scrollToPosition(2)
        waitUntil { activity.findViewById<View>(R.id.gierSeeAllCategoryTv) != null }
        activity.findViewById<View>(R.id.gierSeeAllCategoryTv).performClick()
        waitUntil { host.navController.currentDestination?.id == R.id.gierCategoryFragment }
        // The category's videos are drawn as rows of its list.
        waitUntil { (activity.findViewById<RecyclerView>(R.id.rvGierCategoryList)?.childCount ?: 0) > 0 }
    }

    @Test
    fun ratingAVideoSendsItToTheServer() {
        val (activity, host) = openLibrary()
        host.navController.navigate(R.id.gierRatingFragment, Bundle().apply {
            putString("videoId", "v1")
            putString("videoName", "breathing")
        })
        waitUntil { activity.findViewById<View>(R.id.clRatingContainer) != null }
        // The nav host makes the current destination its primary navigation fragment, which here
        // is the rating screen. The sheet is then looked up in that fragment's child manager.
        val ratingFragment = host.childFragmentManager.primaryNavigationFragment!!
        fun openSheet(): DialogFragment {
            activity.findViewById<View>(R.id.clRatingContainer).performClick()
            lateinit var sheet: DialogFragment
            waitUntil {
                (ratingFragment.childFragmentManager.findFragmentByTag("rating_bottom_sheet") as DialogFragment?)
                    ?.also { sheet = it }?.dialog?.isShowing == true
            }
            return sheet
        }
        // Closing the sheet without a star sends nothing and keeps the row.
        openSheet().dialog!!.findViewById<View>(R.id.ivClose).performClick()
        waitUntil { ratingFragment.childFragmentManager.findFragmentByTag("rating_bottom_sheet") == null }
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.clRatingContainer).visibility)
        assertTrue(!session.state().contains("videoRatings"))

        val sheet = openSheet()
        val stars = sheet.dialog!!.findViewById<GierRatingStarsView>(R.id.ivRatingStars)
        val submit = sheet.dialog!!.findViewById<View>(R.id.btnSubmit)
        assertTrue("submit waits for a star", !submit.isEnabled)
        stars.binding.ivStar4.performClick()
        submit.performClick()

        // The state file must hold the rating as compact JSON. The regex escapes the quotes and
        // braces and allows no spaces.
        waitUntil { Regex("\"videoRatings\":\\{\"v1\":4\\}").containsMatchIn(session.state()) }
        // Once a rating is sent the row is hidden, unlike after the close without a star above.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.clRatingContainer).visibility)
        // A sheet that a rotation recreates closes, since its callback is gone.
        openSheet()
        controller.recreate()
        // After recreation, the restored host is the only fragment in the new activity's manager,
        // and single() fails otherwise.
        val restored = (controller.get().supportFragmentManager.fragments.single() as NavHostFragment).childFragmentManager
        waitUntil { restored.primaryNavigationFragment!!.childFragmentManager.findFragmentByTag("rating_bottom_sheet") == null }
    }

    @Test
    fun welcomeCardShowsUntilTheServersLimitAndCanBeClosed() {
        val gierRepository = app.get<GierRepository>()
        // The result is ignored. The call runs so the server's limit is stored locally, which the
        // failure message below reads back.
        runBlocking { gierRepository.getNumOfGIERToPresentPopUp() } // "3" on the server
        // The local count starts at "2 0", below the limit, so the welcome card shows on this
        // visit.
        gierRepository.setLocalNumOfGIER("2 0")

        val (activity, _) = openLibrary()
        val list = activity.findViewById<RecyclerView>(R.id.rvGierCategories)
        // Four items means the welcome card plus three categories. If the wait throws
        // IllegalStateException, the catch rethrows an AssertionError carrying the item count and
        // both stored values.
        try { waitUntil { list.adapter?.itemCount == 4 && list.childCount > 0 } } catch (e: IllegalStateException) { throw AssertionError("count=${list.adapter?.itemCount} local=${gierRepository.getLocalNumOfGIER()} popup=${gierRepository.getLocalNumOfGIERToPresentPopUp()}") }
        // Showing the card raised the stored count from 2 to 3.
        assertEquals("3", gierRepository.getLocalNumOfGIER().numOfGIER)
        // The welcome card is the first row. Its close button removes it, leaving the three
        // categories.
        list.getChildAt(0).findViewById<View>(R.id.closeBtn).performClick()
        waitUntil { list.adapter?.itemCount == 3 }

        // The limit is reached: the next visit shows the categories alone.
        val (again, _) = openLibrary()
        val next = again.findViewById<RecyclerView>(R.id.rvGierCategories)
        waitUntil { next.adapter?.itemCount == 3 }
        assertEquals("3", gierRepository.getLocalNumOfGIER().numOfGIER)
    }
}
