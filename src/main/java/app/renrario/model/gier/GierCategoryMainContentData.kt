/*
 * Groups a category's type, id and localized name with the videos shown for it.
 */
package app.renrario.model.gier

data class GierCategoryMainContentData(
    val categoryType: CategoryType,
    val categoryId: String,
    val categoryNameLocalize: String,
    val videos: List<GierVideoMainContentData>
)
