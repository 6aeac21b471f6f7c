/*
 * Runs the ward flow against a signed-in server session. The ward view model signs up a
 * fifteen-year-old, who then appears in the parent's ward list on the server, and the list adapter
 * shows the incomplete sign-up marker on that ward's row. The ward terms view model then loads the
 * terms, accepts them, and mails the invitation, in that order. Each event is sent only after the
 * state from the previous one has been published. A ward with no first name is refused, and the
 * ward list stays empty.
 */
package app.renrario.settings

import android.app.Application
import android.view.ContextThemeWrapper
import android.view.View
import android.widget.FrameLayout
import app.renrario.R
import app.renrario.SignedInServer
import app.renrario.adapters.WardListAdapter
import app.renrario.model.SignUpForm
import app.renrario.viewmodels.WardEulaEvent
import app.renrario.viewmodels.WardEulaState
import app.renrario.viewmodels.WardEulaViewModel
import app.renrario.viewmodels.WardViewModel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.standalone.KoinComponent
import org.koin.standalone.get
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.threeten.bp.LocalDate

/** K9: an adolescent (ward) is signed up, gets its terms of use accepted and its invitation mailed. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WardJobTest : KoinComponent {
    private val session = SignedInServer()

    @After
    fun close() = session.close()

    /**
     * The birth date is computed from today, so the ward is fifteen whatever day the test runs;
     * the prescription is the localized acute type.
     */
    private fun wardForm(firstName: String) = SignUpForm(firstName, "Lee", "MALE", "", LocalDate.now().minusYears(15),
        "tom@example.com", "", phoneNumber = null, insuranceForm = null,
        prescription = session.context.getString(R.string.prescription_type_acute))

    @Test
    fun wardIsCreatedGetsItsConsentsAndIsInvited() {
        val wards = get<WardViewModel>()
        wards.signUp(wardForm("Tom"))
        session.awaitUntil { wards.signUpSucceededLiveData.value != null }
        val wardId = wards.userId!!
        assertTrue(session.rest("tenant/v1/users/self/wards").contains(wardId))
        // The ward list marks the ward whose sign-up is not finished.
        val adapter = WardListAdapter(runBlocking { wards.getChildren() }, {}, {})
        // The parent is themed with AppTheme so the row layout's theme attributes resolve; view
        // type 0 and position 0 address the first ward.
        val row = adapter.onCreateViewHolder(FrameLayout(ContextThemeWrapper(session.context, R.style.AppTheme)), 0)
        adapter.onBindViewHolder(row, 0)
        assertEquals(View.VISIBLE, row.binding.tvIncompleteSignupIndicator.visibility)

        val states = mutableListOf<WardEulaState>()
        val eula = get<WardEulaViewModel>()
        // Subscribing before the first event keeps every later state in the list, so each wait
        // below searches the whole history with any.
        eula.subject.subscribe { states += it }
        eula.handleEvent(WardEulaEvent.LoadTerms(wardId))
        session.awaitUntil { states.any { it is WardEulaState.ConsentLoaded } }
        eula.handleEvent(WardEulaEvent.AcceptEula(wardId))
        session.awaitUntil { states.any { it is WardEulaState.ConsentConfirmed } }
        eula.handleEvent(WardEulaEvent.SendVerificationEmail(wardId))
        session.awaitUntil { states.any { it === WardEulaState.VerificationEmailSent } }

        assertFalse(session.rest("consent/v1/users/$wardId/consents").contains("\"name\":\"EULA\""))
        // outbox().last() is the most recent mail the server recorded, so the invitation must be
        // the last mail sent.
        assertEquals("tom@example.com", session.server.outbox().last().asJsonObject["to"].asString)
    }

    @Test
    fun wardWithoutAFirstNameIsRefused() {
        val wards = get<WardViewModel>()
        wards.notifySignUpClicked(wardForm(""))
        session.awaitUntil { wards.invalidFirstNameLiveData.value != null }
        assertNotNull(wards.invalidFirstNameLiveData.value)
        assertTrue(session.rest("tenant/v1/users/self/wards").contains("\"data\":[]"))
    }
}
