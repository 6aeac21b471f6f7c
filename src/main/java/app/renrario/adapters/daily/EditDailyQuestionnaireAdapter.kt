/*
 * Shows each questionnaire item, paired with its saved answer if any, as an editable card whose
 * layout depends on the question. getItemViewType picks a view type from the question type and
 * answer count. onCreateViewHolder inflates the matching binding and gives every holder the shared
 * onCardAction. onBindViewHolder binds the pair, then enables or disables the card through the
 * isPrerequisiteMet callback. Item count and every lookup read the public mutable questionnaire
 * list, so it must match what the RecyclerView was last told about.
 */
package app.renrario.adapters.daily

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import app.renrario.adapters.daily.viewholders.DailyQuestionnaireViewHolder
import app.renrario.adapters.daily.viewholders.EditDailyMultipleChoiceViewHolder
import app.renrario.adapters.daily.viewholders.EditDailyThreeOptionsViewHolder
import app.renrario.adapters.daily.viewholders.EditDailyTwoOptionsViewHolder
import app.renrario.adapters.daily.viewholders.EditFourLevelsQuestionnaireViewHolder
import app.renrario.adapters.daily.viewholders.EditFourVerticalAnswersQuestionnaireViewHolder
import app.renrario.databinding.ItemEditDailyFourAnswersBinding
import app.renrario.databinding.ItemEditDailyFourLevelsBinding
import app.renrario.databinding.ItemEditDailyMultipleChoiceBinding
import app.renrario.databinding.ItemEditDailyThreeAnswersBinding
import app.renrario.databinding.ItemEditDailyTwoAnswersBinding
import app.renrario.listeners.OnCardAction
import app.renrario.model.QuestionAnswer
import app.renrario.model.daily.DailyQuestionnaireModel
import app.renrario.model.daily.DailyQuestionnaireType

class EditDailyQuestionnaireAdapter(
    var questionnaire: MutableList<Pair<DailyQuestionnaireModel, QuestionAnswer?>>,
    internal val onCardAction: OnCardAction,
    val isPrerequisiteMet: (DailyQuestionnaireModel) -> Boolean
) :
    RecyclerView.Adapter<DailyQuestionnaireViewHolder<*>>() {

    override fun onBindViewHolder(holder: DailyQuestionnaireViewHolder<*>, position: Int) {
        // The callback's result for this row's model is passed to setEnabled as is, and it is
        // applied after bind has filled the card.
        val isDisabled = (isPrerequisiteMet(questionnaire[position].first))
        holder.bind(questionnaire[position])
        holder.setEnabled(isDisabled)
    }

    override fun getItemCount(): Int {
        return questionnaire.size
    }

    // View types: 0 two answers, 1 three answers, 3 four vertical answers, 5 multiple choice, 8 four levels
    override fun getItemViewType(position: Int): Int {
        // The type check comes before the answer count. A Multi question with 4 answers gives 5,
        // not 8. A non-multi question with 4 answers gives 8. One with 1 or 5 answers falls back
        // to 0, the two-answer layout. Multi is compared by equality, while MultiWithAddition is
        // matched with `is` because it carries a question.
        with(questionnaire[position]) {
            return when {
                first.type == DailyQuestionnaireType.Multi || first.type is DailyQuestionnaireType.MultiWithAddition -> 5
                else -> when (first.question.answers.size) {
                    2 -> 0
                    3 -> 1
                    4 -> 8
                    else -> 0
                }
            }
        }

    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): DailyQuestionnaireViewHolder<*> {
        // Bindings are inflated with attachToParent false because RecyclerView attaches item views
        // itself.
        val layoutInflater = LayoutInflater.from(parent.context)
        // Each branch must match a value returned by getItemViewType. Any other value throws
        // IllegalArgumentException.
        return when (viewType) {
            0 -> {
                EditDailyTwoOptionsViewHolder(
                    ItemEditDailyTwoAnswersBinding.inflate(
                        layoutInflater,
                        parent,
                        false
                    ), onCardAction
                )
            }
            1 -> {
                EditDailyThreeOptionsViewHolder(
                    ItemEditDailyThreeAnswersBinding.inflate(
                        layoutInflater,
                        parent,
                        false
                    ), onCardAction
                )
            }
            3 -> {
                EditFourVerticalAnswersQuestionnaireViewHolder(
                    ItemEditDailyFourAnswersBinding.inflate(
                        layoutInflater,
                        parent,
                        false
                    ), onCardAction
                )
            }
            8 -> {
                EditFourLevelsQuestionnaireViewHolder(
                    ItemEditDailyFourLevelsBinding.inflate(
                        layoutInflater,
                        parent,
                        false
                    ), onCardAction
                )
            }
            5 -> {
                EditDailyMultipleChoiceViewHolder(
                    ItemEditDailyMultipleChoiceBinding.inflate(
                        layoutInflater,
                        parent,

                        false
                    ),
                    onCardAction
                )
            }

            else -> throw IllegalArgumentException("Invalid type of data $viewType")
        }
    }
}
