/*
 * Shows one category's list: a title row followed by video rows, with the row kind read from each
 * item's viewType, which is a layout id. setData swaps in a new list and redraws everything. Only
 * video rows get the CallBack, so clicks on their info or play controls reach the screen that owns
 * the adapter.
 */
package app.renrario.adapters.gier

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.renrario.R
import app.renrario.adapters.viewholders.gier.BasicGierViewHolder
import app.renrario.adapters.viewholders.gier.GierCategoryTitleViewHolder
import app.renrario.adapters.viewholders.gier.GierCategoryViewHolder
import app.renrario.databinding.ViewGierCategoryBinding
import app.renrario.databinding.ViewGierCategoryTitleBinding
import app.renrario.uimodels.gier.GierMainListItem
import app.renrario.uimodels.gier.GierVideoPlayType

/**
 * One category's screen: its title row, then one row per video.
 */
class GierCategoryFragmentAdapter(private val callBack: CallBack) : RecyclerView.Adapter<BasicGierViewHolder>() {

    /**
     * Handed to every GierCategoryViewHolder that is created; title rows never see it.
     */
    interface CallBack {
        fun onVideoInfoClicked(videoId: String, videoName: String, firebaseVideoId: String)

        fun onPlayButtonClicked(
            videoId: String,
            gierVideoPlayType: GierVideoPlayType,
            videoName: String,
            firebaseVideoId: String
        )
    }

    private val items = mutableListOf<GierMainListItem>()

    /**
     * Copies the entries into the adapter's own list, so later changes to data do not show here,
     * then rebinds every row.
     */
    fun setData(data: List<GierMainListItem>) {
        items.clear()
        items.addAll(data)
        notifyDataSetChanged()
    }

    /**
     * The layout id doubles as the view type, which is why onCreateViewHolder matches on R.layout
     * values.
     */
    override fun getItemViewType(position: Int) = items[position].viewType

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BasicGierViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            R.layout.view_gier_category_title ->
                GierCategoryTitleViewHolder(ViewGierCategoryTitleBinding.inflate(inflater, parent, false))
            // Any view type other than these two layouts throws, so every item must carry one of
            // them.
            R.layout.view_gier_category ->
                GierCategoryViewHolder(ViewGierCategoryBinding.inflate(inflater, parent, false), callBack)
            else -> throw IllegalArgumentException("Unknown GIER category view type $viewType")
        }
    }

    override fun onBindViewHolder(holder: BasicGierViewHolder, position: Int) {
        // Rows on this screen have no removal action, so the callback passed to bind does nothing.
        holder.bind(items[position]) {}
    }
}
