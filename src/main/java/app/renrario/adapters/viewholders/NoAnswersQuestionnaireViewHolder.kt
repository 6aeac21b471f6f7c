package app.renrario.adapters.viewholders

import android.widget.Button
import android.widget.RadioGroup
import android.widget.TextView

import app.renrario.databinding.DialogFragmentNoPainRecommendationBinding
import app.renrario.listeners.OnCardAction

/**
 * Card with only a question and a next button. The card number, total and radio group are null
 * because this layout has none of them.
 */
class NoAnswersQuestionnaireViewHolder(
    private val itemBinding: DialogFragmentNoPainRecommendationBinding,
    onCardAction: OnCardAction,
    cardsTotal: Int,
) : QuestionnaireViewHolder<DialogFragmentNoPainRecommendationBinding>(itemBinding, onCardAction, cardsTotal) {

    override fun getQuestionTextView(): TextView {
        return itemBinding.tvQuestion
    }

    override fun getNextButton(): Button {
        return itemBinding.btnNext
    }

    override fun getCardNumberView(): TextView? {
        return null
    }

    override fun getRadioGroup(): RadioGroup? {
        return null
    }

    override fun getTotalCardsView(): TextView? {
        return null
    }
}
