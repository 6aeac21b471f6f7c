/*
 * Three tests on `AppUnderTest`, each with a signed-in account whose country is Germany. Refusing
 * the mandatory consent and confirming the dialog leads to login with the token gone. Agreeing to
 * both consents leads on to the EULA with the optional consent stored as accepted. Denying the
 * optional consent through `GdprViewModel` still yields `ConsentAccepted`, with optional false and
 * mandatory true in the cached user.
 */
package app.renrario.consents

import app.renrario.R
import app.renrario.account.AppUnderTest
import app.renrario.account.waitUntil
import app.renrario.persistence.TokenSharedPreferences
import app.renrario.repositories.UserRepository
import app.renrario.viewmodels.GdprEvent
import app.renrario.viewmodels.GdprState
import app.renrario.viewmodels.GdprType
import app.renrario.viewmodels.GdprViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.koin.standalone.get

/** Jobs C2 and C3: the mandatory and the optional data-privacy consent of a user in the EU. */
class DataPrivacyTest : AppUnderTest() {

    @Test
    fun refusingTheMandatoryConsentSignsOutToLogin() {
        createAccount("eva@example.de", country = R.string.sign_up_country_germany, signedIn = true)
        val app = launchApp()
        app.waitForScreen(R.id.mandatoryDataPrivacyFragment)

        app.click(R.id.btnDisagree)
        // The confirmation dialog is found by its body text; its positive button confirms the
        // refusal.
        waitForDialog(R.string.mandatory_cancel_dialog_body).clickPositive()

        app.waitForScreen(R.id.loginFragment)
        assertNull(get<TokenSharedPreferences>().getToken())
    }

    @Test
    fun acceptingBothConsentsGoesOnToTheEula() {
        createAccount("eva@example.de", country = R.string.sign_up_country_germany, signedIn = true)
        val app = launchApp()
        app.waitForScreen(R.id.mandatoryDataPrivacyFragment)

        app.click(R.id.btnAgree)
        app.waitForScreen(R.id.nonMandatoryDataPrivacyFragment)
        app.click(R.id.btnAgree)

        app.waitForScreen(R.id.eulaFragment)
        assertEquals(true, get<UserRepository>().cachedUser.nonMandatoryGdprAccepted)
    }

    @Test
    fun refusingTheOptionalConsentIsStoredAndLetsTheUserGoOn() {
        createAccount("eva@example.de", country = R.string.sign_up_country_germany, signedIn = true)
        val model = get<GdprViewModel>()
        val states = mutableListOf<GdprState>()
        // The subscription is made before `handleEvent`, so the state the event produces is
        // recorded.
        model.subject.subscribe { states.add(it) }

        model.handleEvent(GdprEvent.Denied(GdprType.NONMANDATORY, "self"))

        waitUntil("the answer") { states.isNotEmpty() }
        // Denying the optional consent still answers `ConsentAccepted`, the state that lets the
        // user go on.
        assertEquals(GdprState.ConsentAccepted, states.first())
        assertEquals(false, get<UserRepository>().cachedUser.nonMandatoryGdprAccepted)
        assertEquals(true, get<UserRepository>().cachedUser.mandatoryGdprAccepted)
    }
}
