/*
 * Video entry within a named category; unlike the other items, callers must always supply
 * viewType.
 */
package app.renrario.uimodels.gier

data class GierMainCategoryItem(
    override val viewType: Int,
    val categoryName: String,
    val videoId: String,
    val videoName: String,
    val videoNameLocalize: String,
    val videoDuration: String,
    val videoThumbnailUrl: String,
    val videoPlayUrl: String
) : GierMainListItem
