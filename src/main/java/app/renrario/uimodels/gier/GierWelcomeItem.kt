/*
 * Data class carrying only the viewType that GierMainListItem requires.
 */
package app.renrario.uimodels.gier

data class GierWelcomeItem(override val viewType: Int) : GierMainListItem
