/*
 * Holds the locale the language list marks as selected.
 */
package app.renrario.ui.settings.language

import java.util.Locale

data class LanguageViewState(val currentLocale: Locale? = null)
