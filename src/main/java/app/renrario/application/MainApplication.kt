/*
 * Sets up process-wide services in a fixed order when the app process starts: Restring strings,
 * logging, Realm, Koin injection, flavor setup, date-time support, language and Intercom, then a
 * global RxJava error handler. Later steps rely on earlier ones, since every get() lookup needs
 * Koin started. It also observes the process lifecycle to keep a companion background flag, and
 * exposes itself statically for code that needs an application context.
 */
package app.renrario.application

import android.app.Application
import android.content.Context
import android.content.res.Resources
import android.os.StrictMode
import android.webkit.WebView

import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner

import app.renrario.di.appComponent
import app.renrario.flavor.FlavorInitialization
import app.renrario.logs.EngineeringTree
import app.renrario.logs.LogCategory
import app.renrario.logs.logD
import app.renrario.logs.logE
import app.renrario.logs.logI
import app.renrario.persistence.PeripheralSharedPreferences
import app.renrario.persistence.realm.DBRealmMigrationHelper
import app.renrario.utils.DeviceInfoMetaData
import app.renrario.utils.intercom.IntercomHandler
import app.renrario.utils.language.LanguageRepository

import com.jakewharton.threetenabp.AndroidThreeTen

import dev.b3nedikt.restring.Restring
import dev.b3nedikt.reword.RewordInterceptor
import dev.b3nedikt.viewpump.ViewPump

import io.reactivex.rxjava3.exceptions.UndeliverableException
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import io.realm.Realm
import io.realm.RealmConfiguration
import io.realm.rx.RealmObservableFactory

import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.Executors

import org.koin.android.ext.android.startKoin
import org.koin.core.Koin
import org.koin.log.EmptyLogger
import org.koin.standalone.KoinComponent
import org.koin.standalone.get

import timber.log.Timber

class MainApplication : Application(), KoinComponent, DefaultLifecycleObserver {

    /**
     * Set during construction, before onCreate, so appContext() works as soon as the Application
     * object exists; reading instance earlier throws because it is lateinit.
     */
    init {
        instance = this
    }

    override fun onCreate() {
        super<Application>.onCreate()

        // Restring is initialized first because getResources() wraps every resource lookup with
        // it.
        configureRestring()
        // Loggers are set up before logAppLaunch writes its first lines and before later steps can
        // fail.
        initLoggers()
        logAppLaunch()
        // Realm must be initialized before configureRealm sets the default configuration.
        Realm.init(this)
        configureRealm()
        // Koin starts here; every get() call below, and in the lifecycle callbacks, depends on it.
        configureDi()
        FlavorInitialization.flavorInitialization(this)

        AndroidThreeTen.init(this)

        // create and destroy a WebView once at startup
        WebView(this).destroy()

        (get<LanguageRepository>()).start()


        initIntercom()


        //  RxJava library exceptions handler
        RxJavaPlugins.setErrorHandler { e ->
            if (e is UndeliverableException) {
                // Undeliverable errors, raised when a stream has no subscriber left to receive
                // them, are logged under Bluetooth; all others go under Device, and none are
                // rethrown.
                logE(LogCategory.Bluetooth, "RxJavaPlugins RxJavaErrorHandler Undeliverable exception: ${e.message}")
            } else {
                logE(LogCategory.Device,"RxJavaPlugins RxJavaErrorHandler other exception: ${e.message}")
            }
        }

        //observe app lifecycle to check when the app moved to the foreground, background
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }

    private fun configureRestring() {
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        Restring.init(this)
        ViewPump.init(RewordInterceptor)
    }

    /**
     * Sends non-SDK API access violations to the log on a dedicated single-thread executor.
     */
    private fun detectNonSdkUseOnStrictMode() {
        // strict mode
        StrictMode.setVmPolicy(
            StrictMode.VmPolicy.Builder()
            .detectNonSdkApiUsage()
            .penaltyListener(Executors.newSingleThreadExecutor(), StrictMode.OnVmViolationListener {
                logD(LogCategory.System, "Accessed non-SDK interface violation: $it")
            }).build())
    }

    private fun configureDi() {
        // Registers the appComponent modules with this application as context; EmptyLogger then
        // silences Koin's own logging.
        startKoin(this, this, appComponent)
        Koin.logger = EmptyLogger()
    }

    private fun configureRealm() {
        logD(LogCategory.System, "configureRealm")
        // remove the old default Realm file
        val file = File(filesDir, "default.realm")
        if (file.exists()) {
            file.delete()
        }

        // The default configuration uses the file Renrario.realm at schema version 3, and
        // DBRealmMigrationHelper upgrades files stored at an older version; queries and writes are
        // allowed on the UI thread.
        Realm.setDefaultConfiguration(
            RealmConfiguration.Builder()
                .name("Renrario.realm")
                .allowQueriesOnUiThread(true)
                .allowWritesOnUiThread(true)
                .rxFactory(RealmObservableFactory(true))
               .schemaVersion(3)
               .migration(DBRealmMigrationHelper())
                .build()
        )
    }

    private fun initLoggers() {
        // Plants the engineering Timber tree and routes uncaught exceptions on threads without
        // their own handler to LogUncaughtExceptionHandler.
        Timber.plant(EngineeringTree.get())
        Thread.setDefaultUncaughtExceptionHandler(LogUncaughtExceptionHandler())
    }

    /**
     * Fetches IntercomHandler from Koin and initializes it with an app ID and API key.
     */
    private fun initIntercom() {
        logI(LogCategory.UI, "Init Intercom ")

        val intercomHandler: IntercomHandler = get()
        intercomHandler.initializeIntercom(
            "YOUR_INTERCOM_APP_ID",
            "YOUR_INTERCOM_API_KEY"
        )
    }

    private fun logAppLaunch() {
        logI(
            LogCategory.System,
            "+++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++"
        )
        logI(LogCategory.System, "New session started (App launch)")
        logI(LogCategory.System, "App version ${DeviceInfoMetaData.applicationVersion()}")
        logI(
            LogCategory.System,
            "Device model ${DeviceInfoMetaData.deviceManufacturer()} ${DeviceInfoMetaData.deviceModel()}"
        )
        logI(
            LogCategory.System,
            "Android ${DeviceInfoMetaData.androidRelease()} (API level ${DeviceInfoMetaData.androidSDK()})"
        )


        // Pattern z prints the zone for the current date, such as PST or GMT-08:00, so the offset
        // line reflects daylight saving; the next line logs the zone ID.
        val simpleDateFormat = SimpleDateFormat("z", Locale.getDefault())
        val tz: TimeZone = TimeZone.getDefault()
        logI(LogCategory.System, "Timezone offset: " + simpleDateFormat.format(Date()))
        logI(
            LogCategory.System,"Timezone ID: ${tz.id}"
        )
    }

    /**
     * ProcessLifecycleOwner calls onStop once the last activity has stopped, marking the whole app
     * as backgrounded.
     */
    override fun onStop(owner: LifecycleOwner) {
        super<DefaultLifecycleObserver>.onStop(owner)
        onAppBackgrounded()
    }

    private fun onAppBackgrounded() {
        isInBackground = true

        val peripheralSharedPreferences: PeripheralSharedPreferences = get()
        // The preference is only read for the log line; nothing here disconnects.
        val disconnectInBackground = peripheralSharedPreferences.disconnectInBackground

        logI(
            LogCategory.System,
            "App moved to background. Disconnect in background: $disconnectInBackground"
        )
    }

    /**
     * Called when the first activity starts, clearing the background flag.
     */
    override fun onStart(owner: LifecycleOwner) {
        super<DefaultLifecycleObserver>.onStart(owner)
        onAppForegrounded()
    }

    private fun onAppForegrounded() {
        isInBackground = false
        logI(
            LogCategory.System,
            "App moved to foreground"
        )
    }

    /**
     * Wraps resources with Restring so its strings replace packaged values.
     */
    override fun getResources(): Resources {
        return Restring.wrapResources(applicationContext, super.getResources())
    }

    companion object {
        lateinit var instance: MainApplication

        fun appContext(): Context {
            return instance.applicationContext
        }

        /**
         * Starts false and is only changed by the process lifecycle callbacks; read it through
         * isInBackground().
         */
        private var isInBackground: Boolean = false

        fun isInBackground(): Boolean {
            return isInBackground
        }
    }

}
