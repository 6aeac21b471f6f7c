/*
 * Binds an editable daily question with four answer levels, each shown as a text label beside a
 * selectable image. Each setup method writes its level's label and adds a debounced click
 * listener. The listener marks its own image selected, clears the other three and reports the
 * level index, 0 to 3, through onAnswerClicked. updateAnswerViews sets the selection from one
 * index, and noneAnswerText can replace the first answer's wording.
 */
package app.renrario.adapters.daily.viewholders

import android.widget.RadioGroup
import android.widget.TextView
import app.renrario.R
import app.renrario.databinding.ItemEditDailyFourLevelsBinding
import app.renrario.extensions.getString
import app.renrario.extensions.setDebounceOnClickListener
import app.renrario.listeners.OnCardAction
import app.renrario.model.daily.DailyQuestionnaireModel

class EditFourLevelsQuestionnaireViewHolder(
    private val itemBinding: ItemEditDailyFourLevelsBinding,
    onCardAction: OnCardAction?
) : BaseFourLevelsQuestionnaireViewHolder<ItemEditDailyFourLevelsBinding>(itemBinding, onCardAction) {
    override val questionTextView: TextView get() = itemBinding.tvQuestion
    /**
     * Reads the text of answer 0 through getAnswerString. If it equals the Android treatment "no
     * limitation" string, it returns the 2h questionnaire's "no limitation" string instead.
     * Otherwise it returns the text unchanged.
     */
    override fun noneAnswerText(answers: List<Map.Entry<Int, Int>>) =
        if (getAnswerString(0, answers) ==getString(R.string.treatment_daily_questionnaire_functional_disability_no_limitation_android))
                getString(R.string.questionnaire_2h_functional_disability_no_limitation)
            else getAnswerString(0, answers)

    override fun setupOneLevelAnswerView(
        answerText: String,
        isSelected: Boolean,
        questionnaire: DailyQuestionnaireModel,
        onCardAction: OnCardAction?
    ) {
        itemBinding.apply {
            tvNone.text = answerText
            ivNone.isSelected = isSelected


            // Clicking updates all four images at once, so only one level looks selected. It then
            // reports index 0 for this level.
            ivNone.setDebounceOnClickListener {
                ivNone.isSelected = true
                ivMild.isSelected = false
                ivModerate.isSelected = false
                ivSevere.isSelected = false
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

            // As with the first level, the other three images are cleared before index 1 is
            // reported.
            ivMild.setDebounceOnClickListener {
                ivNone.isSelected = false
                ivMild.isSelected = true
                ivModerate.isSelected = false
                ivSevere.isSelected = false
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

            // The moderate level reports index 2 and leaves only its own image selected.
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

            // The severe level is the last of the four and reports index 3.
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
     * Each image is selected only when the index matches its level. For example, 2 selects only
     * ivModerate, and an index outside 0..3 leaves all four unselected.
     */
    override fun updateAnswerViews(selectedAnswerIndex: Int) {
        itemBinding.apply {
            ivNone.isSelected = (selectedAnswerIndex == 0)
            ivMild.isSelected = (selectedAnswerIndex == 1)
            ivModerate.isSelected = (selectedAnswerIndex == 2)
            ivSevere.isSelected = (selectedAnswerIndex == 3)
        }
    }

    /**
     * This layout shows the selection through the four images, so it exposes no radio group.
     */
    override val radioGroup: RadioGroup? get() = null
}
