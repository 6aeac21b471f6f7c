package app.renrario.repositories

/**
 * The queued work's unique name. It is kept distinct from the tag below.
 */
private const val PENDING_QUESTIONNAIRE_WORK_NAME = "work.PENDING_QUESTIONNAIRE"
private const val TAG_PENDING_QUESTIONNAIRE = "tag.PENDING_QUESTIONNAIRE"
