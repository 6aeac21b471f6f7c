/*
 * Lists notifications with a title, a body, a relative timestamp and an unread dot, and hands a
 * tapped item to the onItemClick callback. removeItem and restoreItem change the backing ArrayList
 * in place and post the matching change, so a removed row can be put back at the same index.
 */
package app.renrario.adapters

import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.renrario.databinding.ItemNotificationListBinding
import app.renrario.model.NotificationItem
import type.NotificationStatusEnum

class NotificationListAdapter(
    private val notificationList: ArrayList<NotificationItem>,
    private val onItemClick: (NotificationItem) -> Unit
) : RecyclerView.Adapter<NotificationListAdapter.ViewHolder>() {

    inner class ViewHolder(val binding: ItemNotificationListBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            ItemNotificationListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun getItemCount() = notificationList.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // A position past the end of the list leaves the row unbound instead of throwing.
        val item = notificationList.getOrNull(position) ?: return

        with(holder.binding) {
            tvNotificationTitle.text = item.title
            tvNotificationContent.text = item.body
            tvTimestamp.text = DateUtils.getRelativeTimeSpanString(item.detectedDateTime.toInstant().toEpochMilli())
            // INVISIBLE rather than GONE keeps the indicator's space, so read and unread rows line
            // up.
            tvNotificationUnreadIndicator.visibility = when (item.status) {
                NotificationStatusEnum.READ -> View.INVISIBLE
                NotificationStatusEnum.UNREAD -> View.VISIBLE
            }
            root.setOnClickListener {
                notifyDataSetChanged()
                onItemClick(item)
            }
        }
    }


    fun removeItem(at: Int) {
        notificationList.removeAt(at)
        notifyItemRemoved(at)
    }

    /**
     * Insertion shifts later items down one place. Restoring at the index that removeItem used,
     * for example 2, puts the item back where it was.
     */
    fun restoreItem(item: NotificationItem, at: Int) {
        notificationList.add(at, item)
        notifyItemInserted(at)
    }

}
