/*
 * Provides the question text view and the radio group from the included four-answers layout to
 * DailyQuestionnaireViewHolder, for editing a daily question whose four answers are listed
 * vertically.
 */
package app.renrario.adapters.daily.viewholders

import android.widget.RadioGroup
import android.widget.TextView
import app.renrario.databinding.ItemEditDailyFourAnswersBinding
import app.renrario.listeners.OnCardAction

class EditFourVerticalAnswersQuestionnaireViewHolder(
    private val itemBinding: ItemEditDailyFourAnswersBinding,
    onCardAction: OnCardAction?
) : DailyQuestionnaireViewHolder<ItemEditDailyFourAnswersBinding>(itemBinding, onCardAction) {

    override val questionTextView: TextView get() = itemBinding.tvQuestion
    override val radioGroup: RadioGroup get() = itemBinding.fourAnswersRadioGroup.radioGroup

}
