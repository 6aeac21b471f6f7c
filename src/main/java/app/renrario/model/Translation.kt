/*
 * Pairs a current language name with a two-level map of translation strings.
 */
package app.renrario.model

data class Translation(
    val curLanguage: String,
    val translations: Map<String, Map<String, String>>
)
