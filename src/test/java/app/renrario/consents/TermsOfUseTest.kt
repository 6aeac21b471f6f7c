/*
 * Two tests read the terms document URL from `TermsAndConditionsViewModel`. After a consent is
 * confirmed through `UserRepository`, the success LiveData delivers a URL ending in that
 * document's path. With nothing confirmed, the error LiveData emits.
 */
package app.renrario.consents

import app.renrario.account.AppUnderTest
import app.renrario.account.awaitFirst
import app.renrario.account.record
import app.renrario.model.UserConsent
import app.renrario.repositories.UserRepository
import app.renrario.repositories.responses.RepositoryResponse
import app.renrario.viewmodels.TermsAndConditionsViewModel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.standalone.get

/** Job C4: the Terms of Use screen shows the document the user confirmed. */
class TermsOfUseTest : AppUnderTest() {

    @Test
    fun theConfirmedDocumentIsLoaded() {
        createAccount("ann@example.com", signedIn = true)
        runBlocking {
            // The id "eula-r1" and locale "en_US" match the file name `eula_r1_en_US.html` that
            // the URL must end with.
            assertTrue(get<UserRepository>().confirmConsent(UserConsent("eula-r1", "en_US")) is RepositoryResponse.Success)
        }

        // `record` collects the LiveData's values and `awaitFirst` waits for the first of them.
        val url = get<TermsAndConditionsViewModel>().receivedUrlSuccessLiveData.record().awaitFirst()

        assertTrue(url, url!!.endsWith("/files/consents/eula_r1_en_US.html"))
    }

    @Test
    fun withNothingConfirmedTheScreenGetsTheRetryError() {
        createAccount("ann@example.com", signedIn = true)

        // The test relies on `awaitFirst` returning; the error value is not checked.
        get<TermsAndConditionsViewModel>().receivedUrlErrorLiveData.record().awaitFirst()
    }
}
