/*
 * Binds a three-option card that also shows each answer's answerRepresentation in separate text
 * views, next to the radio labels that the base bind fills from cardRepresentation.
 */
package app.renrario.adapters.viewholders

import android.widget.Button
import android.widget.RadioGroup
import android.widget.TextView

import app.renrario.databinding.ItemTreatmentThreeNumericAnswersQuestionnaireBinding
import app.renrario.extensions.getString
import app.renrario.listeners.OnCardAction
import app.renrario.model.QuestionAnswer
import app.renrario.uimodels.UIQuestionnaire

class ThreeNumericAnswersQuestionnaireViewHolder(
    private val itemBinding: ItemTreatmentThreeNumericAnswersQuestionnaireBinding,
    onCardAction: OnCardAction,
    cardsTotal: Int
): QuestionnaireViewHolder<ItemTreatmentThreeNumericAnswersQuestionnaireBinding>(
    itemBinding,
    onCardAction,
    cardsTotal
) {
    override val questionTextView: TextView
        get() = itemBinding.tvQuestion
    override val radioGroup: RadioGroup
        get() = itemBinding.radioGroup
    override val cardNumberView: TextView
        get() = itemBinding.tvCardNumber
    override val totalCardsView: TextView
        get() = itemBinding.tvTotalCards
    override val nextButton: Button
        get() = itemBinding.btnNext

    override fun bind(position: Int, questionnaire: Pair<UIQuestionnaire, QuestionAnswer?>) {
        // The base bind runs first so the radio buttons, listener and restored answer are set up
        // before the extra labels.
        super.bind(position, questionnaire)
        val answers = questionnaire.first.answers
        // Indexes 0 to 2 are read directly, so a questionnaire with fewer than three answers
        // throws here, even when the radio group has fewer buttons.
        itemBinding.tvFirstAnswer.setText(answers[0].answerRepresentation.getString())
        itemBinding.tvSecondAnswer.setText(answers[1].answerRepresentation.getString())
        itemBinding.tvThirdAnswer.setText(answers[2].answerRepresentation.getString())
    }
}
