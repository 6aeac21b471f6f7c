package app.renrario.adapters.viewholders

import android.widget.Button
import android.widget.RadioGroup
import android.widget.TextView

import app.renrario.databinding.ItemTreatmentFourTextualAnswersQuestionnaireBinding
import app.renrario.listeners.OnCardAction

/**
 * Four-answer question card. Its radio group comes from the included fourAnswersRadioGroup layout.
 */
class FourTextualAnswersQuestionnaireViewHolder(
    private val itemBinding: ItemTreatmentFourTextualAnswersQuestionnaireBinding,
    onCardAction: OnCardAction,
    cardsTotal: Int
) : QuestionnaireViewHolder<ItemTreatmentFourTextualAnswersQuestionnaireBinding>(itemBinding, onCardAction, cardsTotal) {

    override fun getQuestionTextView(): TextView {
        return itemBinding.tvQuestion
    }

    override fun getRadioGroup(): RadioGroup {
        return itemBinding.fourAnswersRadioGroup.radioGroup
    }

    override fun getCardNumberView(): TextView {
        return itemBinding.tvCardNumber
    }

    override fun getTotalCardsView(): TextView {
        return itemBinding.tvTotalCards
    }

    override fun getNextButton(): Button {
        return itemBinding.btnNext
    }
}
