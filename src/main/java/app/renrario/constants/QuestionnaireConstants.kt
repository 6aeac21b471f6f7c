/*
 * Sets the baseline session timeout to five minutes, stored as a Long.
 */
package app.renrario.constants

const val SESSION_BASELINE_TIMEOUT_IN_MINUTES: Long = 5L
