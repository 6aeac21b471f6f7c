/*
 * Shows one category of the main list as a title, a see-all link and a horizontal strip of videos.
 * Each holder owns its own GierMainContentVideoListAdapter, built with the same callback. The init
 * block sets up the inner list once. bind then only swaps the title, the see-all target and the
 * adapter's data.
 */
package app.renrario.adapters.viewholders.gier

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.renrario.R
import app.renrario.adapters.gier.GierFragmentAdapter
import app.renrario.adapters.gier.GierMainContentVideoListAdapter
import app.renrario.databinding.ViewGierNormalCategoryBinding
import app.renrario.extensions.dimenInPx
import app.renrario.uimodels.gier.GierMainListItem
import app.renrario.uimodels.gier.GierNormalCategoryItem
import app.renrario.views.itemdecorations.GierContentHorizontalMarginItemDecoration

class GierNormalCategoryViewHolder(
    private val binding: ViewGierNormalCategoryBinding,
    private val callBack: GierFragmentAdapter.CallBack,
) : BasicGierViewHolder(binding.root) {

    /**
     * Created once per holder and kept across rebinds. A recycled row reuses it with new data
     * instead of building a new adapter.
     */
    private val videoListAdapter = GierMainContentVideoListAdapter(callBack)

    /**
     * Done in init rather than bind because addItemDecoration adds a further decoration on every
     * call, so spacing would grow with each rebind.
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
     * Hard cast, so any item other than GierNormalCategoryItem throws ClassCastException.
     */
    override fun bind(gierMainListItem: GierMainListItem, onRemoveItem: (GierMainListItem) -> Unit) {

        (gierMainListItem as GierNormalCategoryItem).let { item ->
            binding.gierNormalCategoryTitle.text = item.categoryName
            // The listener is replaced on each bind and captures this item's categoryId, so a
            // reused row opens the right category.
            binding.gierSeeAllCategoryTv.setOnClickListener {
                callBack.onSeeAllClicked(item.categoryId)
            }
            // Gives the shared inner adapter this category's videos, replacing the strip shown by
            // a previous bind.
            videoListAdapter.setVideoData(item.videos)
        }
    }
}
