/*
 * Row model for a shorts category that holds only a name and its video items, with no category id.
 */
package app.renrario.uimodels.gier

data class GierShortsCategoryItem(
    override val viewType: Int,
    val categoryName: String,
    val videos: List<GierVideoListItem>,
) : GierMainListItem
