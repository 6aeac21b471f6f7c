/*
 * Drives the refill dialog end to end under Robolectric. A StubSession for a US user is started,
 * the cached user gets a pharmacy name, RefillViewModel fetches and stores pharmacy data, and
 * RefillDialogFragment is shown on a bare AppCompatActivity. The test then finds clickable spans
 * in the dialog body and checks that the phone span starts a dial intent and the chat span starts
 * IntercomActivity. The session is stopped in finally, so a failing assertion still stops it.
 */
package app.renrario.refill

import android.content.Intent
import android.text.Spanned
import android.text.style.ClickableSpan
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.renrario.R
import app.renrario.application.MainApplication
import app.renrario.fragments.dialogs.RefillDialogFragment
import app.renrario.gier.StubSession
import app.renrario.persistence.UserSharedPreferences
import app.renrario.gier.waitUntil
import app.renrario.ui.refill.RefillViewModel
import io.intercom.android.sdk.IntercomActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.android.get
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Job M1: the refill dialog shows the user's pharmacy from the server and opens its contacts. */
@RunWith(RobolectricTestRunner::class)
class RefillTest {
    private val app get() = RuntimeEnvironment.getApplication() as MainApplication

    @Test
    fun refillDialogShowsThePharmacyAndOpensPhoneAndChat() {
        val session = StubSession(country = "US")
        try {
            // The server stand-in keeps no pharmacy per user: the user gets the one the backend would assign.
            val users = app.get<UserSharedPreferences>()
            // copy keeps every other cached user field and replaces only the pharmacy name that
            // the refill screen looks up.
            users.putUser(users.getUser().copy(pharmacy = "ProCare"))
            // MainFragment fetches and stores the pharmacies when the main screen opens.
            val refillViewModel = app.get<RefillViewModel>()
            refillViewModel.initPharmacyData()
            // Waiting for isLoading to turn false lets the pharmacy data be stored before the
            // dialog reads it.
            waitUntil { refillViewModel.viewState.value?.isLoading == false }

            val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
            // The theme is set before setup because the views are inflated during setup, and
            // AppCompat widgets need an AppCompat theme.
            controller.get().setTheme(R.style.AppTheme)
            val activity = controller.setup().get()
            RefillDialogFragment().show(activity.supportFragmentManager, "refill")
            lateinit var body: TextView
            // The body is polled because the dialog view and its text arrive asynchronously. The
            // also call captures the TextView for the span lookups below.
            waitUntil {
                activity.supportFragmentManager.findFragmentByTag("refill")?.view
                    ?.findViewById<TextView>(R.id.tvBody)?.also { body = it }?.text?.contains("ProCare Rx") == true
            }
            val text = body.text as Spanned
            // Finds the ClickableSpan covering the first character of the given phrase and clicks
            // it with the body as the view. single() fails the test unless exactly one span is
            // found there.
            fun click(part: String) = text.getSpans(text.indexOf(part), text.indexOf(part) + 1, ClickableSpan::class.java)
                .single().onClick(body)

            click("+18005550100")
            // peek leaves the intent queued, so nextStartedActivity can take it. Taking it empties
            // the queue, so the chat check below sees only its own intent.
            waitUntil { shadowOf(app).peekNextStartedActivity() != null }
            val dial = shadowOf(app).nextStartedActivity
            assertEquals(Intent.ACTION_DIAL, dial.action)
            assertEquals("tel:+18005550100", dial.dataString)

            click("chat with us")
            waitUntil { shadowOf(app).peekNextStartedActivity() != null }
            assertEquals(IntercomActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        } finally {
            session.stop()
        }
    }
}
