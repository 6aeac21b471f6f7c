package app.renrario.settings

import android.app.Application
import app.renrario.SignedInServer
import app.renrario.model.SpecialCodeForm
import app.renrario.repositories.SpecialCodeRepository
import app.renrario.viewmodels.RelaxationCodeViewModel
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.standalone.KoinComponent
import org.koin.standalone.get
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** K8: a well-formed feature code is registered on the server and removed again. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FeatureCodeJobTest : KoinComponent {
    private val session = SignedInServer()

    @After
    fun close() = session.close()

    @Test
    fun wellFormedCodeIsRegisteredAndRemoved() {
        val viewModel = get<RelaxationCodeViewModel>()
        viewModel.notifySendButtonClicked(SpecialCodeForm("abcdefgh24"), isDeleteCode = false)
        session.awaitUntil { viewModel.sendRelaxationCodeSucceededLiveData.value != null }
        assertTrue(session.rest("tenant/v1/feature/all").contains("\"abcdefgh\""))

        viewModel.notifySendButtonClicked(SpecialCodeForm("abcdefgh24"), isDeleteCode = true)
        session.awaitUntil { !session.rest("tenant/v1/feature/all").contains("\"abcdefgh\"") }
        assertFalse(get<SpecialCodeRepository>().isUserInHardford())
    }
}
