/*
 * Base for rows of the main list. bind takes an item and a removal callback, and a subclass is
 * free to leave the callback unused.
 */
package app.renrario.adapters.viewholders.gier

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.renrario.uimodels.gier.GierMainListItem

abstract class BasicGierViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    abstract fun bind(gierMainListItem: GierMainListItem, onRemoveItem: (GierMainListItem) -> Unit)
}
