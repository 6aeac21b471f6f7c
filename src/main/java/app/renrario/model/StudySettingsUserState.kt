package app.renrario.model

/**
 * The state of the user in the study settings.
 */
enum class StudySettingsUserState {
  /**
   * Declaration order fixes ordinal values and comparison order; reordering entries changes both.
   */
  PENDING,
  REGISTERED,
  INVALID,
}
