package app.renrario.model

/**
 * Form holding the study settings ID.
 */
data class StudySettingsForm(
  val id: String,
)
