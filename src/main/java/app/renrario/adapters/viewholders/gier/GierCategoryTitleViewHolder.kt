/*
 * Fills a section header row with a category title and description.
 */
package app.renrario.adapters.viewholders.gier

import app.renrario.databinding.ViewGierCategoryTitleBinding
import app.renrario.uimodels.gier.GierCategoryTitleItem
import app.renrario.uimodels.gier.GierMainListItem

class GierCategoryTitleViewHolder(
    private val binding: ViewGierCategoryTitleBinding,
) : BasicGierViewHolder(binding.root) {

    /**
     * The as? cast means an item that is not a GierCategoryTitleItem sets nothing, so a reused row
     * keeps the text it showed before.
     */
    override fun bind(gierMainListItem: GierMainListItem, onRemoveItem: (GierMainListItem) -> Unit) {
        (gierMainListItem as? GierCategoryTitleItem)?.let { item ->
            binding.tvCategoryTitle.text = item.title
            binding.tvCategoryDescription.text = item.description
        }
    }
}
