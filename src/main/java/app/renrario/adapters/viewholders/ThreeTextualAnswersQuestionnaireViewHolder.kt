/*
 * Binds a card with three text options, mapping the binding's views onto QuestionnaireViewHolder,
 * which does all binding and answer reporting.
 */
package app.renrario.adapters.viewholders

import android.widget.Button
import android.widget.RadioGroup
import android.widget.TextView

import app.renrario.databinding.ItemTreatmentThreeAnswersQuestionnaireBinding
import app.renrario.listeners.OnCardAction

class ThreeTextualAnswersQuestionnaireViewHolder(
    private val itemBinding: ItemTreatmentThreeAnswersQuestionnaireBinding,
    onCardAction: OnCardAction,
    cardsTotal: Int
): QuestionnaireViewHolder<ItemTreatmentThreeAnswersQuestionnaireBinding>(
    itemBinding,
    onCardAction,
    cardsTotal
) {
    override val questionTextView: TextView
        get() = itemBinding.tvQuestion
    /**
     * The group is a direct child of this layout, and bind needs one answer per button.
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
