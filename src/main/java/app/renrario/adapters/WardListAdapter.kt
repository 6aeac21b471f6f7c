package app.renrario.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.renrario.R
import app.renrario.databinding.ItemChildBinding
import app.renrario.extensions.hide
import app.renrario.extensions.setDebounceOnClickListener
import app.renrario.extensions.show
import app.renrario.model.Ward
import androidx.recyclerview.widget.RecyclerView

/**
 * Binds each Ward to one row. onActionClick resumes an unfinished signup, and onMailActionClick
 * resends the mail for a finished but inactive account.
 */
class WardListAdapter(
    private val childrenList: List<Ward>,
    private val onActionClick: (ward: Ward) -> Unit,
    private val onMailActionClick: (ward: Ward) -> Unit
) :
    RecyclerView.Adapter<WardListAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemChildBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val child = childrenList.getOrNull(position)
        child?.let {
            holder.binding.tvChildName.text = child.firstName
            holder.binding.tvEmail.text = child.email

            // reset
            holder.binding.tvIncompleteSignupIndicator.visibility = View.VISIBLE

            // Signup finished: offer a mail resend only while the account is inactive
            if (child.termsAccepted && child.signupCompleted) {
                holder.binding.tvIncompleteSignupIndicator.hide()
                // mail pending, let parent resend
                if (child.isActive == false) {
                    // This runs only when isActive equals false; any other value falls through to
                    // hiding the button.
                    holder.binding.btnAction.show()
                    holder.binding.btnAction.setText(R.string.child_resend_mail)
                    holder.binding.btnAction.visibility = View.VISIBLE

                    // The listener is replaced on every bind because holders are recycled, so it
                    // always captures this row's ward.
                    holder.binding.btnAction.setDebounceOnClickListener {
                        onMailActionClick(child)
                    }
                    // This leaves only the let block: the continue-signup setup is skipped, but
                    // the line after the block still runs.
                    return@let
                }

                // active account, go the usual flow
                holder.binding.btnAction.hide()
                return@let
            }

            // account pending, continue where it was last
            holder.binding.btnAction.show()
            holder.binding.btnAction.setText(R.string.child_continue_signup)
            holder.binding.btnAction.visibility = View.VISIBLE

            holder.binding.btnAction.setDebounceOnClickListener {
                onActionClick(child)
            }
        }

        // This runs for every row, including out-of-range positions, because return@let does not
        // leave onBindViewHolder. It hides the indicator only when there is no ward for the row.
        if (child == null) holder.binding.tvIncompleteSignupIndicator.hide()
    }

    override fun getItemCount(): Int {
        return childrenList.size
    }

    inner class ViewHolder(val binding: ItemChildBinding) :
        RecyclerView.ViewHolder(binding.root)
}
