package app.renrario.adapters.viewholders

import android.widget.Button
import android.widget.RadioGroup
import android.widget.TextView

import app.renrario.databinding.ItemTreatmentFiveTextualAnswersQuestionnaireBinding
import app.renrario.listeners.OnCardAction

/**
 * Five-answer question card. Its radio group sits inside an included layout, so it is reached
 * through fiveAnswersRadioGroup instead of directly on the binding.
 */
class FiveTextualAnswersQuestionnaireViewHolder(
    private val itemBinding: ItemTreatmentFiveTextualAnswersQuestionnaireBinding,
    onCardAction: OnCardAction,
    cardsTotal: Int,
) : QuestionnaireViewHolder<ItemTreatmentFiveTextualAnswersQuestionnaireBinding>(itemBinding, onCardAction, cardsTotal) {
    override fun getQuestionTextView(): TextView {
        return itemBinding.tvQuestion
    }

    override fun getRadioGroup(): RadioGroup {
        return itemBinding.fiveAnswersRadioGroup.radioGroup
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
