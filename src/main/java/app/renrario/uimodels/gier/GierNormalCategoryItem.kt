/*
 * Row model for a category that holds its id, its name and its video items.
 */
package app.renrario.uimodels.gier

data class GierNormalCategoryItem(
    override val viewType: Int,
    val categoryId: String,
    val categoryName: String,
    val videos: List<GierVideoListItem>,
) : GierMainListItem
