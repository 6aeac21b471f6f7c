/*
 * Welcome row of the gier main list whose close button hands the bound item to the removal
 * callback.
 */
package app.renrario.adapters.viewholders.gier

import app.renrario.databinding.ViewGierWelcomeBinding
import app.renrario.uimodels.gier.GierMainListItem

/**
 * GierWelcomeViewHolder
 * @property binding an itemView binding
 */
class GierWelcomeViewHolder(
    private val binding: ViewGierWelcomeBinding
) : BasicGierViewHolder(binding.root) {

    override fun bind(gierMainListItem: GierMainListItem, onRemoveItem: (GierMainListItem) -> Unit) {
        // Rebinding replaces the listener, so a recycled row removes the item it currently shows.
        binding.closeBtn.setOnClickListener {
            onRemoveItem(gierMainListItem)
        }
    }
}
