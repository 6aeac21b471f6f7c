/*
 * Binds a four-level daily questionnaire card whose answers are four selectable icons, each with a
 * text label, instead of a radio group. The base class's four setup methods each set one label's
 * text and attach a debounced click handler to its icon. Each handler marks only its own icon
 * selected and reports its index, 0 to 3, through onAnswerClicked. updateAnswerViews rebuilds the
 * same one-selected state from an index.
 */
package app.renrario.adapters.daily.viewholders

import android.widget.RadioGroup
import android.widget.TextView

import app.renrario.databinding.CardDailyFourLevelsBinding
import app.renrario.extensions.setDebounceOnClickListener
import app.renrario.listeners.OnCardAction
import app.renrario.model.daily.DailyQuestionnaireModel

class FourLevelsQuestionnaireViewHolder(
    private val itemBinding: CardDailyFourLevelsBinding,
    onCardAction: OnCardAction?
) : BaseFourLevelsQuestionnaireViewHolder<CardDailyFourLevelsBinding>(itemBinding, onCardAction) {
    override fun setupOneLevelAnswerView(
        answerText: String,
        isSelected: Boolean,
        questionnaire: DailyQuestionnaireModel,
        onCardAction: OnCardAction?
    ) {
        itemBinding.apply {
            tvNone.text = answerText
            ivNone.isSelected = isSelected

            // Clearing the other three icons inside the handler keeps exactly one icon selected as
            // soon as the tap happens.
            ivNone.setDebounceOnClickListener {
                ivNone.isSelected = true
                ivMild.isSelected = false
                ivModerate.isSelected = false
                ivSevere.isSelected = false

                // Index 0 is also what updateAnswerViews and noneAnswerText use, so this first
                // icon is the "none" answer in all three places.
                onAnswerClicked(0, questionnaire, onCardAction)
            }
        }
    }

    override fun setupTwoLevelAnswerView(
        answerText: String,
        isSelected: Boolean,
        questionnaire: DailyQuestionnaireModel,
        onCardAction: OnCardAction?
    ) {
        itemBinding.apply {
            tvMild.text = answerText
            ivMild.isSelected = false

            ivMild.setDebounceOnClickListener {
                ivNone.isSelected = false
                ivMild.isSelected = true
                ivModerate.isSelected = false
                ivSevere.isSelected = false

                // The indices follow icon order: 1 here, 2 for moderate and 3 for severe, matching
                // the comparisons in updateAnswerViews.
                onAnswerClicked(1, questionnaire, onCardAction)
            }
        }
    }

    override fun setupThreeLevelAnswerView(
        answerText: String,
        isSelected: Boolean,
        questionnaire: DailyQuestionnaireModel,
        onCardAction: OnCardAction?
    ) {
        itemBinding.apply {
            tvModerate.text = answerText
            ivModerate.isSelected = false
            ivModerate.setDebounceOnClickListener {
                ivNone.isSelected = false
                ivMild.isSelected = false
                ivModerate.isSelected = true
                ivSevere.isSelected = false

                onAnswerClicked(2, questionnaire, onCardAction)
            }
        }
    }

    override fun setupFourLevelAnswerView(
        answerText: String,
        isSelected: Boolean,
        questionnaire: DailyQuestionnaireModel,
        onCardAction: OnCardAction?
    ) {
        itemBinding.apply {
            tvSevere.text = answerText
            ivSevere.isSelected = false
            ivSevere.setDebounceOnClickListener {
                ivNone.isSelected = false
                ivMild.isSelected = false
                ivModerate.isSelected = false
                ivSevere.isSelected = true

                onAnswerClicked(3, questionnaire, onCardAction)
            }
        }
    }

    /**
     * An index of 2 selects only ivModerate. An index outside 0 to 3, such as -1, leaves all four
     * icons unselected.
     */
    override fun updateAnswerViews(selectedAnswerIndex: Int) {
        itemBinding.apply {
            ivNone.isSelected = selectedAnswerIndex == 0
            ivMild.isSelected = selectedAnswerIndex == 1
            ivModerate.isSelected = selectedAnswerIndex == 2
            ivSevere.isSelected = selectedAnswerIndex == 3
        }
    }

    override fun noneAnswerText(answers: List<Map.Entry<Int, Int>>) = getAnswerString(0, answers)

    /**
     * This layout has no radio group, because the answer state is kept on the four icons.
     */
    override val radioGroup: RadioGroup? get() = null

    override val questionTextView: TextView get() = itemBinding.tvQuestion
}
