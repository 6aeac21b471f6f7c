/*
 * Shows a daily question's options as checkable rows and reports toggles and follow-up answers to
 * one listener. Each row comes from a Triple of title string id, checked state and which follow-up
 * answer is chosen. With a follow-up question set, each row not titled with the none string gets a
 * two-answer container, shown only while checked.
 */
package app.renrario.adapters.daily

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.renrario.R
import app.renrario.databinding.ItemDailyMultipleChoiceOptionBinding
import app.renrario.extensions.getString
import app.renrario.extensions.setDebounceOnClickListener
import app.renrario.model.daily.DailyQuestion

class DailyMultipleChoiceOptionsAdapter(
    private var options: List<Triple<Int, Boolean, Boolean>>, // option title res id, isSelected, (if not none option has additional question) isAdditionalQuestionSecondOptionSelected
    private var additionalQuestion: DailyQuestion? = null,
    private val clickListener: DailyMultipleChoiceOptionClickListener
) : RecyclerView.Adapter<MultipleChoiceAnswerOptionViewHolder>() {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): MultipleChoiceAnswerOptionViewHolder {
        val binding = ItemDailyMultipleChoiceOptionBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return MultipleChoiceAnswerOptionViewHolder(binding)
    }

    override fun getItemCount() = options.size

    /**
     * Only swaps the backing list; rows already on screen keep their old content until they are
     * bound again.
     */
    fun setOptions(options: List<Triple<Int, Boolean, Boolean>>) {
        this.options = options
    }

    override fun onBindViewHolder(holder: MultipleChoiceAnswerOptionViewHolder, position: Int) {
        val option = options[position]

        // Hidden first because holders are recycled, so a reused row does not keep a container
        // opened for another option.
        holder.binding.additionalQuestionContainer.visibility = View.GONE

        holder.binding.cbOptionTitle.apply {
            text = getString(option.first)
            isChecked = option.second
            setOnClickListener {
                // The checkbox has already flipped when this runs, so unchecked means the user
                // just cleared it and optionDisabled gets this row's position.
                if (!this.isChecked) clickListener.optionDisabled(position)
                else clickListener.optionEnabled(position)
                // Rows titled with the none string never get the follow-up container.
                if (additionalQuestion != null && this.text != getString(R.string.none)) {
                    holder.binding.additionalQuestionContainer.visibility =
                        if (this.isChecked) View.VISIBLE else View.GONE
                }
            }
        }

        // Buttons pair by order: the first map value labels the first button and sends the first
        // key, the last value and key go to the second.
        additionalQuestion?.let { additionalQuestion ->
            holder.binding.tvAdditionalQuestion.text = getString(additionalQuestion.question)
            holder.binding.rbFirstAnswer.text = getString(additionalQuestion.answers.values.first())
            holder.binding.rbSecondAnswer.text = getString(additionalQuestion.answers.values.last())
            holder.binding.rbFirstAnswer.setDebounceOnClickListener {
                clickListener.additionalQuestionAnswered(
                    position,
                    additionalQuestion.answers.keys.first()
                )
            }
            holder.binding.rbSecondAnswer.setDebounceOnClickListener {
                clickListener.additionalQuestionAnswered(
                    position,
                    additionalQuestion.answers.keys.last()
                )
            }

            // For example Triple(id, true, true) shows the container with the second answer
            // checked; option.third false checks the first answer.
            if (holder.binding.cbOptionTitle.text != getString(R.string.none)) {
                holder.binding.additionalQuestionContainer.visibility =
                    if (holder.binding.cbOptionTitle.isChecked) View.VISIBLE else View.GONE
                if (option.third) {
                    holder.binding.rbSecondAnswer.isChecked = true
                } else {
                    holder.binding.rbFirstAnswer.isChecked = true
                }
            }
        }
    }
}
