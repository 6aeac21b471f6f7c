/*
 * Pairs a category name with a description that may be null.
 */
package app.renrario.model.gier

data class GierCategoryDetail(
    val name: String,
    val description: String?
)
