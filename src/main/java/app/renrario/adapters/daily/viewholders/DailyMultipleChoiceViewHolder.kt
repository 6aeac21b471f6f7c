/*
 * Shows a daily multiple-choice card whose options sit in a RecyclerView instead of a radio group.
 * setupUI installs a new options adapter and scrolls to the inherited scrollPos. resetAdapter
 * swaps a new option list into that adapter. onOptionEnabledUIUpdate redraws rows after an option
 * changes and stores the clicked index in scrollPos, so the next setupUI scrolls back to it.
 */
package app.renrario.adapters.daily.viewholders

import android.widget.RadioGroup
import android.widget.TextView
import app.renrario.adapters.daily.DailyMultipleChoiceOptionClickListener
import app.renrario.adapters.daily.DailyMultipleChoiceOptionsAdapter
import app.renrario.databinding.CardDailyMultipleChoiceBinding
import app.renrario.extensions.getString
import app.renrario.listeners.OnCardAction
import app.renrario.model.QuestionAnswer
import app.renrario.model.daily.DailyQuestionnaireModel
import app.renrario.model.daily.DailyQuestionnaireType

class DailyMultipleChoiceViewHolder(
    private val itemBinding: CardDailyMultipleChoiceBinding,
    onCardAction: OnCardAction?,
) : BaseMultipleChoiceViewHolder<CardDailyMultipleChoiceBinding>(itemBinding, onCardAction) {

    override val questionTextView: TextView
        get() = itemBinding.tvQuestion

    /**
     * Null makes every radio-group step in the base bind a no-op for this card.
     */
    override val radioGroup: RadioGroup?
        get() = null

    override fun resetAdapter(options: List<Triple<Int, Boolean, Boolean>>) {
        (itemBinding.rvOptions.adapter as? DailyMultipleChoiceOptionsAdapter)?.setOptions(
            options
        )
        // The whole list is redrawn because the new options can differ in any row and in count.
        itemBinding.rvOptions.adapter?.notifyDataSetChanged()
    }

    override fun setupUI(
        item: Pair<DailyQuestionnaireModel, QuestionAnswer?>,
        options: List<Triple<Int, Boolean, Boolean>>,
        clickListener: DailyMultipleChoiceOptionClickListener,
    ) {
        itemBinding.tvQuestion.text = item.first.question.question.getString()
        itemBinding.rvOptions.adapter = DailyMultipleChoiceOptionsAdapter(
            options,
            (item.first.type as? DailyQuestionnaireType.MultiWithAddition)?.question,
            clickListener
        )
        itemBinding.rvOptions.scrollToPosition(scrollPos)
    }

    override fun onOptionEnabledUIUpdate(
        index: Int,
        item: Pair<DailyQuestionnaireModel, QuestionAnswer?>,
        optionValue: Int
    ) {
        if (optionValue != 0 && answersMap.isNotEmpty()) {
            val answers = item.first.question.answers
            // Only the row whose answer key is 0 is redrawn; with keys 0, 1, 2 in that order that
            // is row 0.
            itemBinding.rvOptions.adapter?.notifyItemChanged(answers.keys.indexOf(0))
            scrollPos = index
        } else {
            val answers = item.first.question.answers
            (itemBinding.rvOptions.adapter as? DailyMultipleChoiceOptionsAdapter)?.setOptions(
                answers.map {
                    // In this branch the third flag of each option is always false.
                    Triple(
                        it.value,
                        isAdditionalValueSelected(
                            item.second?.questionId,
                            answers.keys.indexOf(it.key),
                            it.key
                        ),
                        false
                    )
                }
            )
            itemBinding.rvOptions.adapter?.notifyDataSetChanged()
            scrollPos = index
        }
    }

}
