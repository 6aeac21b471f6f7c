package app.renrario.settings

import app.renrario.phoneAtStart
import app.renrario.runUntil
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import app.renrario.R
import app.renrario.application.MainApplication
import app.renrario.aws.AppSyncSessionManager
import app.renrario.model.SignUpForm
import app.renrario.repositories.UnauthenticatedRepository
import app.renrario.server.startStubServer
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.koin.standalone.KoinComponent
import org.koin.standalone.get
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import org.threeten.bp.LocalDate
import stubserver.StubServer

/**
 * The app (MainApplication and its Koin graph) against the in-process server stand-in, with a user
 * signed up and signed in through the app's UnauthenticatedRepository, as the sign-up and sign-in screens do.
 */
internal class SignedInApp(countryName: String = "United States") : KoinComponent, AutoCloseable {
    val server: StubServer = startStubServer()
    val app = RuntimeEnvironment.getApplication() as MainApplication

    init {
        phoneAtStart()
        runBlocking {
            val repository = get<UnauthenticatedRepository>()
            repository.signUp(SignUpForm("Ann", "Lee", "FEMALE", countryName, LocalDate.of(1990, 1, 1),
                "ann@example.com", "Secret123!", phoneNumber = null, insuranceForm = null, prescription = ""))
            repository.login("ann@example.com", "Secret123!")
        }
        get<AppSyncSessionManager>().startSession()
    }

    /** Opens [destination] of [graph] (the More tab's by default) as its start, in an activity of the app's theme. */
    fun open(destination: Int, args: Bundle? = null, graph: Int = R.navigation.nav_settings): Fragment {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.setTheme(R.style.AppTheme)
        val host = NavHostFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).commitNow()
        host.navController.setGraph(host.navController.navInflater.inflate(graph).apply { setStartDestination(destination) }, args)
        activity.supportFragmentManager.executePendingTransactions()
        ShadowLooper.idleMainLooper()
        return host.childFragmentManager.primaryNavigationFragment!!
    }

    /** Runs the main looper until [done] holds (up to 10 s), while the app's calls reach the server. */
    fun awaitUntil(done: () -> Boolean) = runUntil(done = done)

    /** What the company's staff do on the server, e.g. post a message to the user's inbox. */
    fun admin(path: String, json: String) {
        val request = Request.Builder().url("http://127.0.0.1:8765/admin/users/ann@example.com/$path")
            .post(json.toRequestBody("application/json".toMediaType())).build()
        OkHttpClient().newCall(request).execute().close()
    }

    override fun close() = server.stop()
}
