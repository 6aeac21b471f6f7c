/*
 * Checks that sending MainActivity to the background schedules a unique WorkManager job with the
 * Year period as its delay. Resuming in time cancels the job. Staying away past the delay clears
 * the stored token and brings the app back at the login screen. The session's WorkManager runs
 * work on the calling thread and reads time as wall clock plus Robolectric's elapsed realtime, so
 * idling the main looper forward makes the delay pass without real waiting.
 */
package app.renrario.background

import android.app.Application
import android.os.SystemClock
import androidx.navigation.Navigation
import androidx.work.Clock
import androidx.work.Configuration
import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.renrario.R
import app.renrario.SignedInServer
import app.renrario.activities.MainActivity
import app.renrario.constants.AutoSignOut
import app.renrario.constants.toSeconds
import app.renrario.persistence.TokenSharedPreferences
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.standalone.KoinComponent
import org.koin.standalone.get
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/** O1: the app left unused for the chosen sign-out period signs the user out to the login screen; coming back in time cancels it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AutoSignOutJobTest : KoinComponent {
    // The app's WorkManager, with Robolectric's clock, running its work at once.
    private val session = SignedInServer(Configuration.Builder()
        .setClock(Clock { System.currentTimeMillis() + SystemClock.elapsedRealtime() }).setExecutor { it.run() }.build())

    /**
     * Closes the session opened with this test instance.
     */
    @After
    fun close() = session.close()

    /**
     * single() fails unless the unique work name holds exactly one work item, so each check reads
     * one scheduled job.
     */
    private fun autoSignOutWork() = get<WorkManager>().getWorkInfosForUniqueWork("work.AUTO_LOGOUT").get().single()

    @Test
    fun unusedForTheWholePeriodSignsOutToTheLoginScreenAndComingBackInTimeDoesNot() {
        val app = Robolectric.buildActivity(MainActivity::class.java).setup()
        val screen = Navigation.findNavController(app.get(), R.id.nav_host_fragment)

        app.pause()
        // Pausing enqueues the job, and its delay in milliseconds equals the Year period.
        assertEquals(TimeUnit.SECONDS.toMillis(AutoSignOut.Year.toSeconds()), autoSignOutWork().initialDelayMillis)
        app.resume()
        // Resuming before the delay cancels the job, and the token survives.
        session.awaitUntil { autoSignOutWork().state == WorkInfo.State.CANCELLED }
        assertNotNull(TokenSharedPreferences().getToken())

        // Pausing and stopping enqueue it again.
        app.pause().stop()
        session.awaitUntil { autoSignOutWork().state == WorkInfo.State.ENQUEUED }
        // 366 days covers the Year period (365 or 366 days), so the job's delay has passed.
        ShadowLooper.idleMainLooper(366, TimeUnit.DAYS)
        session.awaitUntil { TokenSharedPreferences().getToken() == null }
        // Back in the app, the person sees the login screen.
        app.restart().resume()
        // The nav controller taken at launch is reused after the restart.
        session.awaitUntil { screen.currentDestination?.id == R.id.loginFragment }
    }
}
