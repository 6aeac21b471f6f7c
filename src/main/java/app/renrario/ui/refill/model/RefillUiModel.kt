/*
 * Pairs processed text with its template and replacements; both the map and each of its values may
 * be null.
 */
package app.renrario.ui.refill.model

data class RefillUiModel(
    val processedText: String,
    val replacements: Map<ReplacementType, String?>?,
    val templateIndex: RefillTemplateIndex,
)
