/*
 * Binds a card whose ten options sit in an included layout, reaching the radio group through
 * tenAnswersRadioGroup. All answer handling comes from QuestionnaireViewHolder.
 */
package app.renrario.adapters.viewholders

import android.widget.Button
import android.widget.RadioGroup
import android.widget.TextView

import app.renrario.databinding.ItemTreatmentTenTextualAnswersQuestionnaireBinding
import app.renrario.listeners.OnCardAction

class TenTextualAnswersQuestionnaireViewHolder(
    private val itemBinding: ItemTreatmentTenTextualAnswersQuestionnaireBinding,
    onCardAction: OnCardAction,
    cardsTotal: Int
): QuestionnaireViewHolder<ItemTreatmentTenTextualAnswersQuestionnaireBinding>(
    itemBinding,
    onCardAction,
    cardsTotal
) {
    override val questionTextView: TextView
        get() = itemBinding.tvQuestion
    /**
     * bind reads answers by child index, so the questionnaire needs at least as many answers as
     * this group has buttons.
     */
    override val radioGroup: RadioGroup
        get() = itemBinding.tenAnswersRadioGroup.radioGroup
    override val cardNumberView: TextView
        get() = itemBinding.tvCardNumber
    override val totalCardsView: TextView
        get() = itemBinding.tvTotalCards
    override val nextButton: Button
        get() = itemBinding.btnNext
}
