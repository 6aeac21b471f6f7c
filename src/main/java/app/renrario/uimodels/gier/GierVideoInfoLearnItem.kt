/*
 * Row model that holds a title, with its view type defaulting to the learn-item layout resource.
 */
package app.renrario.uimodels.gier

import app.renrario.R

data class GierVideoInfoLearnItem(
    override val viewType: Int = R.layout.item_gier_video_info_learn,
    val title: String,
) : GierMainListItem
