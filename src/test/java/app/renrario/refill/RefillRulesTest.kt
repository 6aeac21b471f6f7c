/*
 * Checks how the refill view model picks a template index, display text and contact links. Its
 * inputs are the cached user's country and pharmacy name, plus any stored pharmacy list. Each test
 * goes through refillText, which writes a cached user into UserSharedPreferences and optionally
 * saves a pharmacy list through RefillRepository. It then asks the Koin-provided RefillViewModel
 * to load and polls its view state until a RefillUiModel appears. phoneAtStart runs before each
 * test.
 */
package app.renrario.refill

import app.renrario.phoneAtStart
import org.junit.Before
import app.renrario.application.MainApplication
import app.renrario.gier.waitUntil
import app.renrario.model.refill.Pharmacy
import app.renrario.network.responses.refill.PharmacyDataResponse
import app.renrario.persistence.UserSharedPreferences
import app.renrario.persistence.model.CachedUser
import app.renrario.repositories.RefillRepository
import app.renrario.ui.refill.RefillViewModel
import app.renrario.ui.refill.model.RefillTemplateIndex
import app.renrario.ui.refill.model.RefillUiModel
import app.renrario.ui.refill.model.ReplacementType
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.android.get
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Which pharmacy and which text the refill screen picks for a user. */
@RunWith(RobolectricTestRunner::class)
class RefillRulesTest {
    private val app get() = RuntimeEnvironment.getApplication() as MainApplication

    @Before
    fun phone() {
        phoneAtStart()
    }

    /**
     * A null stored list skips the save entirely, so the view model sees whatever pharmacy data is
     * already held, while an empty list would still be saved. The two !! rely on waitUntil having
     * returned only after the model became non-null.
     */
    private fun refillText(country: String, userPharmacy: String?, stored: List<Pharmacy>?): RefillUiModel {
        app.get<UserSharedPreferences>().putUser(CachedUser("A", "B", "a@b.c", country, true, "u1", pharmacy = userPharmacy))
        stored?.let { runBlocking { app.get<RefillRepository>().savePharmacyData(PharmacyDataResponse(it)) } }
        val viewModel = app.get<RefillViewModel>()
        viewModel.loadRefillData()
        waitUntil { viewModel.viewState.value?.refillUiModel != null }
        return viewModel.viewState.value!!.refillUiModel!!
    }

    @Test
    fun thePharmacyIsFoundIgnoringCaseAndItsNamePicksTheTemplate() {
        // The user's pharmacy name is upper case and the stored id lower case, so a match shows
        // the lookup ignores case. The row has a phone and an email but a null fifth field, and
        // that null yields no replacement entry.
        val model = refillText("US", "PROCARE", listOf(
            Pharmacy("procare", "US", "ProCare Rx", "+18005550100", null, "refill@procare.example")
        ))
        assertEquals(RefillTemplateIndex.Template2, model.templateIndex)
        assertTrue(model.processedText, model.processedText.contains("ProCare Rx") && model.processedText.contains("refill@procare.example"))
        // A contact the pharmacy lacks gets no link.
        assertEquals(setOf(ReplacementType.EMAIL, ReplacementType.PHONE1), model.replacements!!.keys)
    }

    @Test
    fun anUnknownPharmacyFallsBackToTheCountrysRow() {
        // The user's pharmacy name matches no stored id, so the model falls back to this country's
        // row. The expected text holds the country written out and that row's phone.
        val model = refillText("DE", "Elsewhere", listOf(
            Pharmacy("unknown", "DE", "Apotheke", "+49305550100", null, null)
        ))
        assertEquals(RefillTemplateIndex.Template4, model.templateIndex)
        assertTrue(model.processedText, model.processedText.contains("Germany") && model.processedText.contains("+49305550100"))
    }

    @Test
    fun withNothingStoredTheFirstTemplateShowsWithoutContacts() {
        // With no pharmacy name and nothing saved, the model uses Template1 with an empty
        // replacement map, and no "[$" placeholder marker may remain in the text.
        val model = refillText("US", null, null)
        assertEquals(RefillTemplateIndex.Template1, model.templateIndex)
        assertTrue(model.replacements!!.isEmpty())
        assertTrue(model.processedText, !model.processedText.contains("[$"))
    }
}
