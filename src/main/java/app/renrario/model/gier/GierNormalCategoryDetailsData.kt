/*
 * Immutable holder pairing a category's localized name and description with its videos.
 */
package app.renrario.model.gier

data class GierNormalCategoryDetailsData(
    val categoryNameLocalize: String,
    val categoryDescriptionLocalize: String,
    val videos : List<GierVideoNormalCategoryDetailsData>,
)
