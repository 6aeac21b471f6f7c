/*
 * Each test first makes accounts through the app's repository, then launches MainActivity and
 * drives its screens with clicks, waiting for each destination. Checks count the mails the server
 * sent to an address and read the cached user from UserRepository. An account that is unverified
 * but signed in makes the app open on the verify screen.
 */
package app.renrario.account

import app.renrario.R
import app.renrario.repositories.UserRepository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.standalone.get

/** Jobs B6 and B7: sending the verification mail again, correcting the address, leaving an unverified account. */
class EmailVerificationTest : AppUnderTest() {

    @Test
    fun sendAgainMailsTheSameAddressAndReturnsToTheVerifyScreen() {
        // Unverified and signed in, so the launched app stops at the verify screen instead of the
        // login screen.
        createAccount("new@example.com", verified = false, signedIn = true)
        val app = launchApp()
        app.waitForScreen(R.id.verifyEmailFragment)

        app.click(R.id.btnSendAgain)
        app.waitForScreen(R.id.resendEmailFragment)
        assertEquals("new@example.com", app.text(R.id.edEmailAddress))
        app.click(R.id.btnResend)

        app.waitForScreen(R.id.verifyEmailFragment)
        // Two mails: the verification mail sent at sign-up plus the one sent again.
        assertEquals(2, mailsTo("new@example.com"))
    }

    @Test
    fun anAddressInUseIsRefusedWithADialogAndACorrectedAddressIsMailed() {
        // This account is verified, so its address is already in use when the second account tries
        // to switch to it.
        createAccount("taken@example.com")
        createAccount("new@example.com", verified = false, signedIn = true)
        val app = launchApp()
        app.waitForScreen(R.id.verifyEmailFragment)
        app.click(R.id.btnSendAgain)
        app.waitForScreen(R.id.resendEmailFragment)

        app.type(R.id.edEmailAddress, "taken@example.com")
        app.click(R.id.btnResend)
        waitForDialog(R.string.resend_email_email_exist_error_body).clickPositive()
        // Dismissing the dialog keeps the user on the resend screen so the address can be
        // corrected.
        assertEquals(R.id.resendEmailFragment, app.destination())

        app.type(R.id.edEmailAddress, "right@example.com")
        app.click(R.id.btnResend)
        app.waitForScreen(R.id.verifyEmailFragment)
        assertEquals(1, mailsTo("right@example.com"))
        // The cached user takes the corrected address, not the one used at sign-up.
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
        // Signing out leaves the cached user without an id (null or empty).
        assertTrue(get<UserRepository>().cachedUser.userId.isNullOrEmpty())
    }
}
