package app.renrario.account

import app.renrario.phoneAtStart
import android.app.Dialog
import android.content.DialogInterface
import android.os.Build
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.LiveData
import androidx.navigation.Navigation
import androidx.navigation.fragment.FragmentNavigator
import app.renrario.R
import app.renrario.activities.MainActivity
import app.renrario.extensions.getString
import app.renrario.model.SignUpForm
import app.renrario.repositories.UnauthenticatedRepository
import app.renrario.repositories.responses.RepositoryResponse
import app.renrario.server.startStubServer
import java.net.URL
import java.time.Duration
import java.util.Collections
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.runner.RunWith
import org.koin.standalone.KoinComponent
import org.koin.standalone.get
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.util.ReflectionHelpers
import org.threeten.bp.LocalDate
import stubserver.StubServer

const val PASSWORD = "Secret12345"

/**
 * The app as a phone starts it (its own MainApplication and Koin graph, API 34, an ANDROID_ID),
 * against the stand-in server on the port R.string.server_url names.
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
abstract class AppUnderTest : KoinComponent {

    val server: StubServer = startStubServer()

    @Before
    fun setUpPhone() {
        ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", 34)
        phoneAtStart()
    }

    protected var launched: ActivityController<MainActivity>? = null

    @After
    fun closeAppAndServer() {
        // Leaving the screens stops their work (the verify screen's polling stops on pause).
        launched?.pause()?.stop()?.destroy()
        shadowOf(Looper.getMainLooper()).idle()
        server.stop()
    }

    /** What the sign-up screen sends for an adult (or [birthDate]) living in [country]. */
    fun signUpForm(email: String, birthDate: LocalDate = LocalDate.now().minusYears(30), country: Int = R.string.sign_up_country_usa) =
        SignUpForm(
            firstName = "Dana", lastName = "Levin", gender = "FEMALE", countryCode = getString(country),
            birthDate = birthDate, emailAddress = email, password = PASSWORD,
            phonePrefixCode = if (country == R.string.sign_up_country_germany) "+49" else "+1",
            phoneRegionCodeName = if (country == R.string.sign_up_country_germany) "DE" else "US",
            phoneNumberWithoutPrefixCode = if (country == R.string.sign_up_country_germany) "30123456" else "2015550123",
            phoneNumber = if (country == R.string.sign_up_country_germany) "+4930123456" else "+12015550123",
            insuranceForm = null, prescription = getString(R.string.prescription_type_acute), prescriptionType = 1
        )

    /** An account made through the app's repository, its mailed link opened, and signed in when asked. */
    fun createAccount(email: String, country: Int = R.string.sign_up_country_usa, verified: Boolean = true, signedIn: Boolean = false) {
        val repository = get<UnauthenticatedRepository>()
        runBlocking {
            assertTrue(repository.signUp(signUpForm(email, country = country)) is RepositoryResponse.Success)
            if (verified) openMailedLink(email)
            if (signedIn) assertTrue(repository.login(email, PASSWORD) is RepositoryResponse.Success)
        }
    }

    /** Opens the newest link the server mailed to [email], as the user's mail program would. */
    fun openMailedLink(email: String) {
        val mail = server.outbox().map { it.asJsonObject }.last { it.get("to").asString == email }
        URL(mail.get("link").asString).readText()
    }

    fun mailsTo(email: String) = server.outbox().count { it.asJsonObject.get("to").asString == email }

    fun launchApp(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().also { launched = it }.get()

    fun MainActivity.destination() = Navigation.findNavController(this, R.id.nav_host_fragment).currentDestination?.id

    fun MainActivity.waitForScreen(destinationId: Int) = try {
        val host = supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
        waitUntil("screen") {
            val shown = host.childFragmentManager.primaryNavigationFragment
            destination() == destinationId && shown?.isResumed == true &&
                shown.javaClass.name == (Navigation.findNavController(this, R.id.nav_host_fragment)
                    .currentDestination as? FragmentNavigator.Destination)?.className
        }
    } catch (e: IllegalStateException) {
        throw AssertionError("${resources.getResourceEntryName(destinationId)} not reached; showing " +
            destination()?.let { resources.getResourceEntryName(it) })
    }

    fun MainActivity.type(viewId: Int, text: String) {
        findViewById<TextView>(viewId).text = text
    }

    fun MainActivity.click(viewId: Int) {
        findViewById<View>(viewId).performClick()
    }

    fun MainActivity.text(viewId: Int) = findViewById<TextView>(viewId).text.toString()

    /** The dialog on screen that shows [messageId], once it is there. */
    fun waitForDialog(messageId: Int): Dialog {
        fun shown() = ShadowDialog.getShownDialogs().lastOrNull {
            it.isShowing && it.findViewById<TextView>(android.R.id.message)?.text?.toString() == getString(messageId)
        }
        waitUntil("dialog ${getString(messageId)}") { shown() != null }
        return shown()!!
    }

    fun Dialog.clickPositive() {
        (this as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    }
}

/** Runs the main thread (and its clock) until [condition] holds, for 20 s at most. */
fun waitUntil(what: String, timeoutMillis: Long = 20_000, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMillis
    while (!condition()) {
        check(System.currentTimeMillis() < end) { "Timed out waiting for $what" }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        Thread.sleep(20)
    }
}

/** Every value the live data takes from now on, in order. */
fun <T> LiveData<T>.record(): List<T?> {
    val values = Collections.synchronizedList(mutableListOf<T?>())
    observeForever { values.add(it) }
    return values
}

/** The first recorded value, once there is one. */
fun <T> List<T>.awaitFirst(): T {
    waitUntil("a value") { isNotEmpty() }
    return first()
}
