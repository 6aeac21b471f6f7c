/*
 * A two-answer card on the ItemEditDailyTwoAnswersBinding layout. It supplies the question view
 * and radio group, and the base class does all binding and reporting.
 */
package app.renrario.adapters.daily.viewholders

import android.widget.RadioGroup
import android.widget.TextView
import app.renrario.databinding.ItemEditDailyTwoAnswersBinding
import app.renrario.listeners.OnCardAction

class EditDailyTwoOptionsViewHolder(
    private val itemBinding: ItemEditDailyTwoAnswersBinding,
    onCardAction: OnCardAction?,
) : DailyQuestionnaireViewHolder<ItemEditDailyTwoAnswersBinding>(itemBinding, onCardAction) {

    override val questionTextView: TextView
        get() = itemBinding.tvQuestion

    override val radioGroup: RadioGroup
        get() = itemBinding.twoAnswersRadioGroup.radioGroup
}
