/*
 * Binds a questionnaire card whose answers sit in a four-option radio group. It maps each view
 * property the QuestionnaireViewHolder base asks for onto a view in this binding. All bind
 * behaviour comes from the base class.
 */
package app.renrario.adapters.viewholders

import android.widget.Button
import android.widget.RadioGroup
import android.widget.TextView

import app.renrario.databinding.ItemTreatmentFourTextualAnswersQuestionnaireBinding
import app.renrario.listeners.OnCardAction

class FourTextualAnswersQuestionnaireViewHolder(
    private val itemBinding: ItemTreatmentFourTextualAnswersQuestionnaireBinding,
    onCardAction: OnCardAction,
    cardsTotal: Int
) : QuestionnaireViewHolder<ItemTreatmentFourTextualAnswersQuestionnaireBinding>(itemBinding, onCardAction, cardsTotal) {

    override val questionTextView: TextView get() {
        return itemBinding.tvQuestion
    }

    override val radioGroup: RadioGroup get() {
        // The radio group comes from an included layout, so it is reached through the nested
        // binding rather than directly.
        return itemBinding.fourAnswersRadioGroup.radioGroup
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
