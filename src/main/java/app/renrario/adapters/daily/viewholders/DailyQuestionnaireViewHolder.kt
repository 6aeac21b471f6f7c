/*
 * Binds a daily question card whose answers are radio buttons, and reports the picked answer. bind
 * sets the question and button labels from the answer map and restores a saved answer. Only after
 * that does it attach the checked-change listener, which sends the checked button's position
 * through onAnswerClicked. onAnswerClicked maps that position to an answer key and passes it to
 * onCardAction with the card's adapter position. When radioGroup is null, every radio step is
 * skipped.
 */
package app.renrario.adapters.daily.viewholders

import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.renrario.R
import app.renrario.extensions.getString
import app.renrario.listeners.OnCardAction
import app.renrario.model.QuestionAnswer
import app.renrario.model.UserQuestionnaireFeedback
import app.renrario.model.daily.DailyQuestionnaireModel
import app.renrario.uimodels.QuestionnaireAnswer

abstract class DailyQuestionnaireViewHolder<B : ViewBinding>(
    protected val binding: B,
    val onCardAction: OnCardAction?,
) : RecyclerView.ViewHolder(binding.root) {

    abstract val questionTextView: TextView

    abstract val radioGroup: RadioGroup?

    open fun bind(
        item: Pair<DailyQuestionnaireModel, QuestionAnswer?>,
    ) {
        binding.root.setOnClickListener(null)
        questionTextView.text = item.first.question.question.getString()
        val radioGroup = radioGroup
        // The listener is removed before checks are cleared and restored on a recycled view, so
        // those programmatic changes do not report answers.
        radioGroup?.setOnCheckedChangeListener(null)
        radioGroup?.clearCheck()
        val firstChild = radioGroup?.children
        // Buttons and answers are paired in order, and zip stops at the shorter list. Each child
        // must be an AppCompatRadioButton or the cast throws.
        firstChild?.toList()?.zip(item.first.question.answers.entries.map { it })
            ?.map {
                Pair(it.first as AppCompatRadioButton, it.second)
            }?.forEach {
                it.first.apply {
                    isChecked = false
                    text = it.second.value.getString()
                    typeface = ResourcesCompat.getFont(
                        context,
                        R.font.nunitosans_regular
                    )
                }
            }
        item.second?.let { answer ->
            val selectedAnswerIndex =
                item.first.question.answers.keys.toList().indexOf(answer.answerValue)
            if (selectedAnswerIndex >= 0) {
                (radioGroup?.getChildAt(selectedAnswerIndex) as RadioButton).isChecked = true
            }
        }
        radioGroup?.setOnCheckedChangeListener { _, checkedId ->
            onAnswerClicked(
                radioGroup.indexOfChild(binding.root.findViewById<AppCompatRadioButton>(checkedId)),
                item.first,
                onCardAction
            )
        }
    }

    fun setEnabled(enabled: Boolean) {
        itemView.isEnabled = enabled
        radioGroup?.children?.forEach { button ->
            button.isEnabled = enabled
        }
        if (enabled) {
            itemView.alpha = 1f
        } else {
            // A disabled card is drawn at 30% opacity.
            itemView.alpha = 0.3f
        }
    }

    fun onAnswerClicked(
        index: Int,
        questionnaire: DailyQuestionnaireModel,
        onCardAction: OnCardAction?,
    ) {
        // The index becomes a key through the map's iteration order, so index 0 with keys 5, 7
        // sends 5. The two trailing numbers are always 0 here.
        val selectedAnswer =
            questionnaire.question.answers.keys.elementAt(index)
        onCardAction?.onAnswered(
            UserQuestionnaireFeedback(
                questionnaire.questionId,
                QuestionnaireAnswer.QuestionnaireEnumAnswer(selectedAnswer, 0, 0)
            ),
            bindingAdapterPosition
        )
    }

}
