/*
 * Defines the one-shot events the language screen reports back.
 */
package app.renrario.ui.settings.language

import app.renrario.utils.Event

sealed class LanguageScreenEvents : Event {
    object LanguageChangedSuccessfully : LanguageScreenEvents()
}
