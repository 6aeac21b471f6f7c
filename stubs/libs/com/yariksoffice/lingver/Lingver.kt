// Stand-in for Lingver (com.yariksoffice:lingver), which no registry here serves: keeps the app's
// locale. init applies the locale the store holds; setLocale stores a new one, makes it the
// default locale and puts it into the configuration of the application's and the given context's
// resources. Every activity created afterwards, and the application after a configuration change,
// gets the locale put back.
package com.yariksoffice.lingver

import android.app.Activity
import android.app.Application
import android.content.ComponentCallbacks
import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import com.yariksoffice.lingver.store.LocaleStore
import java.util.Locale

class Lingver private constructor(private val store: LocaleStore) {

    fun getLocale(): Locale = store.getLocale()

    fun setLocale(context: Context, locale: Locale) {
        store.persistLocale(locale)
        update(context, locale)
        update(context.applicationContext ?: return, locale)
    }

    @Suppress("DEPRECATION")
    private fun update(context: Context, locale: Locale) {
        Locale.setDefault(locale)
        val resources = context.resources
        if (resources.configuration.locales[0] == locale) return
        val configuration = Configuration(resources.configuration)
        configuration.setLocale(locale)
        resources.updateConfiguration(configuration, resources.displayMetrics)
    }

    private fun register(application: Application) {
        application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) =
                update(activity, getLocale())

            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityResumed(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {}
        })
        application.registerComponentCallbacks(object : ComponentCallbacks {
            override fun onConfigurationChanged(newConfig: Configuration) = update(application, getLocale())
            override fun onLowMemory() {}
        })
    }

    companion object {
        private var instance: Lingver? = null

        @JvmStatic
        fun init(application: Application, store: LocaleStore): Lingver =
            Lingver(store).also {
                instance = it
                it.update(application, store.getLocale())
                it.register(application)
            }

        @JvmStatic
        fun getInstance(): Lingver =
            instance ?: throw IllegalStateException("Lingver.init has not been called")
    }
}
