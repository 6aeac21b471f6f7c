/*
 * Binds a questionnaire card with four numeric answers. It points the base view holder's view
 * properties at this layout, then fills in one label per answer after the base bind runs. Unlike
 * the textual variants, the radio group sits directly in this layout rather than in an included
 * one.
 */
package app.renrario.adapters.viewholders

import android.widget.Button
import android.widget.RadioGroup
import android.widget.TextView

import app.renrario.databinding.ItemTreatmentFourNumericAnswersQuestionnaireBinding
import app.renrario.extensions.getString
import app.renrario.listeners.OnCardAction
import app.renrario.model.QuestionAnswer
import app.renrario.uimodels.UIQuestionnaire

import kotlin.Pair

class FourNumericAnswersQuestionnaireViewHolder(
    private val itemBinding: ItemTreatmentFourNumericAnswersQuestionnaireBinding,
    onCardAction: OnCardAction,
    cardsTotal: Int
) : QuestionnaireViewHolder<ItemTreatmentFourNumericAnswersQuestionnaireBinding>(
    itemBinding,
    onCardAction,
    cardsTotal
){

    override val questionTextView: TextView get() {
        return itemBinding.tvQuestion
    }

    override val radioGroup: RadioGroup get() {
        return itemBinding.radioGroup
    }

    override val cardNumberView: TextView get() {
        return itemBinding.tvCardNumber
    }

    override val totalCardsView: TextView get() {
        return itemBinding.tvTotalCards
    }

    override val nextButton: Button get() {
        return itemBinding.btnNext
    }

    override fun bind(position: Int, questionnaire: Pair<UIQuestionnaire, QuestionAnswer?>) {
        super.bind(position, questionnaire)

        // Indexes 0 to 3 are read directly, so the questionnaire must carry at least four answers
        // or this throws IndexOutOfBoundsException. Any answers past the fourth get no label.
        with(questionnaire.first.answers) {
            itemBinding.tvFirstAnswer.text = getString(this[0].answerRepresentation)
            itemBinding.tvSecondAnswer.text = getString(this[1].answerRepresentation)
            itemBinding.tvThirdAnswer.text = getString(this[2].answerRepresentation)
            itemBinding.tvFourthAnswer.text = getString(this[3].answerRepresentation)
        }
    }
}
