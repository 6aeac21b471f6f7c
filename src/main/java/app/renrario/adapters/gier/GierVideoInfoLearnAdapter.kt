/*
 * Shows the video info screen's learn list: the divider layout id gets a divider holder and every
 * other item gets a learn row. setData copies a new list and redraws it. Rows have no click or
 * removal behaviour, so bind gets an empty callback.
 */
package app.renrario.adapters.gier

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.renrario.R
import app.renrario.adapters.viewholders.gier.BasicGierViewHolder
import app.renrario.adapters.viewholders.gier.GierVideoInfoLearnDividerViewHolder
import app.renrario.adapters.viewholders.gier.GierVideoInfoLearnViewHolder
import app.renrario.databinding.ItemGierVideoInfoLearnBinding
import app.renrario.databinding.ItemGierVideoInfoLearnDividerBinding
import app.renrario.uimodels.gier.GierMainListItem

/**
 * The "what you will learn" list of the video info screen.
 */
class GierVideoInfoLearnAdapter : RecyclerView.Adapter<BasicGierViewHolder>() {

    private val items = mutableListOf<GierMainListItem>()

    fun setData(data: List<GierMainListItem>) {
        items.clear()
        items.addAll(data)
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int) = items[position].viewType

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BasicGierViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Unlike the other GIER adapters, an unknown view type does not throw. Anything that is
        // not the divider layout is inflated as a learn row.
        return if (viewType == R.layout.item_gier_video_info_learn_divider) {
            GierVideoInfoLearnDividerViewHolder(ItemGierVideoInfoLearnDividerBinding.inflate(inflater, parent, false))
        } else {
            GierVideoInfoLearnViewHolder(ItemGierVideoInfoLearnBinding.inflate(inflater, parent, false))
        }
    }

    override fun onBindViewHolder(holder: BasicGierViewHolder, position: Int) {
        // Nothing in this list can be removed, so the callback is empty.
        holder.bind(items[position]) {}
    }
}
