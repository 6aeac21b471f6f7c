/*
 * Header row for a category list, showing its title and description.
 */
package app.renrario.uimodels.gier

import app.renrario.R

data class GierCategoryTitleItem(
    override val viewType: Int = R.layout.view_gier_category_title,
    val title: String,
    val description: String
) : GierMainListItem
