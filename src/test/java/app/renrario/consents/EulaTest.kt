/*
 * One test opens the EULA screen for a signed-in account and waits for the web view to load the
 * server's document. Agree must be disabled until the web view is scrolled far down, and clicking
 * it must lead to the onboarding welcome screen.
 */
package app.renrario.consents

import app.renrario.R
import app.renrario.account.AppUnderTest
import app.renrario.account.waitUntil
import app.renrario.views.AdvancedWebView
import com.google.android.material.button.MaterialButton
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** Job C1: the EULA from the server is shown, and Agree works only once it is read to the end. */
class EulaTest : AppUnderTest() {

    @Test
    fun agreeIsEnabledOnlyAfterScrollingToTheEndAndThenConfirmsTheEula() {
        createAccount("ann@example.com", signedIn = true)
        val app = launchApp()
        app.waitForScreen(R.id.eulaFragment)
        val webView = app.findViewById<AdvancedWebView>(R.id.webView)
        val agree = app.findViewById<MaterialButton>(R.id.btnAgree)

        waitUntil("the EULA document") {
            // `== true` treats a null URL, nothing loaded yet, as not done.
            shadowOf(webView).lastLoadedUrl?.endsWith("/files/consents/eula_r1_en_US.html") == true
        }
        assertFalse(agree.isEnabled)

        // A large offset meant to scroll to the document's end; `isEnabled` is checked right
        // after, with no wait.
        webView.scrollTo(0, 100_000)
        assertTrue(agree.isEnabled)
        agree.performClick()

        app.waitForScreen(R.id.onBoardingWelcomeFragment)
    }
}
