package app.renrario.adapters.viewholders

import android.widget.Button
import android.widget.RadioGroup
import android.widget.TextView

import app.renrario.databinding.ItemTreatmentNineTextualAnswersQuestionnaireBinding
import app.renrario.listeners.OnCardAction

/**
 * Nine-answer question card. Its radio group comes from the included nineAnswersRadioGroup layout.
 */
class NineTextualAnswersQuestionnaireViewHolder(
    private val itemBinding: ItemTreatmentNineTextualAnswersQuestionnaireBinding,
    onCardAction: OnCardAction,
    cardsTotal: Int,
) : QuestionnaireViewHolder<ItemTreatmentNineTextualAnswersQuestionnaireBinding>(itemBinding, onCardAction, cardsTotal) {

    override fun getQuestionTextView(): TextView {
        return itemBinding.tvQuestion
    }

    override fun getRadioGroup(): RadioGroup {
        return itemBinding.nineAnswersRadioGroup.radioGroup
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
