// Stand-in for Groupie's ViewBinding items (com.github.lisawray.groupie:groupie-viewbinding),
// which no registry here serves: an item whose view holder keeps the ViewBinding the item makes
// from its inflated layout, and which binds through it.
package com.xwray.groupie.viewbinding

import android.view.View
import androidx.viewbinding.ViewBinding
import com.xwray.groupie.Item

class GroupieViewHolder<T : ViewBinding>(val binding: T) : com.xwray.groupie.GroupieViewHolder(binding.root)

abstract class BindableItem<T : ViewBinding> : Item<GroupieViewHolder<T>>() {
    abstract fun initializeViewBinding(view: View): T

    abstract fun bind(binding: T, position: Int)

    final override fun createViewHolder(itemView: View) = GroupieViewHolder(initializeViewBinding(itemView))

    final override fun bind(viewHolder: GroupieViewHolder<T>, position: Int) = bind(viewHolder.binding, position)
}
