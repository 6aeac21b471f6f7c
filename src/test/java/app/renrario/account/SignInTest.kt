/*
 * The first two tests use the full app: a verified account from createAccount, the typed form, and
 * then a wait for the next screen or an error dialog. The third test calls LoginViewModel directly
 * and records its three live data streams before sign-in is clicked.
 */
package app.renrario.account

import app.renrario.R
import app.renrario.extensions.getString
import app.renrario.model.SignInForm
import app.renrario.viewmodels.LoginViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.standalone.get

/** Job B1: signing in on the login screen, and the mistakes it answers with a message. */
class SignInTest : AppUnderTest() {

    @Test
    fun aVerifiedAccountSignsInAndGoesOnToTheEula() {
        // The account must be verified, or sign-in would lead to the verify screen instead of the
        // EULA.
        createAccount("ann@example.com")
        val app = launchApp()
        app.waitForScreen(R.id.loginFragment)

        app.type(R.id.edEmailAddress, "ann@example.com")
        app.type(R.id.edPassword, PASSWORD)
        app.click(R.id.btnSignIn)

        app.waitForScreen(R.id.eulaFragment)
    }

    @Test
    fun aWrongPasswordShowsTheErrorDialog() {
        createAccount("ann@example.com")
        val app = launchApp()
        app.waitForScreen(R.id.loginFragment)

        app.type(R.id.edEmailAddress, "ann@example.com")
        app.type(R.id.edPassword, "Wrong12345")
        app.click(R.id.btnSignIn)

        waitForDialog(R.string.login_dialog_error_body_wrong_credentials)
        // After the error dialog appears, navigation has not moved away from login.
        assertEquals(R.id.loginFragment, app.destination())
    }

    @Test
    fun anEmptyPasswordOrABadAddressIsRefusedBeforeAnyRequest() {
        val model = get<LoginViewModel>()
        val passwordErrors = model.invalidPasswordLiveData.record()
        val emailErrors = model.invalidEmailAddressLiveData.record()
        val started = model.validFormLiveData.record()

        // The address has no "@" and the password is empty, so both field errors are expected from
        // a single click.
        model.notifySignInClicked(SignInForm("ann(at)example.com", ""))

        assertEquals(getString(R.string.login_error_empty_password), passwordErrors.awaitFirst())
        assertEquals(getString(R.string.login_error_invalid_email), emailErrors.awaitFirst())
        // This is checked only after both errors have arrived, so it shows that no valid-form
        // value was emitted up to that point.
        assertTrue(started.isEmpty())
    }
}
