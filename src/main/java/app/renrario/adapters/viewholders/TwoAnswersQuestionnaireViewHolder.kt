/*
 * Binds a two-option card, mapping the binding's views onto QuestionnaireViewHolder, which handles
 * binding, selection and Next clicks.
 */
package app.renrario.adapters.viewholders

import android.widget.Button
import android.widget.RadioGroup
import android.widget.TextView

import app.renrario.databinding.ItemTreatmentTwoAnswersQuestionnaireBinding
import app.renrario.listeners.OnCardAction

class TwoAnswersQuestionnaireViewHolder(
    private val itemBinding: ItemTreatmentTwoAnswersQuestionnaireBinding,
    onCardAction: OnCardAction,
    cardsTotal: Int
): QuestionnaireViewHolder<ItemTreatmentTwoAnswersQuestionnaireBinding>(
    itemBinding,
    onCardAction,
    cardsTotal
) {
    override val questionTextView: TextView
        get() = itemBinding.tvQuestion
    /**
     * bind pairs each button with the answer at the same index, so there must be at least as many
     * answers as buttons.
     */
    override val radioGroup: RadioGroup
        get() = itemBinding.radioGroup
    override val cardNumberView: TextView
        get() = itemBinding.tvCardNumber
    override val totalCardsView: TextView
        get() = itemBinding.tvTotalCards
    override val nextButton: Button
        get() = itemBinding.btnNext
}
