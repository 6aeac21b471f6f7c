/*
 * Shows a fixed list of question and answer entries in a RecyclerView. Each row inflates its own
 * binding in onCreateViewHolder, and the view holder's bind call fills that row.
 */
package app.renrario.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.renrario.adapters.viewholders.EpisodeQuestionsAndAnswersViewHolder
import app.renrario.databinding.ItemDiaryEventInfoQuestionAnswerBinding
import app.renrario.model.QuestionAnswer

class EpisodeQuestionsAndAnswersAdapter(
    private val questionsAndAnswers: List<QuestionAnswer>
) : RecyclerView.Adapter<EpisodeQuestionsAndAnswersViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EpisodeQuestionsAndAnswersViewHolder {
        val binding = ItemDiaryEventInfoQuestionAnswerBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return EpisodeQuestionsAndAnswersViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return questionsAndAnswers.size
    }

    /**
     * The adapter never changes the list, so position stays within questionsAndAnswers unless the
     * caller changes the list behind it.
     */
    override fun onBindViewHolder(holder: EpisodeQuestionsAndAnswersViewHolder, position: Int) {
        holder.bind(questionsAndAnswers[position])
    }
}
