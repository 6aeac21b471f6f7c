/*
 * One video row in a category list, using the view_gier_category layout by default and marked
 * popular only when set.
 */
package app.renrario.uimodels.gier

import app.renrario.R

data class GierCategoryDetailsItem(
    override val viewType: Int = R.layout.view_gier_category,
    val videoId: String,
    val videoName: String,
    val imageUrl: String,
    val fileUrl: String,
    val videoLength: String,
    val title: String,
    val description: String,
    val isPopular: Boolean = false
) : GierMainListItem
