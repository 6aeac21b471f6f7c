/*
 * Base for multiple-choice cards that keeps each card's selection in answersMap and
 * atLeastOneOptionSelected. bind clears that state, rebuilds it from the saved answer by bitmask
 * tests and builds one (label, selected, additional-selected) triple per option. It passes the
 * triples and a click listener to the subclass's setupUI. Each click callback changes the map,
 * reports the OR of all stored values through onCardAction.onAnswered and rebuilds the triples for
 * the subclass's resetAdapter. State is cleared on every bind because holders are reused for other
 * rows.
 */
package app.renrario.adapters.daily.viewholders

import androidx.viewbinding.ViewBinding

import app.renrario.adapters.daily.DailyMultipleChoiceOptionClickListener
import app.renrario.listeners.OnCardAction
import app.renrario.logs.LogCategory
import app.renrario.logs.logD
import app.renrario.model.QuestionAnswer
import app.renrario.model.UserQuestionnaireFeedback
import app.renrario.model.daily.DailyQuestionnaireModel
import app.renrario.model.daily.DailyQuestionnaireType
import app.renrario.uimodels.QuestionnaireAnswer

abstract class BaseMultipleChoiceViewHolder<B : ViewBinding>(itemBinding: B, onCardAction: OnCardAction?) : DailyQuestionnaireViewHolder<B>(itemBinding, onCardAction) {
    /**
     * Keys are option positions in answers.keys order. Values are the stored bits for that option,
     * either its key or the additionalQuestionAnswered combination.
     */
    protected var answersMap: MutableMap<Int, Int> = mutableMapOf()
    /**
     * Decides whether reportValueChange sends an empty feedback or one carrying an answer.
     */
    private var atLeastOneOptionSelected = false
    /**
     * Holds the index of the last disabled option, for subclasses to read.
     */
    protected var scrollPos: Int = 0

    override fun bind(item: Pair<DailyQuestionnaireModel, QuestionAnswer?>) {
        answersMap.clear()
        atLeastOneOptionSelected = false

        handleQuestionAnswer(item)
        val options = createOptions(item)
        val listener = getClickListener(item)

        setupUI(item, options, listener)
    }

    private fun handleQuestionAnswer(item: Pair<DailyQuestionnaireModel, QuestionAnswer?>) {
        val answers = item.first.question.answers
        val additionalQuestion = (item.first.type as? DailyQuestionnaireType.MultiWithAddition)?.question
        item.second?.let {
            answers.forEach { (option, _) ->
                val optionIndex = answers.keys.indexOf(option)
                // A negative saved value skips every option, leaving the map empty and the flag
                // false.
                if (it.answerValue < 0) {
                    return@forEach
                }

                val answer = QuestionAnswer.additionalQuestionAnswered(it.questionId, option)
                // Handle the case that the answer value matches one that includes the additional question
                if (additionalQuestion != null && it.answerValue and answer == answer) {
                    this@BaseMultipleChoiceViewHolder.answersMap[optionIndex] = answer
                    return@forEach
                }

                // For example, answerValue 6 with keys 1, 2 and 4 selects keys 2 and 4 at indices
                // 1 and 2. A key of 0 always passes this test.
                if (it.answerValue and option == option) {
                    this@BaseMultipleChoiceViewHolder.answersMap[optionIndex] = option
                }
            }

            // values.remove drops only the first entry equal to 0. This keeps a zero key, which
            // always passes the bitmask test, from sitting beside real selections.
            if (answersMap.size > 1) {
                if (answersMap.values.contains(0)) {
                    answersMap.values.remove(0)
                }
            }
            atLeastOneOptionSelected = answersMap.isNotEmpty()
        }
    }

    private fun createOptions(item: Pair<DailyQuestionnaireModel, QuestionAnswer?>): List<Triple<Int, Boolean, Boolean>> {
        val answers = item.first.question.answers
        return answers.map {
            val optionIndex = answers.keys.indexOf(it.key)
            Triple(
                first = it.value,
                second = isValueSelected(optionIndex),
                third = isAdditionalValueSelected(item.second?.questionId, optionIndex, it.key)
            )
        }
    }

    protected open fun getClickListener(item: Pair<DailyQuestionnaireModel, QuestionAnswer?>): DailyMultipleChoiceOptionClickListener {
        val answers = item.first.question.answers
        val answer = item.second

        return object : DailyMultipleChoiceOptionClickListener {
            /**
             * An optionValue of 0 stores the plain key. Any other value stores the key combined
             * with the saved answer's questionId.
             */
            override fun additionalQuestionAnswered(index: Int, optionValue: Int) {
                answersMap.remove(index)
                val optionNumber = answers.keys.elementAt(index)
                if (optionValue == 0) {
                    answersMap[index] = optionNumber
                } else {
                    val additionalQuestion = answer?.questionId
                    val selectedOption = QuestionAnswer.additionalQuestionAnswered(additionalQuestion, optionNumber)
                    answersMap[index] = selectedOption
                }
                reportValueChange(item.first)
                resetAdapter(item, answers, answer)
            }

            override fun optionEnabled(index: Int) {
                this@BaseMultipleChoiceViewHolder.handleOptionEnabled(answer?.questionId, index, answers.keys.elementAt(index))
                reportValueChange(item.first)
                resetAdapter(item, answers, answer)

                val optionValue = answers.keys.elementAt(index)
                onOptionEnabledUIUpdate(index, item, optionValue)
            }

            override fun optionDisabled(index: Int) {
                this@BaseMultipleChoiceViewHolder.handleOptionDisabled(
                    answer?.questionId,
                    index,
                    answers.keys.elementAt(index)
                )
                reportValueChange(item.first)
                resetAdapter(item, answers, answer)

                scrollPos = index
            }
        }
    }

    private fun handleOptionDisabled(questionId: Int?, optionIndex: Int, optionValue: Int) {
        answersMap.remove(optionIndex)
        // The flag clears when the map becomes empty or when the disabled option's value is 0.
        if (!isOptionValueSelected(questionId, optionValue) || answersMap.isEmpty()) {
            atLeastOneOptionSelected = false
        }
    }

    private fun handleOptionEnabled(questionId: Int?, optionIndex: Int, optionValue: Int) {
        atLeastOneOptionSelected = true
        // A zero value clears all prior selections; a non-zero value drops a prior zero selection.
        if (!isOptionValueSelected(questionId, optionValue) && answersMap.isNotEmpty()) {
            answersMap.clear()
        } else if (isOptionValueSelected(questionId, optionValue) && answersMap.isNotEmpty()) {
            if (answersMap.values.contains(0)) {
                // contains(0) guarantees an entry with value 0, so first() finds one. For example,
                // {0:0} becomes {2:4} after enabling index 2 with value 4.
                val key = answersMap.filter { !isOptionValueSelected(questionId, it.value) }.keys.first()
                answersMap.remove(key)
            }
        }
        answersMap[optionIndex] = optionValue
    }

    private fun isValueSelected(optionIndex: Int): Boolean {
        return answersMap[optionIndex] != null
    }

    private fun isOptionValueSelected(questionId: Int?, optionValue: Int): Boolean {
        // Whatever questionId is, only a zero optionValue counts as not selected.
        return when (questionId) {
            60 -> optionValue != 0
            else -> optionValue != 0
        }
    }

    protected fun isAdditionalValueSelected(questionId: Int?, optionIndex: Int, value: Int): Boolean {
        logD(LogCategory.Device,"IsAdditionalValueSelected: index == $optionIndex" + "  optionValue = $value")
        // A zero-valued option with nothing selected returns false at once. Otherwise the result
        // is true only when the stored value holds every bit of
        // additionalQuestionAnswered(questionId, value).
        if (isOptionValueSelected(questionId, value) || atLeastOneOptionSelected) {
            return answersMap[optionIndex]?.let { selectedValue ->
                val fragmentKey = QuestionAnswer.additionalQuestionAnswered(questionId, value)
                selectedValue and fragmentKey == fragmentKey
            } ?: false
        }
        return false
    }


    protected fun reportValueChange(item: DailyQuestionnaireModel) {
        // With nothing selected, only questionId is sent. Otherwise the values are ORed, so {1:2,
        // 2:4} gives 6, sent with this holder's bindingAdapterPosition.
        val answerFeedback = if (!atLeastOneOptionSelected) {
            UserQuestionnaireFeedback(item.questionId)
        } else {
            val answer = answersMap.values.fold(0) { acc, i -> acc or i }
            UserQuestionnaireFeedback(item.questionId, QuestionnaireAnswer.QuestionnaireEnumAnswer(answer, 0, 0))
        }
        onCardAction?.onAnswered(answerFeedback, bindingAdapterPosition)
    }

    protected abstract fun setupUI(
        item: Pair<DailyQuestionnaireModel, QuestionAnswer?>,
        options: List<Triple<Int, Boolean, Boolean>>,
        clickListener: DailyMultipleChoiceOptionClickListener
    )

    protected abstract fun resetAdapter(options: List<Triple<Int, Boolean, Boolean>>)

    protected abstract fun onOptionEnabledUIUpdate(index: Int, item: Pair<DailyQuestionnaireModel, QuestionAnswer?>, optionValue: Int)

    private fun resetAdapter(
        item: Pair<DailyQuestionnaireModel, QuestionAnswer?>,
        answers: Map<Int, Int>,
        answer: QuestionAnswer?
    ) {
        // Rebuilds the same triples from the current state after each click, so the subclass can
        // redraw without a new bind.
        val options =
            item.first.question.answers.map {
                Triple(
                    first = it.value,
                    second = isValueSelected(item.first.question.answers.values.indexOf(it.value)),
                    third = isAdditionalValueSelected(answer?.questionId, answers.keys.indexOf(it.key), it.key)
                )
            }

        resetAdapter(options)
    }
}
