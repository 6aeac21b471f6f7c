/*
 * View holder for the divider row of the gier main list, showing only its inflated layout.
 */
package app.renrario.adapters.viewholders.gier

import app.renrario.databinding.ItemGierVideoInfoLearnDividerBinding
import app.renrario.uimodels.gier.GierMainListItem

/**
 * GierVideoInfoLearnDividerViewHolder
 * @property binding an itemView binding
 */
class GierVideoInfoLearnDividerViewHolder(
    private val binding: ItemGierVideoInfoLearnDividerBinding
) : BasicGierViewHolder(binding.root) {

    /**
     * Nothing is bound; the row ignores item data and removal.
     */
    override fun bind(gierMainListItem: GierMainListItem, onRemoveItem: (GierMainListItem) -> Unit) {

    }

}
