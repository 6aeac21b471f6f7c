package app.renrario.adapters.daily

import androidx.recyclerview.widget.RecyclerView
import app.renrario.databinding.ItemDailyMultipleChoiceOptionBinding

/**
 * Row of DailyMultipleChoiceOptionsAdapter: one option check box with its optional follow-up question.
 */
class MultipleChoiceAnswerOptionViewHolder(val binding: ItemDailyMultipleChoiceOptionBinding) : RecyclerView.ViewHolder(binding.root)
