/*
 * Binds a questionnaire card whose answers sit in a five-option radio group. It does this by
 * pointing each abstract view property of the shared QuestionnaireViewHolder base at a view in the
 * generated binding. Binding logic lives in the base class.
 */
package app.renrario.adapters.viewholders

import android.widget.Button
import android.widget.RadioGroup
import android.widget.TextView

import app.renrario.databinding.ItemTreatmentFiveTextualAnswersQuestionnaireBinding
import app.renrario.listeners.OnCardAction

class FiveTextualAnswersQuestionnaireViewHolder(
    private val itemBinding: ItemTreatmentFiveTextualAnswersQuestionnaireBinding,
    onCardAction: OnCardAction,
    cardsTotal: Int,
) : QuestionnaireViewHolder<ItemTreatmentFiveTextualAnswersQuestionnaireBinding>(itemBinding, onCardAction, cardsTotal) {
    override val questionTextView: TextView get() {
        return itemBinding.tvQuestion
    }

    /**
     * The radio group lives inside an included layout, so it is reached through the nested binding
     * rather than directly.
     */
    override val radioGroup: RadioGroup get() {
        return itemBinding.fiveAnswersRadioGroup.radioGroup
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
