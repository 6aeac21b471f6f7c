/*
 * A two-answer daily card that points the base class at its question text view and the radio group
 * in the two-answer layout. Binding and reporting are inherited.
 */
package app.renrario.adapters.daily.viewholders

import android.widget.RadioGroup
import android.widget.TextView
import app.renrario.databinding.CardDailyTwoTextualBinding
import app.renrario.listeners.OnCardAction

class DailyTwoOptionsViewHolder(
    private val itemBinding: CardDailyTwoTextualBinding,
    onCardAction: OnCardAction?,
) : DailyQuestionnaireViewHolder<CardDailyTwoTextualBinding>(itemBinding, onCardAction) {

    override val questionTextView: TextView
        get() = itemBinding.tvQuestion

    override val radioGroup: RadioGroup
        get() = itemBinding.twoAnswersRadioGroup.radioGroup
}
