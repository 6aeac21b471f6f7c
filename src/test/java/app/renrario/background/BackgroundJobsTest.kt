/*
 * Four independent tests, each run against a signed-in session or a bare test app. They cover an
 * hourly check that clears a shown questionnaire notification, the treatment count sent when the
 * app resumes, the video-library connection timer, and the tester screen's notification buttons.
 * Notification and connectivity state is set and read through Robolectric shadows, and the main
 * looper is advanced by hand wherever the code posts delayed work.
 */
package app.renrario.background

import android.app.Application
import android.app.NotificationManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.NotificationCompat
import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import androidx.work.Configuration
import app.renrario.R
import app.renrario.SignedInServer
import app.renrario.activities.MainActivity
import app.renrario.aws.AppSyncSessionManager
import app.renrario.notifications.NerivioMigraFirebaseMessagingService
import app.renrario.notifications.QuestionnaireTag
import app.renrario.persistence.UserSharedPreferences
import app.renrario.repositories.GierRepository
import app.renrario.repositories.PendingQuestionnaireRepository
import app.renrario.repositories.UserFeaturesRepository
import app.renrario.startTestApp
import app.renrario.uimodels.RemainingTime
import app.renrario.viewmodels.GierViewModel
import com.google.firebase.messaging.RemoteMessage
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.standalone.KoinComponent
import org.koin.standalone.get
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities

/** O2, O8, O15 and the developer test screen (A5). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BackgroundJobsTest : KoinComponent {

    /**
     * The executor runs WorkManager work on the calling thread, so the periodic check runs as soon
     * as it is enqueued.
     */
    @Test
    fun hourlyCheckClearsTheQuestionnaireNotificationWhenNoneIsPending() =
        SignedInServer(Configuration.Builder().setExecutor { it.run() }.build()).use { session ->
            // A 2 h questionnaire push for this user (terms accepted), of a treatment the server has no end of.
            UserSharedPreferences().consentVerified = true
            // With consent set and the push naming the signed-in user's id, the service posts
            // exactly one notification, for treatment t1.
            Robolectric.buildService(NerivioMigraFirebaseMessagingService::class.java).create().get()
                .onMessageReceived(RemoteMessage(bundleOf("messageType" to "questionnaire", "notification.title" to "How is your headache?",
                    "data" to """{"userId":"${UserSharedPreferences().userId}","questionnaireId":"2h","deviceId":"NM2-1","treatmentId":"t1"}""")))
            val shown = shadowOf(session.context.getSystemService(NotificationManager::class.java))
            assertEquals(1, shown.allNotifications.size)

            // The phone is online (its network validated), as the check requires.
            val connectivity = session.context.getSystemService(ConnectivityManager::class.java)
            // The active network's capabilities are replaced by a fresh set holding only the
            // validated capability.
            shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, ShadowNetworkCapabilities.newInstance()
                .also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED) })
            // The session's repository schedules the periodic check, which runs at once.
            get<AppSyncSessionManager>().apply { startSession() }.get<PendingQuestionnaireRepository>()
            // The list empties only after the check has run and found no pending questionnaire.
            session.awaitUntil { shown.allNotifications.isEmpty() }
        }

    /**
     * The stored value is "7 100", yet the server is expected to report "7".
     */
    @Test
    fun resumeSendsTheTreatmentCountOnlyThePhoneHas() = SignedInServer().use { session ->
        get<GierRepository>().setLocalNumOfTreatments("7 100")
        // Launching and resuming MainActivity is what sends the local count.
        Robolectric.buildActivity(MainActivity::class.java).setup()
        val features = get<UserFeaturesRepository>()
        // Features are refreshed on every poll, because the count reaches the server after the
        // activity resumes, not at once.
        session.awaitUntil {
            runBlocking { features.refreshFeatures() }
            features.getNumOfUserTreatmentsConfig().numOfTreatments == "7"
        }
    }

    @Test
    fun videoLibraryStaysConnectedForTheTreatmentTimeLeft() = SignedInServer().use {
        // The controller starts connected, with the remaining time set to the same 0 and 5 that
        // the timer below is given.
        val gier = get<GierViewModel>()
        gier.notifyIsTreatmentControllerConnected(true)
        gier.remainingTime = RemainingTime("0", "5")
        // What the treatment screen does when the device disconnects.
        gier.setUpDisconnectedTimer(0, 5) {}
        // After 3 seconds the device still counts as connected.
        shadowOf(Looper.getMainLooper()).idleFor(3, TimeUnit.SECONDS)
        assertEquals(true, gier.isTreatmentControllerConnectedLiveData.value)
        // After 6 seconds in all, the timer has fired: connected is false and the remaining time
        // is cleared.
        shadowOf(Looper.getMainLooper()).idleFor(3, TimeUnit.SECONDS)
        assertEquals(false, gier.isTreatmentControllerConnectedLiveData.value)
        assertNull(gier.remainingTime)
    }

    /**
     * Runs with no signed-in session, on a plain activity whose nav host starts at the tester
     * screen.
     */
    @Test
    fun testerScreenPostsTheTestNotificationAndCancelsQuestionnaireOnes() {
        val context = startTestApp()
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java)
            .apply { get().setTheme(R.style.AppTheme) }.setup().get()
        val host = NavHostFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).commitNow()
        // The app's nav graph is inflated, and its start destination is moved so the tester screen
        // opens first.
        host.navController.graph = host.navController.navInflater.inflate(R.navigation.nav_graph)
            .apply { setStartDestination(R.id.testerFragment) }
        // Idling lets the fragment's views be created before its buttons are looked up.
        shadowOf(Looper.getMainLooper()).idle()
        val notifications = context.getSystemService(NotificationManager::class.java)
        // A questionnaire notification under QuestionnaireTag with id 3 gives the cancel button
        // something to remove.
        notifications.notify(QuestionnaireTag, 3, NotificationCompat.Builder(context, "questionnaire")
            .setSmallIcon(R.drawable.ic_nerivio_notification).setContentTitle("How is your headache?").build())

        // aButton posts a notification with id 666, titled Title.
        activity.findViewById<View>(R.id.aButton).performClick()
        assertEquals("Title", shadowOf(notifications).getNotification(666).extras.getString("android.title"))
        // cButton removes the tagged questionnaire notification, so 666 is left as the only active
        // one.
        activity.findViewById<View>(R.id.cButton).performClick()
        assertEquals(listOf(666), notifications.activeNotifications.map { it.id })
    }
}
