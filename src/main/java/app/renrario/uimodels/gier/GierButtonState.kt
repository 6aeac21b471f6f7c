/*
 * Mutable enabled and visible flags for a button, both false by default.
 */
package app.renrario.uimodels.gier

data class GierButtonState(
    var isEnabled: Boolean = false,
    var isVisible: Boolean = false
)
