/*
 * Defines the user actions the language settings screen can send.
 */
package app.renrario.ui.settings.language

import app.renrario.utils.Action

import java.util.Locale

sealed class LanguageScreenActions : Action {
    data class LanguageSelected(val locale: Locale) : LanguageScreenActions()
}
