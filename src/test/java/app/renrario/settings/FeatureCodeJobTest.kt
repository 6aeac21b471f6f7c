/*
 * Walks the feature-code flow through the screens of a signed-in app. From account settings it
 * opens the code entry screen, types a code and sends it, then waits for the confirmation screen
 * and taps Done. It then checks the server's feature list. sendCode runs twice, with the add link
 * and then the delete link, so one code is registered and then removed. Navigation is
 * asynchronous, so each step waits for both the destination and the button it will tap.
 */
package app.renrario.settings

import android.view.View
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import app.renrario.R
import app.renrario.network.api.AuthenticatedService
import app.renrario.repositories.SpecialCodeRepository
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.standalone.KoinComponent
import org.koin.standalone.get
import org.robolectric.RobolectricTestRunner

/** K8: a well-formed feature code is registered on the server and removed again; Done returns to the account settings. */
@RunWith(RobolectricTestRunner::class)
class FeatureCodeJobTest : KoinComponent {
    private val app = SignedInApp()

    @After
    fun close() = app.close()

    private fun features() = runBlocking { get<AuthenticatedService>().userFeatures().listOfFeatures.orEmpty().map { it.featureCode } }

    @Test
    fun wellFormedCodeIsRegisteredAndRemoved() {
        val account = app.open(R.id.accountSettingsFragment)
        val screens = (account.parentFragment as NavHostFragment).navController
        val activity = account.requireActivity()
        /** Account settings' [link], the code sent, then Done on the screen that says it is done ([doneScreen]). */
        fun sendCode(link: Int, doneScreen: Int) {
            activity.findViewById<View>(link).performClick()
            // The destination alone is not enough: the button must also be inflated before
            // findViewById can return it.
            app.awaitUntil { screens.currentDestination?.id == R.id.enterRelaxationCodeFragment && activity.findViewById<View>(R.id.btnSend) != null }
            // This code carries the checksum worked out in FeatureCodeRulesTest. The server list
            // then holds only "abcdefgh", without the two checksum characters.
            activity.findViewById<TextView>(R.id.edSpecialCode).text = "abcdefgh24"
            activity.findViewById<View>(R.id.btnSend).performClick()
            app.awaitUntil { screens.currentDestination?.id == doneScreen && activity.findViewById<View>(R.id.btnDone) != null }
            activity.findViewById<View>(R.id.btnDone).performClick()
            // Waiting for the link to reappear shows the account settings view is back before its
            // destination is asserted.
            app.awaitUntil { activity.findViewById<View>(link) != null }
            assertEquals(R.id.accountSettingsFragment, screens.currentDestination?.id)
        }

        sendCode(R.id.tvFeatureCode2, R.id.relaxationCodeVerifiedFragment)
        assertTrue("abcdefgh" in features())
        sendCode(R.id.tvDeleteFeatureCode2, R.id.featureCodeDeletedFragment)
        assertFalse("abcdefgh" in features())
        // Once the code is removed, isUserInHardford must also be false.
        assertFalse(get<SpecialCodeRepository>().isUserInHardford())
    }

    @Test
    fun userWhoHasTheRelaxationCodeIsToldItIsEntered() {
        // The code is registered through the repository before the screen opens, so the add link
        // leads straight to the already-entered screen.
        runBlocking { get<SpecialCodeRepository>().registerUserForFeature("7484457297") }
        val account = app.open(R.id.accountSettingsFragment)
        val screens = (account.parentFragment as NavHostFragment).navController
        account.requireActivity().findViewById<View>(R.id.tvFeatureCode2).performClick()
        app.awaitUntil { screens.currentDestination?.id == R.id.relaxationCodeAlreadyEnteredFragment }
    }
}
