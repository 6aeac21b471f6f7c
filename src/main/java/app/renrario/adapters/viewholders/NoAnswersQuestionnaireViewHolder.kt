/*
 * Binds a questionnaire card that offers no answers, reusing a dialog layout that has only a
 * question text and a next button. It returns null for the radio group, card number and total card
 * views, since that layout has none of them.
 */
package app.renrario.adapters.viewholders

import android.widget.Button
import android.widget.RadioGroup
import android.widget.TextView

import app.renrario.databinding.DialogFragmentNoPainRecommendationBinding
import app.renrario.listeners.OnCardAction

class NoAnswersQuestionnaireViewHolder(
    private val itemBinding: DialogFragmentNoPainRecommendationBinding,
    onCardAction: OnCardAction,
    cardsTotal: Int,
) : QuestionnaireViewHolder<DialogFragmentNoPainRecommendationBinding>(itemBinding, onCardAction, cardsTotal) {

    override val questionTextView: TextView get() {
        return itemBinding.tvQuestion
    }

    override val nextButton: Button get() {
        return itemBinding.btnNext
    }

    override val cardNumberView: TextView? get() {
        return null
    }

    override val radioGroup: RadioGroup? get() {
        return null
    }

    override val totalCardsView: TextView? get() {
        return null
    }
}
