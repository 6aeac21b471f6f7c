package app.renrario.background

import android.app.Application
import android.os.SystemClock
import androidx.lifecycle.LifecycleOwner
import androidx.work.Clock
import androidx.work.Configuration
import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.renrario.SignedInServer
import app.renrario.constants.AutoSignOut
import app.renrario.constants.toSeconds
import app.renrario.persistence.TokenSharedPreferences
import app.renrario.viewmodels.MainActivityViewModel
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.standalone.KoinComponent
import org.koin.standalone.get
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/** O1: the app left unused for the chosen sign-out period signs the user out; coming back in time cancels it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AutoSignOutJobTest : KoinComponent {
    // The app's WorkManager, with Robolectric's clock, running its work at once.
    private val session = SignedInServer(Configuration.Builder()
        .setClock(Clock { System.currentTimeMillis() + SystemClock.elapsedRealtime() }).setExecutor { it.run() }.build())
    private val owner = object : LifecycleOwner { override val lifecycle get() = throw UnsupportedOperationException() }

    @After
    fun close() = session.close()

    private fun autoSignOutWork() = get<WorkManager>().getWorkInfosForUniqueWork("work.AUTO_LOGOUT").get().single()

    @Test
    fun unusedForTheWholePeriodSignsOutAndComingBackInTimeDoesNot() {
        val viewModel = get<MainActivityViewModel>()

        viewModel.onPause(owner)
        assertEquals(TimeUnit.SECONDS.toMillis(AutoSignOut.Year.toSeconds()), autoSignOutWork().initialDelayMillis)
        viewModel.onResume(owner)
        session.awaitUntil { autoSignOutWork().state == WorkInfo.State.CANCELLED }
        assertNotNull(TokenSharedPreferences().getToken())

        viewModel.onPause(owner)
        session.awaitUntil { autoSignOutWork().state == WorkInfo.State.ENQUEUED }
        ShadowLooper.idleMainLooper(366, TimeUnit.DAYS)
        // Signing out clears the app's work too, the running sign-out included.
        session.awaitUntil { TokenSharedPreferences().getToken() == null }
        assertEquals(WorkInfo.State.CANCELLED, autoSignOutWork().state)
    }
}
