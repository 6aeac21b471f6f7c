/*
 * Drives the questionnaire screens as a user would: the app's navigation graph runs on a bare
 * themed AppCompatActivity, opened at a chosen destination with the arguments its Directions give.
 * answerCards answers the card stack, and the server's contents are then checked through
 * answeredFor, or the stored choice through UserFeaturesRepository. Each test runs inside
 * SignedInPhone(paired = false).use. Waits go through animateUntil, which advances the main looper
 * by 50 ms on every poll so that animations and posted work progress. Server state is seeded with
 * a local send, which waits up to 10 s for the mutation's answer.
 */
package app.renrario.questionnaire

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.renrario.NavGraphDirections
import app.renrario.R
import app.renrario.aws.AppSync
import app.renrario.fragments.dialogs.ReviewDialogFragment
import app.renrario.model.QuestionnaireMetadata
import app.renrario.model.QuestionnaireType
import app.renrario.repositories.UserFeaturesRepository
import app.renrario.repositories.generateTreatmentID
import app.renrario.runUntil
import app.renrario.treatment.SignedInPhone
import app.renrario.viewmodels.ReviewDialogResult
import com.amazonaws.amplify.generated.graphql.CreateEndTreatmentEventMutation
import com.apollographql.apollo.GraphQLCall
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.exception.ApolloException
import com.yuyakaido.android.cardstackview.CardStackLayoutManager
import com.yuyakaido.android.cardstackview.CardStackView
import java.util.concurrent.CompletableFuture
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.standalone.get
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import org.threeten.bp.ZoneOffset
import org.threeten.bp.ZonedDateTime
import type.CreateEndTreatmentEventInput

/**
 * Picks the first answer on each card as it comes to the top (radio button or option), then Next, until
 * Done shows; the position of the last card answered.
 */
internal fun answerCards(activity: Activity, seconds: Int = 30): Int {
    // Starts at -1, so the card at position 0 already counts as new.
    var answered = -1
    // Each poll advances the main looper 50 ms, then looks for the card at the top of the stack;
    // before the stack exists, the safe casts give null and the poll does nothing.
    runUntil(seconds) {
        ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
        val manager = activity.findViewById<CardStackView?>(R.id.cardStackView)?.layoutManager as? CardStackLayoutManager
        val card = manager?.findViewByPosition(manager.topPosition)
        // Acts only when the top position has moved past the last answered card, so a card still
        // on top after Next is not answered twice.
        if (card != null && manager.topPosition > answered) {
            answered = manager.topPosition
            // A card with an option list must have rendered options; otherwise check throws with
            // the card's position and fails the test instead of clicking nothing.
            card.findViewById<RecyclerView?>(R.id.rvOptions)?.let { check(it.childCount > 0) { "card $answered shows no options" } }
            (card.findViewById<View?>(R.id.radioButtonFirst) ?: card.findViewById<View?>(R.id.cbOptionTitle))?.performClick()
            // Next is clicked after picking a radio button or the first option, whichever the card
            // has.
            card.findViewById<View>(R.id.btnNext).performClick()
        }
        // Polling stops once Done is shown; runUntil gives up after the given number of seconds.
        activity.findViewById<View?>(R.id.btnDone)?.isShown == true
    }
    // Gives -1 if no card ever reached the top.
    return answered
}

/** Jobs G2 to G4 through their screens, opened by the app's navigation graph, against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class QuestionnaireScreensTest {

    /**
     * Waits like awaitUntil, but each poll first advances the main looper 50 ms so the screen's
     * animations run.
     */
    private fun SignedInPhone.animateUntil(seconds: Int = 30, done: () -> Boolean) =
        awaitUntil(seconds) { ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS); done() }

    /** The app's graph on a themed activity, opened at [destination] with the arguments its Directions give. */
    private fun open(destination: Int, arguments: Bundle): Pair<NavHostFragment, NavController> {
        // The theme is set before setup() so the activity's views are created with the app theme.
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(R.style.AppTheme)
        val activity = controller.setup().get()
        val host = NavHostFragment()
        // commitNow attaches the host at once, so its navController is ready when the graph is
        // set.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).commitNow()
        // The whole nav_graph, with its start moved to the destination, opens that screen
        // directly; setGraph hands the arguments to it.
        val graph = host.navController.navInflater.inflate(R.navigation.nav_graph).apply { setStartDestination(destination) }
        host.navController.setGraph(graph, arguments)
        return host to host.navController
    }

    /**
     * Enqueues the call, completes the future from the callback and waits up to 10 s; a failure or
     * a timeout throws from get.
     */
    private fun <T> SignedInPhone.send(call: GraphQLCall<T>): Response<T> {
        val answer = CompletableFuture<Response<T>>()
        call.enqueue(object : GraphQLCall.Callback<T>() {
            override fun onResponse(response: Response<T>) { answer.complete(response) }
            override fun onFailure(e: ApolloException) { answer.completeExceptionally(e) }
        })
        return answer.get(10, TimeUnit.SECONDS)
    }

    @Test
    fun pendingTwoHourQuestionnaireShowsItsCardsAndTheAnswersReachTheServer() = SignedInPhone(paired = false).use { phone ->
        val treatmentId = generateTreatmentID()
        // Treatment end three hours back, as a UTC instant string.
        val ended = ZonedDateTime.now().minusHours(3).withZoneSameInstant(ZoneOffset.UTC).toInstant().toString()
        phone.send(phone.get<AppSync>().awsAppSyncClient.mutate(CreateEndTreatmentEventMutation.builder().input(
            CreateEndTreatmentEventInput.builder().timestamp(ended).treatmentId(treatmentId).deviceId("AA")
                .isTreatmentRunning(false).build()).build()))

        // The More tab's "post treatment" entry opens the screen with no metadata: it fetches the pending ones.
        val (host, _) = open(R.id.questionnaireFragment, NavGraphDirections.navigateToQuestionnaire().arguments)
        // The cards show only after the screen has fetched the pending questionnaire for the
        // seeded treatment.
        phone.animateUntil { host.requireActivity().findViewById<View>(R.id.cardStackView).isShown }
        assertEquals(emptySet<QuestionnaireType>(), answeredFor(treatmentId))
        answerCards(host.requireActivity())
        // After the cards are answered, the server lists H2 answers for that treatment.
        phone.awaitUntil { answeredFor(treatmentId) == setOf(QuestionnaireType.H2) }
    }

    @Test
    fun postTreatmentQuestionnaireWithNothingPendingSaysSo() = SignedInPhone(paired = false).use { phone ->
        val (host, _) = open(R.id.questionnaireFragment, NavGraphDirections.navigateToQuestionnaire().arguments)
        // Looked up again on each call, since the view is null until the screen has shown it.
        fun message() = host.requireActivity().findViewById<TextView>(R.id.tvNoPendingQuestionnaires)
        phone.animateUntil { message()?.isShown == true }
        // The message shown is the app's no-pending text.
        assertEquals(host.getString(R.string.no_pending_questionnaires), message().text.toString())
    }

    @Test
    fun manualQuestionnaireScreenSendsItsAnswers() = SignedInPhone(paired = false).use { phone ->
        val metadata = QuestionnaireMetadata("AA", generateTreatmentID(), QuestionnaireType.H2)
        // The manual screen gets its metadata from the Directions arguments, so it fetches
        // nothing.
        val (host, _) = open(R.id.manualQuestionnaireFragment, NavGraphDirections.navigateToManualQuestionnaire(metadata).arguments)
        assertEquals(emptySet<QuestionnaireType>(), answeredFor(metadata.treatmentId))
        answerCards(host.requireActivity())
        phone.awaitUntil { answeredFor(metadata.treatmentId) == setOf(QuestionnaireType.H2) }
    }

    @Test
    fun reviewDialogStoresTheChosenAnswer() = SignedInPhone(paired = false).use { phone ->
        val (host, navController) = open(R.id.questionnaireFragment, NavGraphDirections.navigateToQuestionnaire().arguments)
        // As the questionnaire and More screens open it when the review prompt is due.
        navController.navigate(R.id.reviewDialogFragment)
        // The dialog is among the NavHostFragment's child fragments; this gives null until it
        // exists and its view holds the button.
        fun noThanks() = host.childFragmentManager.fragments.filterIsInstance<ReviewDialogFragment>()
            .firstOrNull()?.view?.findViewById<View>(R.id.btnNoThanks)
        phone.animateUntil { noThanks()?.isShown == true }
        noThanks()!!.performClick()
        // The features repository the test reads comes from Koin.
        val features = phone.get<UserFeaturesRepository>()
        phone.animateUntil { features.getReviewDialogResult() == ReviewDialogResult.No }
        // After the choice the dialog closes and the questionnaire screen is the current
        // destination again.
        phone.animateUntil { navController.currentDestination?.id == R.id.questionnaireFragment }
    }
}
