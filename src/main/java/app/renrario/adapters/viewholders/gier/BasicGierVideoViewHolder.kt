/*
 * Base for the rows of a video list. An adapter calls bind with one GierVideoListItem to fill the
 * row.
 */
package app.renrario.adapters.viewholders.gier

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.renrario.uimodels.gier.GierVideoListItem

abstract class BasicGierVideoViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    abstract fun bind(videoItem: GierVideoListItem)
}
