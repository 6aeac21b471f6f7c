/*
 * Base for cards whose question has four ordered answer levels. bind takes the answer entries in
 * map order and builds the label for level 0 through the subclass's noneAnswerText and labels for
 * levels 1 to 3 through getAnswerString. It marks the level whose key matches the saved answer and
 * hands each level to an abstract setup method. It then sets the question text and, if an answer
 * exists, calls updateAnswerViews with that answer's index.
 */
package app.renrario.adapters.daily.viewholders

import androidx.viewbinding.ViewBinding

import app.renrario.extensions.getString
import app.renrario.listeners.OnCardAction
import app.renrario.model.QuestionAnswer
import app.renrario.model.daily.DailyQuestionnaireModel

abstract class BaseFourLevelsQuestionnaireViewHolder<B : ViewBinding>(
  binding: B,
  onCardAction: OnCardAction?
) : DailyQuestionnaireViewHolder<B>(binding, onCardAction) {


  override fun bind(item: Pair<DailyQuestionnaireModel, QuestionAnswer?>) {
    // Levels are positions 0 to 3 in this list, so the question needs at least four entries.
    // Otherwise getAnswerString throws IndexOutOfBoundsException.
    with(item.first.question.answers.entries.toList()) {
      setupOneLevelAnswerView(
        noneAnswerText(this),
        isSelectedForLevel(0, item.first, item.second),
        item.first,
        onCardAction
      )
      setupTwoLevelAnswerView(
        getAnswerString(1, this),
        isSelectedForLevel(1, item.first, item.second),
        item.first,
        onCardAction
      )
      setupThreeLevelAnswerView(
        getAnswerString(2, this),
        isSelectedForLevel(2, item.first, item.second),
        item.first,
        onCardAction
      )
      setupFourLevelAnswerView(
        getAnswerString(3, this),
        isSelectedForLevel(3, item.first, item.second),
        item.first,
        onCardAction
      )
    }
    questionTextView.text = getString(item.first.question.question)
    // If the saved value is not one of the keys, indexOf yields -1 and that is what
    // updateAnswerViews receives.
    item.second?.answerValue?.let {
      updateAnswerViews(
        item.first.question.answers.keys.toList().indexOf(it)
      )
    }
  }


  abstract fun setupOneLevelAnswerView(
    answerText: String,
    isSelected: Boolean,
    questionnaire: DailyQuestionnaireModel,
    onCardAction: OnCardAction?
  )

  abstract fun setupTwoLevelAnswerView(
    answerText: String,
    isSelected: Boolean,
    questionnaire: DailyQuestionnaireModel,
    onCardAction: OnCardAction?
  )

  abstract fun setupThreeLevelAnswerView(
    answerText: String,
    isSelected: Boolean,
    questionnaire: DailyQuestionnaireModel,
    onCardAction: OnCardAction?
  )

  abstract fun setupFourLevelAnswerView(
    answerText: String,
    isSelected: Boolean,
    questionnaire: DailyQuestionnaireModel,
    onCardAction: OnCardAction?
  )

  abstract fun updateAnswerViews(selectedAnswerIndex: Int)

  abstract fun noneAnswerText(answers: List<Map.Entry<Int, Int>>): String


  private fun isSelectedForLevel(
    level: Int,
    model: DailyQuestionnaireModel,
    answer: QuestionAnswer?
  ): Boolean {
    // With keys [1, 2, 4, 8] and answerValue 4, index is 2, so only level 2 is selected. With no
    // answer or no value, every level is false.
    return answer?.answerValue?.let {
      val index = model.question.answers.keys.toList().indexOf(it)
      level == index
    } ?: false
  }

  protected fun getAnswerString(index: Int, answers: List<Map.Entry<Int, Int>>): String {
    // The entry's value, not its key, is passed to getString to produce the label.
    return getString(answers[index].value)
  }
}
