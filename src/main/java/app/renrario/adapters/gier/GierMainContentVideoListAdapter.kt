/*
 * Fills the horizontal video strip of a category row, choosing a shorts or a normal card for each
 * GierVideoListItem. It uses the main list's GierFragmentAdapter.CallBack, so card clicks reach
 * the same screen handler as the category rows. setVideoData replaces the whole list and redraws
 * it.
 */
package app.renrario.adapters.gier

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.renrario.adapters.viewholders.gier.BasicGierVideoViewHolder
import app.renrario.adapters.viewholders.gier.GierNormalVideoViewHolder
import app.renrario.adapters.viewholders.gier.GierShortsVideoViewHolder
import app.renrario.databinding.ViewGierVideoNormalItemBinding
import app.renrario.databinding.ViewGierVideoShortsItemBinding
import app.renrario.uimodels.gier.GierVideoListItem
import app.renrario.uimodels.gier.VideoItemType

/**
 * The horizontal video row inside a shorts or normal category; each video's type picks its card.
 */
class GierMainContentVideoListAdapter(
    private val callBack: GierFragmentAdapter.CallBack
) : RecyclerView.Adapter<BasicGierVideoViewHolder>() {

    /**
     * Replaced whole by setVideoData and never edited in place.
     */
    private val videos = mutableListOf<GierVideoListItem>()

    fun setVideoData(data: List<GierVideoListItem>) {
        videos.clear()
        videos.addAll(data)
        notifyDataSetChanged()
    }

    /**
     * The enum's ordinal serves as the view type, so a reordering of VideoItemType changes these
     * numbers but keeps both methods consistent.
     */
    override fun getItemViewType(position: Int) = videos[position].type.ordinal

    override fun getItemCount() = videos.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BasicGierVideoViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Maps the ordinal back to its enum constant. This holds because every viewType comes from
        // getItemViewType above. The when covers every constant, so no else branch is needed.
        return when (VideoItemType.values()[viewType]) {
            VideoItemType.SHORTS ->
                GierShortsVideoViewHolder(ViewGierVideoShortsItemBinding.inflate(inflater, parent, false), callBack)
            VideoItemType.NORMAL ->
                GierNormalVideoViewHolder(ViewGierVideoNormalItemBinding.inflate(inflater, parent, false), callBack)
        }
    }

    override fun onBindViewHolder(holder: BasicGierVideoViewHolder, position: Int) {
        // Video holders take no removal callback, unlike the main list rows.
        holder.bind(videos[position])
    }
}
