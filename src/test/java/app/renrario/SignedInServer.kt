package app.renrario

import android.content.Context
import androidx.work.Configuration
import androidx.work.WorkManager
import app.renrario.di.appComponent
import app.renrario.persistence.TokenSharedPreferences
import app.renrario.repositories.UnauthenticatedRepository
import app.renrario.server.startStubServer
import app.renrario.repositories.responses.RepositoryResponse
import app.renrario.utils.intercom.IntercomHandler
import app.renrario.questionnaire.setUpApp
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.koin.android.ext.android.startKoin
import org.koin.standalone.KoinComponent
import org.koin.standalone.get
import org.robolectric.RuntimeEnvironment
import stubserver.StubServer

/**
 * The app joined by its own modules (di's appComponent) and signed in, through its own sign-in, to
 * the in-process server stand-in (at the address the app's server_url names) as a new account whose
 * e-mail address is verified.
 */
class SignedInServer(workConfiguration: Configuration = Configuration.Builder().build()) : AutoCloseable, KoinComponent {
    val context: Context = setUpApp()
    private val baseUrl = context.getString(R.string.server_url)
    val server: StubServer = startStubServer()
    private val http = OkHttpClient()

    init {
        // WorkManager with this test's configuration, and Intercom as the app's start-up makes them.
        phoneAtStart(workConfiguration)
        rest("tenant/v1/users/self/signup", """{"authData":{"username":"$EMAIL","password":"$PASSWORD"},""" +
            """"userData":{"email":"$EMAIL","firstName":"Ann","lastName":"Lee","dateOfBirth":"1990-01-01","locale":"en_US","address":{"countryCode":"US"}}}""")
        // The account holder opens the verification link the server mailed.
        http.newCall(Request.Builder().url(server.outbox().last().asJsonObject["link"].asString).build()).execute().close()
        startKoin(context, RuntimeEnvironment.getApplication(), appComponent)
        get<IntercomHandler>().initializeIntercom("YOUR_INTERCOM_APP_ID", "YOUR_INTERCOM_API_KEY")
        val signedIn = runBlocking { get<UnauthenticatedRepository>().login(EMAIL, PASSWORD) }
        check(signedIn is RepositoryResponse.Success) { "sign-in failed: $signedIn" }
    }

    /** A REST call made as the signed-in account (what the server holds), its reply's text. */
    fun rest(path: String, body: String? = null): String {
        val request = Request.Builder().url(baseUrl + path)
            .method(if (body == null) "GET" else "POST", body?.toRequestBody("application/json".toMediaType()))
        TokenSharedPreferences().getToken()?.accessToken?.let { request.header("Authorization", "Bearer $it") }
        return http.newCall(request.build()).execute().use { it.body!!.string() }
    }

    /** Waits (up to 10 s) until [done] holds, running the main thread's posted work meanwhile. */
    fun awaitUntil(done: () -> Boolean) = runUntil(done = done)

    override fun close() = server.stop()

    companion object {
        const val EMAIL = "ann@example.com"
        const val PASSWORD = "secret1"
    }
}
