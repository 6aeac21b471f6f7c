/*
 * Shows one stored question and its answer as a row in a RecyclerView; bind copies both strings
 * into the row's two text views and keeps no other state.
 */
package app.renrario.adapters.viewholders

import androidx.recyclerview.widget.RecyclerView

import app.renrario.databinding.ItemDiaryEventInfoQuestionAnswerBinding
import app.renrario.model.QuestionAnswer

class EpisodeQuestionsAndAnswersViewHolder(
    private val itemBinding: ItemDiaryEventInfoQuestionAnswerBinding
) : RecyclerView.ViewHolder(itemBinding.root) {

    fun bind(questionAnswer: QuestionAnswer) {
        itemBinding.tvQuestion.text = questionAnswer.question
        itemBinding.tvAnswer.text = questionAnswer.answer
    }
}
