/*
 * Runs the same multiple-choice flow on the ItemEditDailyMultipleChoiceBinding layout, with
 * options in a RecyclerView and no radio group. setupUI creates the options adapter and restores
 * the inherited scrollPos. resetAdapter replaces the options in that adapter.
 * onOptionEnabledUIUpdate either redraws one row or rebuilds all options, and in both cases
 * remembers the clicked index for the next setupUI.
 */
package app.renrario.adapters.daily.viewholders

import android.widget.RadioGroup
import android.widget.TextView
import app.renrario.adapters.daily.DailyMultipleChoiceOptionClickListener
import app.renrario.adapters.daily.DailyMultipleChoiceOptionsAdapter
import app.renrario.databinding.ItemEditDailyMultipleChoiceBinding
import app.renrario.extensions.getString
import app.renrario.listeners.OnCardAction
import app.renrario.model.QuestionAnswer
import app.renrario.model.daily.DailyQuestionnaireModel
import app.renrario.model.daily.DailyQuestionnaireType

class EditDailyMultipleChoiceViewHolder(
    private val itemBinding: ItemEditDailyMultipleChoiceBinding,
    onCardAction: OnCardAction?,
) : BaseMultipleChoiceViewHolder<ItemEditDailyMultipleChoiceBinding>(itemBinding, onCardAction) {

    override val questionTextView: TextView
        get() = itemBinding.tvQuestion

    /**
     * With no radio group, the base bind skips clearing, restoring and listening to checks.
     */
    override val radioGroup: RadioGroup?
        get() = null

    override fun resetAdapter(options: List<Triple<Int, Boolean, Boolean>>) {
        (itemBinding.rvOptions.adapter as? DailyMultipleChoiceOptionsAdapter)?.setOptions(
            options
        )
        // A full redraw follows because the option list may change in length as well as content.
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
            // Only the row for answer key 0 is refreshed; if that key comes second among the keys,
            // row 1 is redrawn.
            itemBinding.rvOptions.adapter?.notifyItemChanged(answers.keys.indexOf(0))
            scrollPos = index
        } else {
            val answers = item.first.question.answers
            (itemBinding.rvOptions.adapter as? DailyMultipleChoiceOptionsAdapter)?.setOptions(
                answers.map {
                    // Each option is rebuilt from its answer value and the inherited selection
                    // check, with the last flag always false.
                    Triple(
                        it.value,
                        isAdditionalValueSelected(
                            item.second?.questionId,
                            answers.keys.indexOf(
                                it.key
                            ),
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
