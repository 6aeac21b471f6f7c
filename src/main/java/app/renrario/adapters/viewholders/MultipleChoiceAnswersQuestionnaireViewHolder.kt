/*
 * Shows a questionnaire as a list of toggleable options whose combined choice is kept as a bit
 * mask and reported to the card listener after every change. bind restores the mask from any saved
 * answer, then resetAdapter builds a fresh options adapter. Its click callbacks update the mask,
 * rebuild the adapter so every option's checked state is recomputed, and report the new value.
 * Option value 0 acts as an exclusive choice that clears all others.
 */
package app.renrario.adapters.viewholders

import android.widget.Button
import android.widget.RadioGroup
import android.widget.TextView

import app.renrario.adapters.MultipleChoiceOptionsAdapter
import app.renrario.databinding.ItemTreatmentMultipleChoiceQuestionnaireBinding
import app.renrario.listeners.OnCardAction
import app.renrario.model.QuestionAnswer
import app.renrario.model.UserQuestionnaireFeedback
import app.renrario.uimodels.Questionnaire
import app.renrario.uimodels.QuestionnaireAnswer.QuestionnaireEnumAnswer
import app.renrario.uimodels.UIQuestionnaire

import kotlin.Pair

class MultipleChoiceAnswersQuestionnaireViewHolder(
    private val itemBinding: ItemTreatmentMultipleChoiceQuestionnaireBinding,
    override val onCardAction: OnCardAction,
    cardsTotal: Int
) : QuestionnaireViewHolder<ItemTreatmentMultipleChoiceQuestionnaireBinding>(itemBinding, onCardAction, cardsTotal) {

    override val questionTextView: TextView get() {
        return itemBinding.tvQuestion
    }

    override val radioGroup: RadioGroup? get() {
        return null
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
    /**
     * Kept apart from reportValue because a selected 0 option leaves the mask at 0 yet still
     * counts as an answer.
     */
    private var atLeastOneOptionSelected = false
    private var reportValue = 0

    override fun bind(position: Int, questionnaire: Pair<UIQuestionnaire, QuestionAnswer?>) {
        super.bind(position, questionnaire)
        // Reset first because RecyclerView reuses view holders for other cards.
        reportValue = 0
        atLeastOneOptionSelected = false

        questionnaire.second?.let {
            // An answerValue of -1 means nothing was stored; any other value, including 0, is
            // restored and reported at once.
            if (it.answerValue != -1) {
                reportValue = it.answerValue
                atLeastOneOptionSelected = true
                reportValueChange(questionnaire.first)
            }
        }

        resetAdapter(questionnaire)
    }

    private fun resetAdapter(questionnaire: Pair<UIQuestionnaire, QuestionAnswer?>) {
        // The cast throws ClassCastException if any answer is not a QuestionnaireEnumAnswer.
        with(questionnaire.first.answers.map{it as QuestionnaireEnumAnswer}) {
            itemBinding.rvOptions.adapter = MultipleChoiceOptionsAdapter(
                this.map { Pair(it.answerRepresentation, isValueSelected(it.value)) },
                object : MultipleChoiceOptionClickListener {
                    override fun optionEnabled(index: Int) {
                        handleOptionEnabled(this@with[index].value)
                        resetAdapter(questionnaire)
                        reportValueChange(questionnaire.first)
                    }

                    override fun optionDisabled(index: Int) {
                        handleOptionDisabled(this@with[index].value)
                        resetAdapter(questionnaire)
                        reportValueChange(questionnaire.first)
                    }
                })
        }
    }

    private fun reportValueChange(questionnaire: Questionnaire) {
        val userFeedback = if (atLeastOneOptionSelected) {
            UserQuestionnaireFeedback(
                questionnaire.id,
                QuestionnaireEnumAnswer(reportValue, 0, 0)
            )
        }
        else {
            UserQuestionnaireFeedback(
                questionnaire.id
            )
        }
        onCardAction.onAnswered(userFeedback, bindingAdapterPosition)
    }

    private fun handleOptionDisabled(optionValue: Int) {
        // Turning off option 0 clears everything. For other values xor removes that bit, e.g. mask
        // 5 with option 4 turned off becomes 1, and a resulting 0 means nothing is selected.
        if (optionValue == 0) {
            atLeastOneOptionSelected = false
            reportValue = 0
        }
        else {
            reportValue = reportValue xor optionValue
            if (reportValue == 0) atLeastOneOptionSelected = false
        }
    }

    private fun handleOptionEnabled(optionValue: Int) {
        atLeastOneOptionSelected = true
        // Example: mask 1 with option 4 enabled becomes 5. Enabling option 0 replaces the mask
        // with 0 but still counts as answered.
        reportValue = if (optionValue != 0) {
            reportValue or optionValue
        }
        else {
            optionValue
        }
    }

    private fun isValueSelected(value: Int): Boolean {
        // Option 0 is checked only when something is selected and the mask is 0. A nonzero option
        // is checked when all its bits are in the mask, e.g. 4 in mask 5.
        return if (value == 0 && !atLeastOneOptionSelected) {
            false
        } else {
            if (value == 0 && reportValue > 0) {
                false
            }
            else {
                reportValue and value == value
            }
        }
    }
}
