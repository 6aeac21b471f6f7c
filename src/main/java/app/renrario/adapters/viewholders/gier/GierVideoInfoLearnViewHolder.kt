/*
 * Shows a GierVideoInfoLearnItem's title in a gier main list row.
 */
package app.renrario.adapters.viewholders.gier

import app.renrario.databinding.ItemGierVideoInfoLearnBinding
import app.renrario.uimodels.gier.GierMainListItem
import app.renrario.uimodels.gier.GierVideoInfoLearnItem

/**
 * GierVideoInfoLearnViewHolder
 * @property binding an itemView binding
 */
class GierVideoInfoLearnViewHolder(
    private val binding: ItemGierVideoInfoLearnBinding
) : BasicGierViewHolder(binding.root) {

    override fun bind(gierMainListItem: GierMainListItem, onRemoveItem: (GierMainListItem) -> Unit) {
        (gierMainListItem as? GierVideoInfoLearnItem)?.also {
            binding.tvTitle.text = it.title
        }
    }
}
