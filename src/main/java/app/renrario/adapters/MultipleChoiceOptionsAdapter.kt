/*
 * Renders a list of checkboxes from pairs of an Int label, passed through the getString extension,
 * and a checked flag. Taps are reported to the click listener by row position. The adapter only
 * reads the pairs, so keeping the checked state in sync after a tap is up to the listener.
 */
package app.renrario.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.renrario.adapters.viewholders.MultipleChoiceOptionClickListener
import app.renrario.databinding.ItemMultipleChoiceOptionBinding
import app.renrario.extensions.getString

class MultipleChoiceOptionsAdapter(
    private var options: List<Pair<Int, Boolean>>,
    val clickListener: MultipleChoiceOptionClickListener) : RecyclerView.Adapter<MultipleChoiceOptionsAdapter.MultipleChoiceAnswerOptionViewHolder>() {
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): MultipleChoiceAnswerOptionViewHolder {
        val binding = ItemMultipleChoiceOptionBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return MultipleChoiceAnswerOptionViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return options.size
    }

    override fun onBindViewHolder(holder: MultipleChoiceAnswerOptionViewHolder, position: Int) {
        with(holder.binding.cbOptionTitle) {
            this.text = options[position].first.getString()
            this.isChecked = options[position].second
            // The checkbox has already toggled by the time this listener runs, so an unchecked box
            // means the user just cleared it. For example, a row bound as true that is tapped
            // reports optionDisabled.
            this.setOnClickListener {
                if (!this.isChecked) {
                    clickListener.optionDisabled(position)
                } else {
                    clickListener.optionEnabled(position)
                }
            }
        }
    }

    inner class MultipleChoiceAnswerOptionViewHolder(val binding: ItemMultipleChoiceOptionBinding) : RecyclerView.ViewHolder(binding.root)
}
