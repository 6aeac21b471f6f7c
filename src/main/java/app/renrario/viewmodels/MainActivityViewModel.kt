package app.renrario.viewmodels

/**
 * Kept as constants so every use of the auto-logout work refers to identical strings.
 */
private const val TAG_AUTO_LOGOUT: String = "tag.AUTO_LOGOUT"
private const val AUTO_LOGOUT_WORK_NAME = "work.AUTO_LOGOUT"
