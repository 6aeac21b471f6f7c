/*
 * Feeds FCM messages straight into the messaging service and inspects the posted notifications
 * through the NotificationManager shadow. The first test checks the user-id filter, and that each
 * notification's tap intent carries a deep link to its own destination. The second runs the whole
 * chain: an end-of-treatment mutation reaches the server, the phone registers its push token, and
 * the server returns a questionnaire push. The tapped notification then opens MainActivity, the
 * cards are answered, and the answers are counted on the server. Both tests set consentVerified
 * before any push arrives.
 */
package app.renrario.background

import android.app.Application
import android.app.NotificationManager
import androidx.core.os.bundleOf
import app.renrario.R
import app.renrario.SignedInServer
import app.renrario.activities.MainActivity
import app.renrario.aws.AppSync
import app.renrario.aws.AppSyncSessionManager
import app.renrario.notifications.NerivioMigraFirebaseMessagingService
import app.renrario.persistence.UserSharedPreferences
import app.renrario.questionnaire.answerCards
import app.renrario.repositories.FirebaseCloudMessagingRepository
import app.renrario.repositories.generateTreatmentID
import com.amazonaws.amplify.generated.graphql.CreateEndTreatmentEventMutation
import com.apollographql.apollo.GraphQLCall
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.exception.ApolloException
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.JsonParser
import java.time.Instant
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.standalone.KoinComponent
import org.koin.standalone.get
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import type.CreateEndTreatmentEventInput

/** O3: a questionnaire push for the signed-in user is shown; one for another user is ignored; A2: each opens its own screen, the questionnaire's its cards. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PushMessageJobTest : KoinComponent {
    /**
     * A new signed-in session per test instance, closed after each test.
     */
    private val session = SignedInServer()

    @After
    fun close() = session.close()

    /**
     * Builds the message as FCM delivers it: the data payload as one JSON string and the title
     * under notification.title. Only userId varies.
     */
    private fun questionnairePush(userId: String) = RemoteMessage(bundleOf(
        "messageType" to "questionnaire",
        "data" to """{"userId":"$userId","questionnaireId":"2h","deviceId":"NM2-1","treatmentId":"t1"}""",
        "notification.title" to "How is your headache?"))

    @Test
    fun questionnairePushForThisUserIsShownAndOneForAnotherIsIgnored() {
        // The terms of use were accepted (what the EULA screen stores).
        UserSharedPreferences().consentVerified = true
        // Built through Robolectric so the service's onCreate has run before messages are passed
        // in.
        val service = Robolectric.buildService(NerivioMigraFirebaseMessagingService::class.java).create().get()
        val shown = shadowOf(session.context.getSystemService(NotificationManager::class.java))

        // A push naming another user posts nothing.
        service.onMessageReceived(questionnairePush("someone-else"))
        assertEquals(0, shown.allNotifications.size)

        service.onMessageReceived(questionnairePush(UserSharedPreferences().userId!!))
        // The notification is looked up by tag Questionnaire and id 0.
        assertEquals("How is your headache?", shown.getNotification("Questionnaire", 0).extras.getString("android.title"))

        // A2: a marketing push after it opens the Treatment tab, and the questionnaire its own screen.
        service.onMessageReceived(RemoteMessage(bundleOf("messageType" to "marketing", "notification.title" to "News")))
        // Each notification's pending intent is unwrapped to its saved intent, whose navigation
        // deep-link extras hold the destination id a tap opens.
        val destinations = shown.allNotifications.map { shadowOf(it.contentIntent).savedIntent
            .getBundleExtra("android-support-nav:controller:deepLinkExtras")!!.getInt("destination") }
        // Compared as sets, so posting order does not matter; the two notifications must open two
        // different destinations.
        assertEquals(setOf(R.id.questionnaireFragment, R.id.treatmentFragment), destinations.toSet())
    }

    @Test
    fun questionnairePushTappedShowsItsCardsAndStoresTheAnswers() {
        UserSharedPreferences().consentVerified = true
        // The AppSync session is started before its client sends anything below.
        get<AppSyncSessionManager>().startSession()
        // A treatment that has just ended; the server pushes its questionnaire to this phone's push token.
        val treatmentId = generateTreatmentID()
        // The end event carries isTreatmentRunning false. Both callbacks ignore the outcome,
        // because arrival is checked on the server instead.
        get<AppSync>().awsAppSyncClient.mutate(CreateEndTreatmentEventMutation.builder().input(CreateEndTreatmentEventInput.builder()
            .timestamp(Instant.now().toString()).treatmentId(treatmentId).deviceId("NM2-1").isTreatmentRunning(false).build()).build())
            .enqueue(object : GraphQLCall.Callback<CreateEndTreatmentEventMutation.Data>() {
                override fun onResponse(response: Response<CreateEndTreatmentEventMutation.Data>) {}
                override fun onFailure(e: ApolloException) {}
            })
        // Waiting for a stored event ensures the push requested below comes after the end event.
        session.awaitUntil { session.server.events(SignedInServer.EMAIL).size() > 0 }
        // attachMobile registers this phone's push token, which the push request below names.
        runBlocking { get<FirebaseCloudMessagingRepository>().attachMobile() }
        // The server returns the push as JSON instead of sending it. Its data entries and its
        // notification entries, prefixed notification., are merged into one bundle in the form FCM
        // delivers.
        val push = JsonParser.parseString(session.rest("admin/push",
            """{"token":"${FirebaseMessaging.getInstance().token.result}","messageType":"questionnaire"}""")).asJsonObject
        val message = bundleOf(*push.getAsJsonObject("data").entrySet().map { it.key to it.value.asString }.toTypedArray(),
            *push.getAsJsonObject("notification").entrySet().map { "notification.${it.key}" to it.value.asString }.toTypedArray())
        Robolectric.buildService(NerivioMigraFirebaseMessagingService::class.java).create().get().onMessageReceived(RemoteMessage(message))

        // The tap on its notification opens the app at the questionnaire; each card gets its first answer.
        val tapped = shadowOf(session.context.getSystemService(NotificationManager::class.java)).getNotification("Questionnaire", 0)
        // The activity is launched with the notification's saved intent, the same one a tap would
        // send.
        val activity = Robolectric.buildActivity(MainActivity::class.java, shadowOf(tapped.contentIntent).savedIntent).setup().get()
        val answered = answerCards(activity, 60)
        // The server holds an answer of the treatment's 2 h questionnaire for each card.
        session.awaitUntil {
            // There must be exactly answered + 1 createUserFeedbackEvent events for this
            // treatment's 2h questionnaire, e.g. 4 when answered is 3. A negative answered keeps
            // the condition false.
            answered >= 0 && session.server.events(SignedInServer.EMAIL).count { e -> e.asJsonObject.let {
                it["type"].asString == "createUserFeedbackEvent" && it["treatmentId"]?.asString == treatmentId && it["questionnaireId"]?.asString == "2h" } } == answered + 1
        }
    }
}
