package app.renrario.background

import android.app.Application
import android.app.NotificationManager
import androidx.core.os.bundleOf
import app.renrario.R
import app.renrario.SignedInServer
import app.renrario.notifications.NerivioMigraFirebaseMessagingService
import app.renrario.persistence.UserSharedPreferences
import com.google.firebase.messaging.RemoteMessage
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** O3: a questionnaire push for the signed-in user is shown; one for another user is ignored; A2: each opens its own screen. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PushMessageJobTest {
    private val session = SignedInServer()

    @After
    fun close() = session.close()

    private fun questionnairePush(userId: String) = RemoteMessage(bundleOf(
        "messageType" to "questionnaire",
        "data" to """{"userId":"$userId","questionnaireId":"2h","deviceId":"NM2-1","treatmentId":"t1"}""",
        "notification.title" to "How is your headache?"))

    @Test
    fun questionnairePushForThisUserIsShownAndOneForAnotherIsIgnored() {
        // The terms of use were accepted (what the EULA screen stores).
        UserSharedPreferences().consentVerified = true
        val service = Robolectric.buildService(NerivioMigraFirebaseMessagingService::class.java).create().get()
        val shown = shadowOf(session.context.getSystemService(NotificationManager::class.java))

        service.onMessageReceived(questionnairePush("someone-else"))
        assertEquals(0, shown.allNotifications.size)

        service.onMessageReceived(questionnairePush(UserSharedPreferences().userId!!))
        assertEquals("How is your headache?", shown.getNotification("Questionnaire", 0).extras.getString("android.title"))

        // A2: a marketing push after it opens the Treatment tab, and the questionnaire its own screen.
        service.onMessageReceived(RemoteMessage(bundleOf("messageType" to "marketing", "notification.title" to "News")))
        val destinations = shown.allNotifications.map { shadowOf(it.contentIntent).savedIntent
            .getBundleExtra("android-support-nav:controller:deepLinkExtras")!!.getInt("destination") }
        assertEquals(setOf(R.id.questionnaireFragment, R.id.treatmentFragment), destinations.toSet())
    }
}
