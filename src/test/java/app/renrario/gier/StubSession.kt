package app.renrario.gier

import app.renrario.phoneAtStart
import app.renrario.runUntil
import app.renrario.application.MainApplication
import app.renrario.repositories.UnauthenticatedRepository
import app.renrario.repositories.responses.RepositoryResponse
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertTrue
import org.koin.android.ext.android.get
import org.robolectric.RuntimeEnvironment
import stubserver.StubServer
import java.nio.file.Files
import java.nio.file.Path

/** The server stand-in on the app's server_url port, with one signed-up user logged in through the app. */
class StubSession(country: String = "US") {
    val app = RuntimeEnvironment.getApplication() as MainApplication
    val dataDir: Path = Files.createTempDirectory("stub")
    val server: StubServer = bind()

    /** Other test runs on this machine may hold the port for a while: wait for it. */
    private fun bind(): StubServer {
        val end = System.currentTimeMillis() + 180_000
        while (true) {
            try {
                return StubServer(8765, dataDir).start()
            } catch (e: java.net.BindException) {
                if (System.currentTimeMillis() > end) throw e
                Thread.sleep(500)
            }
        }
    }

    init {
        phoneAtStart()
        val body = """{"authData":{"username":"gier@test.com","password":"secret1"},"userData":{"email":"gier@test.com",
            "firstName":"G","lastName":"T","dateOfBirth":"1990-01-01","locale":"en_US",
            "address":{"countryCode":"$country"}}}"""
        OkHttpClient().newCall(Request.Builder().url("http://127.0.0.1:8765/tenant/v1/users/self/signup")
            .post(body.toRequestBody("application/json".toMediaType())).build()).execute().close()
        val login = runBlocking { app.get<UnauthenticatedRepository>().login("gier@test.com", "secret1") }
        assertTrue("login: $login", login is RepositoryResponse.Success)
    }

    /** What the server stored, as its state file holds it. */
    fun state(): String = Files.readString(dataDir.resolve("state.json"))

    fun stop() {
        server.stop()
        dataDir.toFile().deleteRecursively()
    }
}

/** Runs the main looper until [done] holds, letting IO coroutines and the server answer meanwhile. */
fun waitUntil(seconds: Int = 10, done: () -> Boolean) = runUntil(seconds, done)
