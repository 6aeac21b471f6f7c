/*
 * Adds a click handler to a view holder that reports the holder's adapter position and view type,
 * then returns the same holder.
 */
package app.renrario.views.list

import androidx.recyclerview.widget.RecyclerView

fun <T : RecyclerView.ViewHolder> T.listen(event: (position: Int, type: Int) -> Unit) =
    apply {
        itemView.setOnClickListener {
            event.invoke(bindingAdapterPosition, itemViewType)
        }
    }
