/*
 * Drives the questionnaire view models directly against the in-process server of ServerSession and
 * checks results by reading back what the server holds through answeredFor, not through any
 * screen. Each test opens its own ServerSession inside use, so the stub server stops when the test
 * ends. The session must exist first, because it sets up the app, Koin and the AppSync session
 * that the view models and send() rely on. Server state is seeded with AppSync mutations through
 * session.send, which blocks up to 10 s for the answer. Results that arrive asynchronously are
 * polled with awaitUntil rather than checked once.
 */
package app.renrario.questionnaire

import android.app.Activity
import android.app.Application
import android.os.Looper
import app.renrario.model.QuestionnaireMetadata
import app.renrario.model.QuestionnaireType
import app.renrario.persistence.QuestionnaireSharedPreferences
import app.renrario.persistence.UserFeaturesSharedPreferences
import app.renrario.repositories.QuestionnaireRepository
import app.renrario.repositories.UserFeaturesRepository
import app.renrario.repositories.generateTreatmentID
import app.renrario.viewmodels.NoSessionQuestionnaireViewModel
import app.renrario.viewmodels.PendingQuestionnaireViewModel
import app.renrario.viewmodels.ReviewDialogResult
import app.renrario.viewmodels.ReviewEvent
import app.renrario.viewmodels.ReviewViewModel
import com.amazonaws.amplify.generated.graphql.CreateEndTreatmentEventMutation
import com.amazonaws.amplify.generated.graphql.CreateStartSessionEventMutation
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.threeten.bp.ZoneOffset
import org.threeten.bp.ZonedDateTime
import type.CreateEndTreatmentEventInput
import type.CreateStartSessionEventInput
import type.SessionTypeEnum

/** Jobs G2 to G4 against the server stand-in: answers reach the server, pending ones clear, the review prompt. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class QuestionnaireJobsTest {

    /**
     * Clears the questionnaire preferences first, so each test starts with no locally stored
     * questionnaire state; the last argument is a proxy whose methods all return null.
     */
    private fun ServerSession.repository(type: QuestionnaireType) =
        QuestionnaireRepository(QuestionnaireSharedPreferences().apply { clear() }, userRepository, type, fakeOf())

    /**
     * Gives the instant as an ISO-8601 string in UTC (ending in Z), the form passed as the
     * mutations' timestamp below.
     */
    private fun utc(time: ZonedDateTime) = time.withZoneSameInstant(ZoneOffset.UTC).toInstant().toString()

    @Test
    fun manualQuestionnaireAnswersAreSentAndListedAsAnswered() = ServerSession().use { session ->
        val metadata = QuestionnaireMetadata("AA", generateTreatmentID(), QuestionnaireType.H2)
        // The freshly generated treatment ID has nothing on the server yet, so the wait below can
        // only pass because of the answers sent here.
        assertEquals(emptySet<QuestionnaireType>(), answeredFor(metadata.treatmentId))
        // answerAll swipes every card away with its first answer; the view model reports them
        // asynchronously, hence the polling on the next line.
        NoSessionQuestionnaireViewModel(session.repository(QuestionnaireType.H2), noAnalytics, metadata).answerAll()
        session.awaitUntil { answeredFor(metadata.treatmentId) == setOf(QuestionnaireType.H2) }
    }

    @Test
    fun finishedTreatmentMakesItsTwoHourQuestionnairePendingUntilAnswered() = ServerSession().use { session ->
        val treatmentId = generateTreatmentID()
        // Seeds an end-treatment event three hours back; the test expects this to make the
        // treatment's H2 questionnaire pending.
        session.send(session.client.mutate(CreateEndTreatmentEventMutation.builder().input(CreateEndTreatmentEventInput.builder()
            .timestamp(utc(ZonedDateTime.now().minusHours(3))).treatmentId(treatmentId).deviceId("AA").isTreatmentRunning(false).build()).build()))

        val viewModel = PendingQuestionnaireViewModel(session.repository(QuestionnaireType.H2), noAnalytics)
        viewModel.refreshPendingQuestionnaires()
        // refreshPendingQuestionnaires fills the LiveData asynchronously, so the test waits until
        // it holds any value before comparing.
        session.awaitUntil { viewModel.pendingQuestionnairesLiveData.value != null }
        // Exactly one pending entry: device "AA", the seeded treatment ID and type H2.
        assertEquals(listOf(QuestionnaireMetadata("AA", treatmentId, QuestionnaireType.H2)), viewModel.pendingQuestionnairesLiveData.value)
        viewModel.checkBadgeNecessity()
        session.awaitUntil { viewModel.showBadgeForPendingQuestionnairesLiveData.value == true }

        viewModel.answerAll()
        // checkBadgeNecessity computes the badge once per call, so it is called on every poll;
        // idling the main looper delivers anything posted to it before the value is read.
        session.awaitUntil {
            viewModel.checkBadgeNecessity()
            shadowOf(Looper.getMainLooper()).idle()
            viewModel.showBadgeForPendingQuestionnairesLiveData.value == false
        }
    }

    @Test
    fun reviewPromptShowsOnlyAfterTheFourthDeviceTreatmentAndItsChoiceIsStored() = ServerSession().use { session ->
        val features = UserFeaturesRepository(UserFeaturesSharedPreferences())
        // Uses the session's user repository and a features repository backed by real shared
        // preferences, where the review choice is stored.
        val viewModel = ReviewViewModel(session.userRepository, features)
        fun treatment() = session.send(session.client.mutate(CreateStartSessionEventMutation.builder().input(CreateStartSessionEventInput.builder()
            .timestamp(utc(ZonedDateTime.now().minusHours(1))).treatmentId(generateTreatmentID()).deviceId("AA")
            .isTreatmentRunning(true).sessionType(SessionTypeEnum.DEVICE).intensity(10).build()).build()))

        // Three device session-start events, each with a new treatment ID, don't yet trigger the
        // prompt; the fourth does.
        repeat(3) { treatment() }
        assertFalse(runBlocking { viewModel.shouldPromptForReview() })
        treatment()
        assertTrue(runBlocking { viewModel.shouldPromptForReview() })

        // Later is stored as Later and keeps the prompt due; No thanks is stored as No and stops
        // it.
        viewModel.handleEvent(ReviewEvent.ReviewLater())
        session.awaitUntil { features.getReviewDialogResult() == ReviewDialogResult.Later }
        assertTrue(runBlocking { viewModel.shouldPromptForReview() })
        viewModel.handleEvent(ReviewEvent.NoThanks())
        session.awaitUntil { features.getReviewDialogResult() == ReviewDialogResult.No }
        assertFalse(runBlocking { viewModel.shouldPromptForReview() })

        // The review page opens for a user whose last name is empty too.
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // A fake user repository answers getCachedUser with a user whose last name is empty; all
        // its other methods return null.
        ReviewViewModel(fakeOf("getCachedUser" to cachedUser(null).copy(lastName = "")), features)
            .handleEvent(ReviewEvent.ReviewNow(activity, true))
        // nextStartedActivity takes the intent the activity tried to start; its data must be the
        // review site's page.
        assertTrue(shadowOf(activity).nextStartedActivity.dataString!!.startsWith("https://www.reviews.io/"))
    }
}
