/*
 * Drives the insurance view model against a signed-in server session. A full form is submitted,
 * the server's user record is checked for the member ID, and a refresh reloads the user so the
 * cached insurance data carries it. A second case submits an empty insurance type and expects the
 * localized type error, with no empty type stored in the user record. Each test builds its own
 * session, and @After closes it.
 */
package app.renrario.settings

import android.app.Application
import app.renrario.R
import app.renrario.SignedInServer
import app.renrario.model.InsuranceForm
import app.renrario.viewmodels.InsuranceViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.standalone.KoinComponent
import org.koin.standalone.get
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** K10: the insurance form saves the details on the server; the refreshed screen shows them. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class InsuranceJobTest : KoinComponent {
    private val session = SignedInServer()

    @After
    fun close() = session.close()

    @Test
    fun insuranceFormSaves() {
        val insurance = get<InsuranceViewModel>()
        insurance.updateClicked(InsuranceForm(2, "Commercial", memberID = "M-123", groupNumber = "G-9"))
        // Only the presence of a value is checked, so the wait ends on the first emission whatever
        // it holds; the server record check that follows is what confirms the save.
        session.awaitUntil { insurance.submitSucceededLiveData.value != null }
        assertTrue(session.rest("tenant/v1/users/self").contains("M-123"))

        var refreshed = false
        // The callback only flips the flag, so the wait below keeps the session running until
        // refreshUser has called back; only then is getCurrentInsuranceData read.
        insurance.refreshUser { refreshed = true }
        session.awaitUntil { refreshed }
        assertEquals("M-123", insurance.getCurrentInsuranceData().memberID)
    }

    @Test
    fun formWithoutAnInsuranceTypeIsRefused() {
        val insurance = get<InsuranceViewModel>()
        insurance.updateClicked(InsuranceForm(insuranceTypeText = ""))
        session.awaitUntil { insurance.invalidInsuranceTypeLiveData.value != null }
        assertEquals(session.context.getString(R.string.insurance_error_type), insurance.invalidInsuranceTypeLiveData.value)
        assertFalse(session.rest("tenant/v1/users/self").contains("insuranceTypeText\":\"\""))
    }
}
