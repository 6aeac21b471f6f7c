/*
 * Checks the client-side code validation in RelaxationCodeViewModel. send passes a code to
 * notifySendButtonClicked, idles the main looper so LiveData updates land, and returns the posted
 * error message or null. The repository wraps a proxy service that throws on every call, so any
 * code the view model forwards to the server fails the test. validFormLiveData is expected to hold
 * Unit for an accepted code and stay null for a refused one.
 */
package app.renrario.settings

import android.app.Application
import android.os.Looper
import app.renrario.R
import app.renrario.model.SpecialCodeForm
import app.renrario.network.api.AuthenticatedService
import app.renrario.persistence.UserFeaturesSharedPreferences
import app.renrario.repositories.SpecialCodeRepositoryImpl
import app.renrario.startTestApp
import app.renrario.viewmodels.RelaxationCodeViewModel
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** K8: the checksum rule a feature code must pass before it is sent to the server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FeatureCodeRulesTest {

    private lateinit var viewModel: RelaxationCodeViewModel
    private lateinit var message: String

    @Before
    fun setUp() {
        val context = startTestApp()
        // The expected text comes from the app's resources, so it is the same string the view
        // model posts.
        message = context.getString(R.string.special_code_error_code_validation)
        // A refused code never reaches the server.
        val noServer = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AuthenticatedService::class.java)) { _, method, _ ->
            throw AssertionError("unexpected call ${method.name}")
        } as AuthenticatedService
        viewModel = RelaxationCodeViewModel(SpecialCodeRepositoryImpl(noServer, UserFeaturesSharedPreferences()))
    }

    private fun send(code: String): String? {
        viewModel.notifySendButtonClicked(SpecialCodeForm(code), isDeleteCode = false)
        // Delivers the LiveData values posted by the click before they are read.
        shadowOf(Looper.getMainLooper()).idle()
        return viewModel.invalidRelaxationCodeLengthLiveData.value
    }

    @Test
    fun codeWithABadChecksumIsRefusedWithTheAppsMessage() {
        // "abcdefgh": ASCII sum 804, 804 mod 256 = 36 = 0x24, so only "abcdefgh24" is well formed.
        assertEquals(message, send("abcdefgh25"))
        // The rule checks that the code is valid, not its length.
        assertEquals("The code you entered is not valid.", message)
        assertNull(viewModel.validFormLiveData.value)
    }

    @Test
    fun tooShortCodeIsRefused() {
        // A six-character code is refused with the same message as a bad checksum.
        assertEquals(message, send("abcdef"))
    }

    @Test
    fun wellFormedCodeIsAccepted() {
        // The upper-case literal is lowercased before sending, so the view model receives exactly
        // "abcdefgh24".
        assertNull(send("ABCDEFGH24".lowercase()))
        // An accepted code sets validFormLiveData to Unit, and the error LiveData above stays
        // null.
        assertEquals(Unit, viewModel.validFormLiveData.value)
    }
}
