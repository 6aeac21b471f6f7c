/*
 * Binds a card whose seven options sit in an included layout, reaching the radio group through
 * sevenAnswersRadioGroup. All click, reset and answer logic comes from QuestionnaireViewHolder.
 */
package app.renrario.adapters.viewholders

import android.widget.Button
import android.widget.RadioGroup
import android.widget.TextView

import app.renrario.databinding.ItemTreatmentSevenTextualAnswersQuestionnaireBinding
import app.renrario.listeners.OnCardAction

class SevenTextualAnswersQuestionnaireViewHolder(
    private val itemBinding: ItemTreatmentSevenTextualAnswersQuestionnaireBinding,
    onCardAction: OnCardAction,
    cardsTotal: Int
): QuestionnaireViewHolder<ItemTreatmentSevenTextualAnswersQuestionnaireBinding>(
    itemBinding,
    onCardAction,
    cardsTotal
) {
    override val questionTextView: TextView
        get() = itemBinding.tvQuestion
    /**
     * The group must hold at least seven AppCompatRadioButton children, and bind needs one answer
     * for each child.
     */
    override val radioGroup: RadioGroup
        get() = itemBinding.sevenAnswersRadioGroup.radioGroup
    override val cardNumberView: TextView
        get() = itemBinding.tvCardNumber
    override val totalCardsView: TextView
        get() = itemBinding.tvTotalCards
    override val nextButton: Button
        get() = itemBinding.btnNext
}
