// Stand-in for Groupie (com.github.lisawray.groupie:groupie), which no registry here serves: items
// that name their layout and bind it, and a RecyclerView adapter that shows the items of the
// groups added to it in order, inflating each item's layout and binding it at its position.
package com.xwray.groupie

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

interface Group {
    fun getItemCount(): Int
    fun getItem(position: Int): Item<*>
}

open class GroupieViewHolder(val root: View) : RecyclerView.ViewHolder(root)

abstract class Item<VH : GroupieViewHolder> : Group {
    abstract fun getLayout(): Int

    abstract fun bind(viewHolder: VH, position: Int)

    @Suppress("UNCHECKED_CAST")
    open fun createViewHolder(itemView: View): VH = GroupieViewHolder(itemView) as VH

    override fun getItemCount(): Int = 1

    override fun getItem(position: Int): Item<*> = this
}

open class GroupieAdapter : RecyclerView.Adapter<GroupieViewHolder>() {
    private val groups = mutableListOf<Group>()
    /** An item for each layout in use, to make the view holders of that view type. */
    private val itemsByLayout = mutableMapOf<Int, Item<*>>()

    fun add(group: Group) = addAll(listOf(group))

    fun addAll(newGroups: Collection<Group>) {
        val start = itemCount
        groups.addAll(newGroups)
        notifyItemRangeInserted(start, newGroups.sumOf { it.getItemCount() })
    }

    fun clear() {
        val count = itemCount
        groups.clear()
        notifyItemRangeRemoved(0, count)
    }

    fun getItem(position: Int): Item<*> {
        var offset = position
        for (group in groups) {
            if (offset < group.getItemCount()) return group.getItem(offset)
            offset -= group.getItemCount()
        }
        throw IndexOutOfBoundsException("No item at $position of $itemCount")
    }

    override fun getItemCount(): Int = groups.sumOf { it.getItemCount() }

    override fun getItemViewType(position: Int): Int =
        getItem(position).also { itemsByLayout[it.getLayout()] = it }.getLayout()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GroupieViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
        return itemsByLayout.getValue(viewType).createViewHolder(view)
    }

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: GroupieViewHolder, position: Int) {
        (getItem(position) as Item<GroupieViewHolder>).bind(holder, position)
    }
}
