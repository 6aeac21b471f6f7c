/*
 * Default treatment time text plus optional last-session text, null by default.
 */
package app.renrario.uimodels

data class TreatmentInstructions(
    val treatmentDefaultTime: String,
    val treatmentLastSession: String? = null
)
