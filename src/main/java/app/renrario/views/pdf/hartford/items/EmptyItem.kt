/*
 * Groupie item without view binding that shows the empty layout; bind does nothing, so every
 * instance renders the same.
 */
package app.renrario.views.pdf.hartford.items

import app.renrario.R
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Item

class EmptyItem: Item<GroupieViewHolder>() {
    override fun getLayout(): Int {
        return R.layout.empty_item
    }

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
    }
}
