/*
 * Supplies Lingver with the locale built from the language stored in LanguageSharedPreferences, or
 * the first system locale when that value is blank. Nothing is saved in persistLocale, because
 * LanguageRepository.setLocale writes the preference itself.
 */
package app.renrario.utils.language

import android.content.res.Resources
import app.renrario.persistence.LanguageSharedPreferences
import com.yariksoffice.lingver.store.LocaleStore
import java.util.Locale

class LanguageLocaleStore(
    private val languageSharedPreferences: LanguageSharedPreferences
) : LocaleStore {

    override fun getLocale(): Locale {
        // If language isBlank then fallback to the system locale.
        return when {
            languageSharedPreferences.language.isNotBlank() -> Locale(languageSharedPreferences.language)
            else -> Resources.getSystem().configuration.locales[0]
        }
    }

    override fun persistLocale(locale: Locale) {
        // Intentionally empty
    }
}
