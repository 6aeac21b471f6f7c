/*
 * Connects the two-vertical-answers questionnaire card layout to the shared questionnaire
 * behaviour in QuestionnaireViewHolder. The base class receives the binding, the card-action
 * listener and the card total. It reaches the question text, radio group, card counters and next
 * button only through the overridden getters below. Each getter returns one view from the
 * generated binding.
 */
package app.renrario.adapters.viewholders

import android.widget.Button
import android.widget.RadioGroup
import android.widget.TextView
import app.renrario.databinding.ItemTreatmentTwoVerticalAnswersQuestionnaireBinding
import app.renrario.listeners.OnCardAction

class TwoVerticalAnswersQuestionnaireViewHolder(
    private val itemBinding: ItemTreatmentTwoVerticalAnswersQuestionnaireBinding,
    onCardAction: OnCardAction,
    cardsTotal: Int,
) : QuestionnaireViewHolder<ItemTreatmentTwoVerticalAnswersQuestionnaireBinding>(
    itemBinding,
    onCardAction,
    cardsTotal,
) {
    override val questionTextView: TextView get() =
        itemBinding.tvQuestion

    override val radioGroup: RadioGroup get() =
        itemBinding.radioGroup

    override val cardNumberView: TextView get() =
        itemBinding.tvCardNumber

    override val totalCardsView: TextView get() =
        itemBinding.tvTotalCards

    override val nextButton: Button get() =
        itemBinding.btnNext
}
