/*
 * Builds the main list from GierMainListItem entries, choosing a holder by the item's layout id:
 * the welcome card, a main category, a shorts category or a normal category. The screen gets
 * clicks through CallBack, which goes to every category holder and, through them, to
 * GierMainContentVideoListAdapter. The adapter owns its item list. setData replaces it whole, and
 * the callback given to bind can remove one entry in place.
 */
package app.renrario.adapters.gier

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.renrario.R
import app.renrario.adapters.viewholders.gier.BasicGierViewHolder
import app.renrario.adapters.viewholders.gier.GierMainCategoryViewHolder
import app.renrario.adapters.viewholders.gier.GierNormalCategoryViewHolder
import app.renrario.adapters.viewholders.gier.GierShortsCategoryViewHolder
import app.renrario.adapters.viewholders.gier.GierWelcomeViewHolder
import app.renrario.databinding.ViewGierMainCategoryBinding
import app.renrario.databinding.ViewGierNormalCategoryBinding
import app.renrario.databinding.ViewGierShortsCategoryBinding
import app.renrario.databinding.ViewGierWelcomeBinding
import app.renrario.uimodels.gier.GierMainListItem
import app.renrario.uimodels.gier.GierVideoPlayType

/**
 * The GIER main list: the welcome card and one row per category. Each item's viewType is the
 * layout id of its row.
 */
class GierFragmentAdapter(private val callBack: CallBack) : RecyclerView.Adapter<BasicGierViewHolder>() {

    /**
     * The screen implements this once. The same instance serves the category rows and the video
     * cards inside them.
     */
    interface CallBack {
        /**
         * videoNextId defaults to null, so callers without a following video can leave it out.
         */
        fun onPlayButtonClicked(
            videoId: String,
            gierVideoPlayType: GierVideoPlayType,
            videoNextId: String? = null,
            videoName: String,
            firebaseVideoId: String
        )

        fun onSeeAllClicked(categoryId: String)

        fun onVideoInfoClicked(videoId: String, videoCategory: String, videoName: String, firebaseVideoId: String)
    }

    /**
     * Changed only by setData and by the removal callback in onBindViewHolder.
     */
    private val items = mutableListOf<GierMainListItem>()

    /**
     * Copies data and redraws all rows; a welcome card removed earlier comes back if data holds it
     * again.
     */
    fun setData(data: List<GierMainListItem>) {
        items.clear()
        items.addAll(data)
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int) = items[position].viewType

    override fun getItemCount() = items.size

    /**
     * The welcome card is built without the callback. Any layout id not listed here throws.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BasicGierViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            R.layout.view_gier_welcome -> GierWelcomeViewHolder(ViewGierWelcomeBinding.inflate(inflater, parent, false))
            R.layout.view_gier_main_category ->
                GierMainCategoryViewHolder(ViewGierMainCategoryBinding.inflate(inflater, parent, false), callBack)
            R.layout.view_gier_shorts_category ->
                GierShortsCategoryViewHolder(ViewGierShortsCategoryBinding.inflate(inflater, parent, false), callBack)
            R.layout.view_gier_normal_category ->
                GierNormalCategoryViewHolder(ViewGierNormalCategoryBinding.inflate(inflater, parent, false), callBack)
            else -> throw IllegalArgumentException("Unknown GIER view type $viewType")
        }
    }

    override fun onBindViewHolder(holder: BasicGierViewHolder, position: Int) {
        // The item is looked up by equality at click time rather than by the bound position,
        // because positions shift once rows are removed or inserted.
        holder.bind(items[position]) { item ->
            // The welcome card's close button removes it from the list.
            val index = items.indexOf(item)
            // indexOf gives -1 when the item is already gone, for example after a second tap, and
            // the list is then left unchanged.
            if (index >= 0) {
                items.removeAt(index)
                // Only this row is removed and animated; the rows below move up one position
                // without a full rebind.
                notifyItemRemoved(index)
            }
        }
    }
}
