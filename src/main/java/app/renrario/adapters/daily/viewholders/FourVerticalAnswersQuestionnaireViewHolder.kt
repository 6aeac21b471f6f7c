/*
 * Gives DailyQuestionnaireViewHolder this card's answer radio group, taken from the nested
 * four-answers binding, and its question TextView. All other behaviour comes from that base class.
 */
package app.renrario.adapters.daily.viewholders

import android.widget.RadioGroup
import android.widget.TextView

import app.renrario.databinding.CardDailyFourTextualBinding
import app.renrario.listeners.OnCardAction

class FourVerticalAnswersQuestionnaireViewHolder(
    private val itemBinding: CardDailyFourTextualBinding,
    onCardAction: OnCardAction?
) : DailyQuestionnaireViewHolder<CardDailyFourTextualBinding>(itemBinding, onCardAction){

    override val radioGroup: RadioGroup get() = itemBinding.fourAnswersRadioGroup.radioGroup

    override val questionTextView: TextView get() = itemBinding.tvQuestion
}
