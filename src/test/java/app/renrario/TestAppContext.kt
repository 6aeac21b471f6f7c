package app.renrario

import android.app.Application
import android.content.Context
import android.provider.Settings
import androidx.work.Configuration
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import app.renrario.questionnaire.setUpApp
import org.koin.android.ext.android.startKoin
import org.koin.dsl.module.Module
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import org.robolectric.util.ReflectionHelpers

/** The app's classes without its Application's start-up (see setUpApp), Koin holding just [modules]. */
fun startTestApp(vararg modules: Module): Context {
    val context = setUpApp()
    startKoin(context, RuntimeEnvironment.getApplication(), modules.toList())
    return context
}

/**
 * What the phone has before the app's code runs, which Robolectric leaves out: an ANDROID_ID, and
 * WorkManager, which the manifest's startup provider starts.
 */
fun phoneAtStart(workConfiguration: Configuration = Configuration.Builder().build()): Application {
    val app = RuntimeEnvironment.getApplication()
    Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718")
    // WorkManager keeps a static instance that outlives an earlier test's application.
    listOf("sDefaultInstance", "sDelegatedInstance").forEach { ReflectionHelpers.setStaticField(WorkManagerImpl::class.java, it, null) }
    WorkManager.initialize(app, workConfiguration)
    return app
}

/** Runs the main looper until [done] holds (up to [seconds]), while the app's other threads and the server answer. */
fun runUntil(seconds: Int = 10, done: () -> Boolean) {
    val end = System.currentTimeMillis() + seconds * 1000L
    while (!done()) {
        check(System.currentTimeMillis() < end) { "timed out" }
        ShadowLooper.idleMainLooper()
        Thread.sleep(20)
    }
}
