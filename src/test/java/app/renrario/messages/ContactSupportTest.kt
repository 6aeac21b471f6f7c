/*
 * Opens the Help screen for a SignedInApp of a given country and taps the support e-mail and phone
 * views. It then checks the started intents: the addresses inside the launched intent's
 * EXTRA_INTENT and the tel: data of the dial intent.
 */
package app.renrario.messages

import android.content.Intent
import app.renrario.R
import app.renrario.constants.Constants
import app.renrario.databinding.FragmentHelpBinding
import app.renrario.settings.SignedInApp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** J3: the Help screen's support e-mail and phone open the composer and the dialer with the user's country's contacts. */
@RunWith(RobolectricTestRunner::class)
class ContactSupportTest {
    /**
     * Nullable because each test builds its own app for its country. tearDown closes it only if
     * one was made.
     */
    private var app: SignedInApp? = null

    @After
    fun tearDown() { app?.close() }

    private fun help(country: String) = SignedInApp(country).also { app = it }.let {
        it to FragmentHelpBinding.bind(it.open(R.id.helpFragment).requireView())
    }

    /**
     * The launched intent wraps the composer intent in EXTRA_INTENT, so the addresses are read
     * from the wrapped one. Either !! fails the test when its extra is absent.
     */
    private fun mailedTo(app: SignedInApp): List<String> =
        shadowOf(app.app).nextStartedActivity.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
            .getStringArrayExtra(Intent.EXTRA_EMAIL)!!.toList()

    @Test
    fun usUserWritesAndCallsTheUsSupport() {
        val (app, view) = help("United States")
        view.tvCustomerSupportEmail.performClick()
        assertEquals(listOf("support@vendor.example"), mailedTo(app))
        view.tvCustomerSupportPhone.performClick()
        assertEquals("tel:+1 800 555 0101", shadowOf(app.app).nextStartedActivity.dataString)
    }

    @Test
    fun germanUserGetsTheGermanContacts() {
        val (app, view) = help("Germany")
        assertEquals("support-de@vendor.example", view.tvCustomerSupportEmailIL.text.toString())
        view.tvCustomerSupportEmailIL.performClick()
        assertEquals(listOf("support-de@vendor.example"), mailedTo(app))
        view.tvCustomerSupportPhoneIL.performClick()
        assertEquals("tel:+49 30 5550 0103", shadowOf(app.app).nextStartedActivity.dataString)
        // A country without its own address, or none, writes to the general one.
        assertEquals("support@vendor.example", Constants.getSupportEmail("FR"))
        assertEquals("support@vendor.example", Constants.getSupportEmail(null))
    }
}
