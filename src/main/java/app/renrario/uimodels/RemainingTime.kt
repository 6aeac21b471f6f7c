/*
 * Holds the minutes and seconds of a remaining time as display strings.
 */
package app.renrario.uimodels

data class RemainingTime(
    val minutes: String,
    val seconds: String
)
