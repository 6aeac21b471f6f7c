/*
 * One UI test asks for a reset mail from the login screen and follows the screens back to login.
 * The two failure cases skip the UI and call ForgotPasswordViewModel from Koin directly, recording
 * its live data before validate runs so that no emission is missed.
 */
package app.renrario.account

import app.renrario.R
import app.renrario.extensions.getString
import app.renrario.model.ForgotPasswordForm
import app.renrario.viewmodels.ForgotPasswordViewModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.koin.standalone.get

/** Job B4: asking for a password reset mail from the login screen. */
class PasswordResetTest : AppUnderTest() {

    @Test
    fun theResetIsConfirmedAndDoneReturnsToLoginWithTheAddressFilled() {
        createAccount("ann@example.com")
        val app = launchApp()
        app.waitForScreen(R.id.loginFragment)

        app.click(R.id.tvForgotPassword)
        app.waitForScreen(R.id.forgotPasswordFragment)
        app.type(R.id.edEmailAddress, "ann@example.com")
        app.click(R.id.btnSend)

        app.waitForScreen(R.id.resetPasswordSentFragment)
        assertEquals(getString(R.string.reset_password_description, "ann@example.com"), app.text(R.id.tvDescription))
        // Two mails: the verification mail from createAccount plus the reset mail.
        assertEquals(2, mailsTo("ann@example.com"))
        app.click(R.id.btnDone)
        app.waitForScreen(R.id.loginFragment)
        assertEquals("ann@example.com", app.text(R.id.edEmailAddress))
    }

    @Test
    fun anUnknownAddressGetsTheNoAccountDialog() {
        val model = get<ForgotPasswordViewModel>()
        // Recording starts before validate, so the failure is captured even if it arrives before
        // anything waits for it.
        val failures = model.resetPasswordFailedLiveData.record()

        // No account was created with this address, so the server has none to reset.
        model.validate(ForgotPasswordForm("nobody@example.com"))

        assertEquals(R.string.forgot_password_no_email_error_body, failures.awaitFirst()?.message)
    }

    @Test
    fun aMalformedAddressIsRefusedOnTheSpot() {
        val model = get<ForgotPasswordViewModel>()
        val errors = model.invalidEmailAddressLiveData.record()

        // An empty address fails the format check and produces an invalid-address message, not a
        // failure from the server.
        model.validate(ForgotPasswordForm(""))

        assertEquals(getString(R.string.forgot_password_error_invalid_email), errors.awaitFirst())
    }
}
