/*
 * A three-answer card on the ItemEditDailyThreeAnswersBinding layout. It exposes only its question
 * view and radio group and inherits binding, enabling and answer reporting.
 */
package app.renrario.adapters.daily.viewholders

import android.widget.RadioGroup
import android.widget.TextView
import app.renrario.databinding.ItemEditDailyThreeAnswersBinding
import app.renrario.listeners.OnCardAction

class EditDailyThreeOptionsViewHolder(
    private val itemBinding: ItemEditDailyThreeAnswersBinding,
    onCardAction: OnCardAction?,
) : DailyQuestionnaireViewHolder<ItemEditDailyThreeAnswersBinding>(itemBinding, onCardAction) {

    override val questionTextView: TextView
        get() = itemBinding.tvQuestion

    override val radioGroup: RadioGroup
        get() = itemBinding.threeAnswersRadioGroup.radioGroup
}
