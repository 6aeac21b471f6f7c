/*
 * Holds a named category with an active flag, an ordering number and its video items.
 */
package app.renrario.model.gier

data class GierCategory(
    val name: String,
    val active: Boolean,
    val order: Int,
    val videos: List<GierVideoItem>
)
