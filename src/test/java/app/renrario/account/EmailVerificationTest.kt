package app.renrario.account

import app.renrario.R
import app.renrario.model.ResendEmailForm
import app.renrario.repositories.UserRepository
import app.renrario.viewmodels.ResendEmailViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.standalone.get

/** Jobs B6 and B7: sending the verification mail again, correcting the address, leaving an unverified account. */
class EmailVerificationTest : AppUnderTest() {

    @Test
    fun sendAgainMailsTheSameAddressAndReturnsToTheVerifyScreen() {
        createAccount("new@example.com", verified = false, signedIn = true)
        val app = launchApp()
        app.waitForScreen(R.id.verifyEmailFragment)

        app.click(R.id.btnSendAgain)
        app.waitForScreen(R.id.resendEmailFragment)
        assertEquals("new@example.com", app.text(R.id.edEmailAddress))
        app.click(R.id.btnResend)

        app.waitForScreen(R.id.verifyEmailFragment)
        assertEquals(2, mailsTo("new@example.com"))
    }

    @Test
    fun aCorrectedAddressIsMailedAndAnAddressInUseIsRefused() {
        createAccount("taken@example.com")
        createAccount("new@example.com", verified = false, signedIn = true)
        val model = get<ResendEmailViewModel>()
        val sent = model.resendEmailSucceededLiveData.record()
        val failed = model.resendEmailFailedLiveData.record()

        model.notifyResendClicked(ResendEmailForm("taken@example.com"))
        assertEquals(R.string.resend_email_email_exist_error_body, failed.awaitFirst()?.message)

        model.notifyResendClicked(ResendEmailForm("right@example.com"))
        sent.awaitFirst()
        assertEquals(1, mailsTo("right@example.com"))
        assertEquals("right@example.com", get<UserRepository>().cachedUser.email)
    }

    @Test
    fun leaveSignsOutToLoginWithTheAddressFilled() {
        createAccount("new@example.com", verified = false, signedIn = true)
        val app = launchApp()
        app.waitForScreen(R.id.verifyEmailFragment)

        app.click(R.id.btnLeave)

        app.waitForScreen(R.id.loginFragment)
        assertEquals("new@example.com", app.text(R.id.edEmailAddress))
        assertTrue(get<UserRepository>().cachedUser.userId.isNullOrEmpty())
    }
}
