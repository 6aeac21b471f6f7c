// Stand-in for Restring (dev.b3nedikt.restring:restring), which no registry here serves: strings
// put in for a locale are kept in SharedPreferences, one file per language
// ("dev.b3nedikt.restring.Restring_Strings_<language>"), and for the current locale they take the
// place of the app's string resources of the same name in the Resources that wrapResources and
// wrapContext hand out.
package dev.b3nedikt.restring

import android.content.Context
import android.content.ContextWrapper
import android.content.res.Configuration
import android.content.res.Resources
import android.util.DisplayMetrics
import java.util.Locale

object Restring {
    private var appContext: Context? = null
    private var locale: Locale? = null
    private var lastWrapped: RestringResources? = null

    @JvmStatic
    fun init(context: Context) {
        appContext = context.applicationContext ?: context
    }

    /** The locale whose strings replace the resources; the default locale until one is set. */
    @JvmStatic
    fun setLocale(locale: Locale) {
        this.locale = locale
    }

    /** Adds [strings] (resource name to text) to those kept for [locale]. */
    @JvmStatic
    fun putStrings(locale: Locale, strings: Map<String, CharSequence>) {
        val prefs = prefs(appContext ?: return, locale)
        prefs.edit().apply { strings.forEach { (name, text) -> putString(name, text.toString()) } }.apply()
    }

    @JvmStatic
    fun wrapContext(base: Context): Context = RestringContext(base)

    @JvmStatic
    fun wrapResources(context: Context?, resources: Resources): Resources {
        // The application's context is still null while the system attaches the application.
        if (appContext == null && context != null) init(context)
        return lastWrapped?.takeIf { it.base === resources }?.synced()
            ?: RestringResources(resources).also { lastWrapped = it }
    }

    internal fun stringFor(name: String): String? {
        val context = appContext ?: return null
        return prefs(context, locale ?: Locale.getDefault()).getString(name, null)
    }

    private fun prefs(context: Context, locale: Locale) = context.getSharedPreferences(
        "dev.b3nedikt.restring.Restring_Strings_" + Locale(locale.language).toLanguageTag(),
        Context.MODE_PRIVATE
    )
}

@Suppress("DEPRECATION")
internal class RestringResources(val base: Resources) :
    Resources(base.assets, base.displayMetrics, base.configuration) {

    init {
        // Views that load classes by name (a ProgressBar's interpolator) use the base's class loader.
        val loader = Resources::class.java.getDeclaredField("mClassLoader").apply { isAccessible = true }
        loader.set(this, loader.get(base))
    }

    private fun restrung(id: Int): String? = try {
        if (base.getResourceTypeName(id) == "string") Restring.stringFor(base.getResourceEntryName(id)) else null
    } catch (e: NotFoundException) {
        null
    }

    override fun getText(id: Int): CharSequence = restrung(id) ?: base.getText(id)

    override fun getText(id: Int, def: CharSequence?): CharSequence? = restrung(id) ?: base.getText(id, def)

    override fun getString(id: Int): String = restrung(id) ?: base.getString(id)

    override fun getString(id: Int, vararg formatArgs: Any?): String =
        String.format(configuration.locales[0], getString(id), *formatArgs)

    /** Takes over configuration changes made directly on the wrapped resources. */
    fun synced() = apply {
        if (configuration != base.configuration) super.updateConfiguration(base.configuration, base.displayMetrics)
    }

    override fun updateConfiguration(config: Configuration?, metrics: DisplayMetrics?) {
        super.updateConfiguration(config, metrics)
        // The superclass constructor may get here before base is set.
        (base as Resources?)?.updateConfiguration(config, metrics)
    }
}

private class RestringContext(base: Context) : ContextWrapper(base) {
    private var wrapped: RestringResources? = null

    override fun getResources(): Resources {
        val current = super.getResources()
        return wrapped?.takeIf { it.base === current }?.synced() ?: RestringResources(current).also { wrapped = it }
    }

    override fun createConfigurationContext(overrideConfiguration: Configuration): Context =
        RestringContext(super.createConfigurationContext(overrideConfiguration))
}
