/*
 * Renders one questionnaire card in a RecyclerView and reports the user's choice through
 * OnCardAction. Subclasses only supply the views, and bind fills in the question, card counter and
 * answer texts and clears radio state left over from a recycled holder. It then installs a
 * checked-change listener that bolds the chosen option and passes its index to onAnswerClicked,
 * which calls onAnswered with the adapter position. A stored answer is re-checked last, after the
 * listener is attached, so it is reported through onAnswered again. setupNextButton is not called
 * by bind and must be called separately for the Next button to react to clicks.
 */
package app.renrario.adapters.viewholders

import android.widget.Button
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
import app.renrario.logs.LogCategory
import app.renrario.logs.logD
import app.renrario.logs.logE
import app.renrario.logs.logI
import app.renrario.model.QuestionAnswer
import app.renrario.model.UserQuestionnaireFeedback
import app.renrario.uimodels.Questionnaire
import app.renrario.uimodels.UIQuestionnaire

abstract class QuestionnaireViewHolder<B: ViewBinding>(
    protected val binding: B,
    open val onCardAction: OnCardAction,
    private val cardsTotal: Int
): RecyclerView.ViewHolder(binding.root) {

    abstract val questionTextView: TextView
    /**
     * When this is null, the card shows no options, and the reset, the listener and the restoring
     * of a previous answer are all skipped.
     */
    abstract val radioGroup: RadioGroup?
    abstract val cardNumberView: TextView?
    abstract val totalCardsView: TextView?
    abstract val nextButton: Button

    /**
     * Method to bind the question, answers and card numbers
     * @param position The position of this card
     * @param questionnaire A pair holding a questionnaire and an optional user answer
     */
    open fun bind(position: Int, questionnaire: Pair<UIQuestionnaire, QuestionAnswer?>) {
        val (uiQuestionnaire, answer) = questionnaire

        questionTextView.setText(uiQuestionnaire.question.getString())
        // The position is shown exactly as passed, while the log in onAnswerClicked adds one to
        // bindingAdapterPosition instead.
        cardNumberView?.text = position.toString()
        totalCardsView?.text =  " / $cardsTotal"
        radioGroup?.apply {
            // Without this, unchecking the buttons below would fire the previous card's listener
            // and report a stale answer for it.
            setOnCheckedChangeListener(null) // Workaround to avoid calling onCheckedChangeListener on viewHolder reuse
            // Every child must be an AppCompatRadioButton, or the cast throws.
            children.forEachIndexed { i , radioButton ->
                (radioButton as AppCompatRadioButton).apply {
                    isChecked = false // Workaround to reset states on viewHolder reuse

                    // Each child needs a matching entry in answers, so a group with more buttons
                    // than answers throws here.
                    text = uiQuestionnaire.answers[i].cardRepresentation.getString()

                    typeface = ResourcesCompat.getFont(context,
                        R.font.nunitosans_regular
                    )
                }
            }
        }

        // Set up Next button
        nextButton.isClickable = true

        // Set up RadioGroup and RadioButtons

        var lastCheckedAnswer: AppCompatRadioButton? = null

        // lastCheckedAnswer lives only for this bind, which is enough because the loop above has
        // already set every button back to the regular font. A null lookup gives index -1, which
        // onAnswerClicked rejects.
        radioGroup?.setOnCheckedChangeListener { _, checkedId ->
            val context = itemView.context
            lastCheckedAnswer?.typeface =
                ResourcesCompat.getFont(context, R.font.nunitosans_regular)
            val selectedRadioButton = radioGroup?.findViewById<AppCompatRadioButton>(checkedId)
            selectedRadioButton?.typeface =
                ResourcesCompat.getFont(context, R.font.nunitosans_bold)
            lastCheckedAnswer = selectedRadioButton
            onAnswerClicked(
                radioGroup?.indexOfChild(selectedRadioButton) ?: -1,
                questionnaire.first,
                onCardAction)
        }

        // Set previous answer if this is a changed answer
        answer?.let {
            // For example, with stringValue entries "1", "2" and "3" and an answerValue of 2, the
            // index is 1 and the second button is checked. A value that is not found gives -1,
            // getChildAt returns null and nothing is checked. A non-numeric stringValue throws.
            val indx = uiQuestionnaire.answers.map { it.stringValue.toInt() }.indexOf(answer.answerValue)
            (radioGroup?.getChildAt(indx) as? RadioButton)?.isChecked = true
        }
    }

    private fun onAnswerClicked(index: Int, questionnaire: Questionnaire, onCardAction: OnCardAction) {
        // The index is checked against the answers of the pair's UIQuestionnaire, so -1 or a
        // button with no answer is logged and ignored.
        if (index < 0 || index >= questionnaire.answers.size) {
            logE(LogCategory.UI, "Invalid index for onAnswerClicked: $index")
            return
        }

        val answer = questionnaire.answers[index]
        logD(LogCategory.UI, "(${bindingAdapterPosition + 1}) - Answer [$answer]")
        onCardAction.onAnswered(
            UserQuestionnaireFeedback(questionnaire.id, answer),
            bindingAdapterPosition
        )
    }

    /**
     * Set up the next button click action
     */
    fun setupNextButton(currentQuestionnaire: UIQuestionnaire, position: Int) {
        nextButton.setOnClickListener {
            logI(LogCategory.UI, "Skip clicked")
            // This blocks repeated taps from sending onNext twice, and only the next bind makes
            // the button clickable again.
            it.isClickable = false
            onCardAction.onNext(currentQuestionnaire, position)
        }
    }
}
