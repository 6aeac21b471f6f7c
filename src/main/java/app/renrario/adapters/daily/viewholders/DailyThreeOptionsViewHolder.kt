/*
 * A three-answer daily card that gives the base class its question text view and the radio group
 * inside the three-answer layout. All binding and reporting are inherited.
 */
package app.renrario.adapters.daily.viewholders

import android.widget.RadioGroup
import android.widget.TextView
import app.renrario.databinding.CardDailyThreeTextualBinding
import app.renrario.listeners.OnCardAction

class DailyThreeOptionsViewHolder(
    private val itemBinding: CardDailyThreeTextualBinding,
    onCardAction: OnCardAction?,
) : DailyQuestionnaireViewHolder<CardDailyThreeTextualBinding>(itemBinding, onCardAction) {
    override val questionTextView: TextView
        get() = itemBinding.tvQuestion

    override val radioGroup: RadioGroup
        get() = itemBinding.threeAnswersRadioGroup.radioGroup
}
