/*
 * Declares a default intensity constant of 12, visible only inside this file.
 */
package app.renrario.views

private const val DEFAULT_INTENSITY = 12
