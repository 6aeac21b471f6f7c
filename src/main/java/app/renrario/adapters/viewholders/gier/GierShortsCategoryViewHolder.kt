/*
 * Shows a shorts category as a title above a horizontal strip of videos, using the same inner
 * adapter type and spacing as the normal category holder. There is no see-all link here. The inner
 * list is set up once in init, and bind only updates the title and data.
 */
package app.renrario.adapters.viewholders.gier

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.renrario.R
import app.renrario.adapters.gier.GierFragmentAdapter
import app.renrario.adapters.gier.GierMainContentVideoListAdapter
import app.renrario.databinding.ViewGierShortsCategoryBinding
import app.renrario.extensions.dimenInPx
import app.renrario.uimodels.gier.GierMainListItem
import app.renrario.uimodels.gier.GierShortsCategoryItem
import app.renrario.views.itemdecorations.GierContentHorizontalMarginItemDecoration

/**
 * callBack is a plain constructor parameter, not a property, because it is only needed to build
 * the inner adapter.
 */
class GierShortsCategoryViewHolder(
    private val binding: ViewGierShortsCategoryBinding,
    callBack: GierFragmentAdapter.CallBack,
) : BasicGierViewHolder(binding.root) {

    /**
     * One adapter per holder, kept for the holder's lifetime so rebinding only replaces its data.
     */
    private val videoListAdapter = GierMainContentVideoListAdapter(callBack)

    /**
     * Set up once here because adding the decoration in bind would stack one more decoration per
     * rebind.
     */
    init {
        binding.rvGierVideos.layoutManager = LinearLayoutManager(
            binding.root.context,
            RecyclerView.HORIZONTAL,
            false
        )
        binding.rvGierVideos.adapter = videoListAdapter
        binding.rvGierVideos.addItemDecoration(
            GierContentHorizontalMarginItemDecoration(
                dimenInPx(R.dimen.edge_content_space_horizontal_no_space),
                dimenInPx(R.dimen.middle_content_space_horizontal_16dp)
            )
        )
    }

    /**
     * Hard cast, so any item other than GierShortsCategoryItem throws ClassCastException.
     */
    override fun bind(gierMainListItem: GierMainListItem, onRemoveItem: (GierMainListItem) -> Unit) {
        (gierMainListItem as GierShortsCategoryItem).let { item ->
            binding.gierShortsCategoryTitle.text = item.categoryName
            // Replaces the strip contents with this category's videos.
            videoListAdapter.setVideoData(item.videos)
        }
    }
}
