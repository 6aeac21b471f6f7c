/*
 * Binds a questionnaire card whose answers sit in a nine-option radio group. It supplies the
 * QuestionnaireViewHolder base with the question, radio group, card counter and next button from
 * this layout. Binding logic lives in the base class.
 */
package app.renrario.adapters.viewholders

import android.widget.Button
import android.widget.RadioGroup
import android.widget.TextView

import app.renrario.databinding.ItemTreatmentNineTextualAnswersQuestionnaireBinding
import app.renrario.listeners.OnCardAction

class NineTextualAnswersQuestionnaireViewHolder(
    private val itemBinding: ItemTreatmentNineTextualAnswersQuestionnaireBinding,
    onCardAction: OnCardAction,
    cardsTotal: Int,
) : QuestionnaireViewHolder<ItemTreatmentNineTextualAnswersQuestionnaireBinding>(itemBinding, onCardAction, cardsTotal) {

    override val questionTextView: TextView get() {
        return itemBinding.tvQuestion
    }

    override val radioGroup: RadioGroup get() {
        // The radio group belongs to an included layout, so it is reached through the nested
        // binding rather than directly.
        return itemBinding.nineAnswersRadioGroup.radioGroup
    }

    override val cardNumberView: TextView get() {
        return itemBinding.tvCardNumber
    }

    override val totalCardsView: TextView get() {
        return itemBinding.tvTotalCards
    }

    override val nextButton: Button get() {
        return itemBinding.btnNext
    }
}
