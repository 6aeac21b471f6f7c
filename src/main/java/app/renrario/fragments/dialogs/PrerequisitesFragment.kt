package app.renrario.fragments.dialogs

/**
 * Request codes are kept distinct so each result callback can tell which request it answers.
 */
private const val RC_REQUEST = 111
private const val REQUEST_ENABLE_BT = 1
private const val LC_REQUEST = 101
private const val REQUEST_ALLOW_NOTIFICATIONS = 201
