/*
 * Manages the app language. The chosen language code lives in LanguageSharedPreferences, and
 * setLocale pushes a change to both Lingver and Restring and flags the analytics cache for reset.
 * start must run before setLocale, because it initializes the Lingver instance that setLocale uses
 * and registers the listener that keeps defaultLocale current. getLocale returns null when no
 * language has been chosen, and isRtlLang and handleLanguage fall back to a default in that case.
 * Supported languages come from the XML list read by LoadLanguagesFromXml.
 */
package app.renrario.utils.language

import android.app.Application
import android.content.ComponentCallbacks
import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.view.View
import androidx.core.text.TextUtilsCompat
import app.renrario.application.MainApplication
import app.renrario.logs.LogCategory
import app.renrario.logs.logD
import app.renrario.persistence.AnalyticsSharedPreferences
import app.renrario.persistence.LanguageSharedPreferences
import com.yariksoffice.lingver.Lingver
import com.yariksoffice.lingver.store.LocaleStore
import dev.b3nedikt.restring.Restring
import java.util.Locale

class LanguageRepository(
    private val application: Application,
    private val localeStore: LocaleStore,
    private val languageSharedPreferences: LanguageSharedPreferences
) {
    /**
     * Captured when the repository is built and refreshed on every configuration change once start
     * has run. setLocale applies it when it is given an undetermined locale.
     */
    private var defaultLocale: Locale = Resources.getSystem().configuration.locales[0]

    fun isRtlLang(): Boolean {
        logD(LogCategory.UI, "lang repo isRtlLang")
        // With no stored language, the JVM default locale decides the layout direction, so an
        // unset preference follows the device.
        val currentLocale = getLocale() ?: Locale.getDefault()
        return TextUtilsCompat.getLayoutDirectionFromLocale(currentLocale) == View.LAYOUT_DIRECTION_RTL
    }

    fun start() {
        application.registerComponentCallbacks(object : ComponentCallbacks {
            override fun onConfigurationChanged(newConfig: Configuration) {
                defaultLocale = newConfig.locales[0]
            }

            override fun onLowMemory() {
                // Nothing to do here
            }
        })
        Lingver.init(application, localeStore)
    }

    fun setLocale(locale: Locale): Boolean {
        // Only the language part is compared, so moving from en-US to en-GB counts as no change
        // and returns false without touching Lingver or Restring.
        if (locale.language == languageSharedPreferences.language) {
            return false
        }
        languageSharedPreferences.language = locale.language

        // An undetermined locale still has its language code stored above, but the tracked system
        // locale is the one actually applied.
        if (locale.toLanguageTag() == "und") {
            // Undetermined locale: fall back to the system default locale
            Lingver.getInstance().setLocale(application, defaultLocale)
            Restring.setLocale(defaultLocale)
        } else {
            // 1. Set the new locale to the Lingver
            Lingver.getInstance().setLocale(application, locale)
            // 2. Set the new locale to the Restring
            Restring.setLocale(locale)
        }
        // Reset the analytics cache
        AnalyticsSharedPreferences().resetCache = true
        // Tell client that locale language was changed.
        return true
    }

    fun getLocale(): Locale? {
        logD(LogCategory.UI, "getLocale")
        if (languageSharedPreferences.language.isBlank()) {
            logD(LogCategory.UI, "languageSharedPreferences blank")
            return null
        }
        logD(LogCategory.UI, "lang repo getLocale: ${Locale.forLanguageTag(languageSharedPreferences.language)}")
        return Locale.forLanguageTag(languageSharedPreferences.language)
    }

    fun isLocaleSupported(locale: Locale, context: Context): Boolean {
        val supportedLanguages = LoadLanguagesFromXml().load(context)
        // Matches on language only, so fr-CA counts as supported when "fr" is in the list. The XML
        // is read again on every call.
        return supportedLanguages.firstOrNull { it.code == locale.language } != null
    }

    fun getDefaultLocaleSupported(): Locale {
        val currSystemLocale = Locale.getDefault()
        logD(LogCategory.System, "getDefaultLocaleSupported currSystemLocale: $currSystemLocale")

        return if (isLocaleSupported(currSystemLocale, MainApplication.appContext())) {
            logD(LogCategory.System, "locale supported: ${currSystemLocale.language}")
            currSystemLocale
        } else {
            logD(LogCategory.System, "locale not supported fallback to default: ${Locale.US}")
            Locale.US
        }
    }

    /**
     * Applies a language code received from outside. It returns false for an empty code or one
     * equal to the current language, and returns true only when setLocale reports that the stored
     * language changed.
     */
    fun handleLanguage(remoteLanguage: String): Boolean {
        // Without a stored choice, the first system locale stands in, so a remote code that
        // matches the device language changes nothing.
        val currLocale = getLocale() ?: Resources.getSystem().configuration.locales[0]
        return if (remoteLanguage.isNotEmpty() && remoteLanguage != currLocale?.language) {
            if (remoteLanguage == "en" && currLocale == null) {
                setLocale(Locale.forLanguageTag(remoteLanguage))
                false
            } else {
                setLocale(Locale.forLanguageTag(remoteLanguage))
            }
        } else {
            false
        }
    }
}
