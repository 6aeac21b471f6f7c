/*
 * Lists daily questionnaire cards, each paired with its saved answer if any, and picks a card
 * layout per question. getItemViewType turns the question type or answer count into a code,
 * onCreateViewHolder inflates the binding and holder for that code, and onBindViewHolder passes
 * the whole pair to the holder's bind. Every holder shares the one onCardAction.
 */
package app.renrario.adapters.daily

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.renrario.adapters.daily.viewholders.DailyMultipleChoiceViewHolder
import app.renrario.adapters.daily.viewholders.DailyQuestionnaireViewHolder
import app.renrario.adapters.daily.viewholders.DailyThreeOptionsViewHolder
import app.renrario.adapters.daily.viewholders.DailyTwoOptionsViewHolder
import app.renrario.adapters.daily.viewholders.FourLevelsQuestionnaireViewHolder
import app.renrario.adapters.daily.viewholders.FourVerticalAnswersQuestionnaireViewHolder
import app.renrario.databinding.CardDailyFourLevelsBinding
import app.renrario.databinding.CardDailyFourTextualBinding
import app.renrario.databinding.CardDailyMultipleChoiceBinding
import app.renrario.databinding.CardDailyThreeTextualBinding
import app.renrario.databinding.CardDailyTwoTextualBinding
import app.renrario.listeners.OnCardAction
import app.renrario.model.QuestionAnswer
import app.renrario.model.daily.DailyQuestionnaireModel
import app.renrario.model.daily.DailyQuestionnaireType

open class DailyQuestionnaireAdapter(
    var questionnaire: List<Pair<DailyQuestionnaireModel, QuestionAnswer?>>,
    internal val onCardAction: OnCardAction
) : RecyclerView.Adapter<DailyQuestionnaireViewHolder<*>>() {

    override fun onBindViewHolder(holder: DailyQuestionnaireViewHolder<*>, position: Int) {
        // The holder gets both the question model and its saved answer, which may be null.
        val questionnaire = questionnaire[position]
        holder.bind(questionnaire)
    }

    override fun getItemCount() = questionnaire.size

    override fun getItemViewType(position: Int): Int {
        val questionnaire = questionnaire[position]
        // Codes here must match the cases in onCreateViewHolder. Both multiple-choice kinds share
        // code 5; other types go by answer count, e.g. three answers give 1 and a three-option
        // textual card.
        return when (questionnaire.first.type) {
            DailyQuestionnaireType.Multi -> 5
            is DailyQuestionnaireType.MultiWithAddition -> 5
            else -> when (questionnaire.first.question.answers.size) {
                4 -> 8
                3 -> 1
                2 -> 6
                else -> 0
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DailyQuestionnaireViewHolder<*> {
        val inflater = LayoutInflater.from(parent.context)
        // Each code inflates its own card binding; a code without a case ends in
        // IllegalArgumentException naming the code.
        return when (viewType) {
            3 -> {
                val binding = CardDailyFourTextualBinding.inflate(inflater, parent, false)
                FourVerticalAnswersQuestionnaireViewHolder(binding, onCardAction)
            }
            1 -> {
                val binding = CardDailyThreeTextualBinding.inflate(inflater, parent, false)
                DailyThreeOptionsViewHolder(binding, onCardAction)
            }
            8 -> {
                val binding = CardDailyFourLevelsBinding.inflate(inflater, parent, false)
                FourLevelsQuestionnaireViewHolder(binding, onCardAction)
            }
            5 -> {
                val binding = CardDailyMultipleChoiceBinding.inflate(inflater, parent, false)
                DailyMultipleChoiceViewHolder(binding, onCardAction)
            }
            6 -> {
                val binding = CardDailyTwoTextualBinding.inflate(inflater, parent, false)
                DailyTwoOptionsViewHolder(binding, onCardAction)
            }
            else -> {
                throw IllegalArgumentException("Invalid type of data $viewType")
            }
        }
    }

}
