/*
 * Runs the app's repositories against a StubServer started after phoneAtStart and stopped after
 * each test. Tests sign up a fixed user and log in through UnauthenticatedRepository. They then
 * check stored tokens, the error mappings, a new access token after the server's clock moves on,
 * and an AppSync event read back as a user feature.
 */
package app.renrario.network

import app.renrario.phoneAtStart
import app.renrario.server.startStubServer
import app.renrario.aws.AppSyncSessionManager
import app.renrario.aws.events.AppSyncUpdateUserFeaturesEvent
import app.renrario.aws.queries.AppSyncGetUserFeaturesQuery
import app.renrario.model.SignUpForm
import app.renrario.persistence.TokenSharedPreferences
import app.renrario.repositories.UnauthenticatedRepository
import app.renrario.repositories.UserRepository
import app.renrario.repositories.responses.LoginRepositoryErrorResponse
import app.renrario.repositories.responses.RepositoryResponse
import app.renrario.repositories.responses.SignUpRepositoryErrorResponse
import com.amazonaws.mobileconnectors.appsync.fetcher.AppSyncResponseFetchers
import com.auth0.android.jwt.JWT
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.standalone.KoinComponent
import org.koin.standalone.get
import org.robolectric.RobolectricTestRunner
import org.threeten.bp.LocalDate
import stubserver.StubServer
import java.util.Date

/** The app's repositories against the stand-in server on the app's server_url port. */
@RunWith(RobolectricTestRunner::class)
class ServerCallsTest : KoinComponent {
    private lateinit var server: StubServer
    private val email = "ann@example.com"

    @Before
    fun startServer() {
        phoneAtStart()
        server = startStubServer()
    }

    @After
    fun stopServer() {
        server.stop()
    }

    /**
     * Signs up the same fixed user each time, so a second call in one test meets an existing
     * account.
     */
    private fun signUp() = runBlocking {
        get<UnauthenticatedRepository>().signUp(SignUpForm("Ann", "Lee", "FEMALE", "Germany", LocalDate.of(1990, 1, 2),
            email, "secret1", phoneNumber = "+49301234567", insuranceForm = null, prescription = ""))
    }

    private fun login(password: String = "secret1") = runBlocking { get<UnauthenticatedRepository>().login(email, password) }

    @Test
    fun loginStoresTokens() {
        assertTrue(signUp() is RepositoryResponse.Success)
        assertTrue(login() is RepositoryResponse.Success)
        val token = get<TokenSharedPreferences>().getToken()!!
        // The refresh token is parsed as a JWT and must expire after the current time.
        assertTrue(JWT(token.refreshToken!!).expiresAt!!.after(Date()))
    }

    @Test
    fun errorPaths() {
        signUp()
        // Signing up again with the same e-mail maps to UserAlreadyExist, and a wrong password
        // maps to WrongCredentials.
        assertEquals(RepositoryResponse.Error(SignUpRepositoryErrorResponse.UserAlreadyExist), signUp())
        assertEquals(RepositoryResponse.Error(LoginRepositoryErrorResponse.WrongCredentials), login("wrong1"))
        // With the server down the login fails. Since no login in this test succeeded, no token is
        // stored.
        server.stop()
        assertTrue(login() is RepositoryResponse.Error)
        assertNull(get<TokenSharedPreferences>().getToken())
    }

    @Test
    fun expiredAccessTokenIsRenewed() {
        signUp()
        login()
        val before = get<TokenSharedPreferences>().getToken()!!.accessToken
        // Moves the server's clock forward. The credentials call then still succeeds, and a
        // different access token is stored.
        server.advanceClock(3600)
        assertTrue(runBlocking { get<UserRepository>().getCredentials("Cognito") } is RepositoryResponse.Success)
        assertNotEquals(before, get<TokenSharedPreferences>().getToken()!!.accessToken)
    }

    @Test
    fun appSyncEventIsReadBack() {
        signUp()
        login()
        get<AppSyncSessionManager>().startSession()
        assertEquals(true, runBlocking { AppSyncUpdateUserFeaturesEvent("review_result", "yes").reportEventWithResult(10_000) })
        // NETWORK_ONLY bypasses the AppSync cache, so the features come from the server. The
        // event's name and value come back joined by a colon.
        val features = runBlocking { AppSyncGetUserFeaturesQuery(AppSyncResponseFetchers.NETWORK_ONLY).runQuery() }.data.features
        assertEquals(listOf("review_result:yes"), features)
    }
}
