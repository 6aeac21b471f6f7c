/*
 * Starts MainActivity the way a phone does, with the content providers from the app's manifest
 * created first, and checks which first screen the app routes to for a given Android version.
 * launch sets SDK_INT, clears the WorkManager and startup singletons, and runs each declared
 * provider. It then builds the activity and lets the paused main looper run before the test looks
 * for views.
 */
package app.renrario.start

import android.content.ContentProvider
import android.content.pm.PackageManager
import android.os.Build
import android.os.Looper
import android.provider.Settings
import android.view.View
import app.renrario.R
import app.renrario.activities.MainActivity
import app.renrario.server.startStubServer
import androidx.startup.AppInitializer
import androidx.work.impl.WorkManagerImpl
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import org.robolectric.util.ReflectionHelpers

/** A1 and A3: the app started from its launcher activity, as a phone starts it, routes to its first screen. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class LaunchTest {
    private val server = startStubServer()

    @After
    fun stop() = server.stop()

    private fun launch(api: Int): MainActivity {
        // SDK_INT is a static final field; ReflectionHelpers overwrites it so the app's version
        // checks see the API under test, 34 or 35 below.
        ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", api)
        val app = RuntimeEnvironment.getApplication()
        // WorkManager and androidx.startup keep statics that outlive an earlier test's application.
        ReflectionHelpers.setStaticField(WorkManagerImpl::class.java, "sDefaultInstance", null)
        ReflectionHelpers.setStaticField(WorkManagerImpl::class.java, "sDelegatedInstance", null)
        ReflectionHelpers.setStaticField(AppInitializer::class.java, "sInstance", null)
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "5f0c2a9e7b1d4c38")
        // Each provider the package declares is built and created with its own ProviderInfo before
        // the activity starts, as a phone does before the first activity. A package with no
        // providers gives null, and the loop is skipped.
        app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers?.forEach {
            @Suppress("UNCHECKED_CAST")
            Robolectric.buildContentProvider(Class.forName(it.name) as Class<ContentProvider>).create(it)
        }
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // In PAUSED looper mode, posted work runs only when the looper is idled; twenty steps of
        // 100 ms advance the clock 2 s, so delayed routing has run before the views are checked.
        repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100)) }
        return activity
    }

    private fun MainActivity.shows(id: Int) = findViewById<View>(id)?.isShown == true

    @Test
    fun aFreshInstallOpensTheSignIn() {
        val activity = launch(34)
        assertTrue(activity.shows(R.id.edEmailAddress) && activity.shows(R.id.btnSignIn))
    }

    @Test
    fun anAndroidVersionAbove14IsRefused() {
        val activity = launch(35)
        // Finding no sign-in button at all, not just a hidden one, shows that API 35 never reaches
        // the sign-in screen.
        assertTrue(activity.shows(R.id.tvOsCurrent) && activity.findViewById<View>(R.id.btnSignIn) == null)
    }
}
