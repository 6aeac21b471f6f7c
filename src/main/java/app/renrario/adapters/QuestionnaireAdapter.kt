/*
 * Shows a list of questionnaire cards, each a pair of a UIQuestionnaire and its answer, which may
 * be null. getItemViewType maps each questionnaire subtype to an integer view type.
 * onCreateViewHolder turns that type back into a layout binding and a matching view holder.
 * onBindViewHolder then fills the holder and sets up its next button. Every holder gets the shared
 * OnCardAction and the list size as it stands when the holder is created, so holders made before
 * the list changes keep the old size.
 */
package app.renrario.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import app.renrario.adapters.viewholders.FiveTextualAnswersQuestionnaireViewHolder
import app.renrario.adapters.viewholders.FourNumericAnswersQuestionnaireViewHolder
import app.renrario.adapters.viewholders.FourTextualAnswersQuestionnaireViewHolder
import app.renrario.adapters.viewholders.MultipleChoiceAnswersQuestionnaireViewHolder
import app.renrario.adapters.viewholders.NineTextualAnswersQuestionnaireViewHolder
import app.renrario.adapters.viewholders.NoAnswersQuestionnaireViewHolder
import app.renrario.adapters.viewholders.QuestionnaireViewHolder
import app.renrario.adapters.viewholders.SevenTextualAnswersQuestionnaireViewHolder
import app.renrario.adapters.viewholders.TenTextualAnswersQuestionnaireViewHolder
import app.renrario.adapters.viewholders.ThreeNumericAnswersQuestionnaireViewHolder
import app.renrario.adapters.viewholders.ThreeTextualAnswersQuestionnaireViewHolder
import app.renrario.adapters.viewholders.TwoAnswersQuestionnaireViewHolder
import app.renrario.adapters.viewholders.TwoVerticalAnswersQuestionnaireViewHolder
import app.renrario.databinding.DialogFragmentNoPainRecommendationBinding
import app.renrario.databinding.ItemTreatmentFiveTextualAnswersQuestionnaireBinding
import app.renrario.databinding.ItemTreatmentFourNumericAnswersQuestionnaireBinding
import app.renrario.databinding.ItemTreatmentFourTextualAnswersQuestionnaireBinding
import app.renrario.databinding.ItemTreatmentMultipleChoiceQuestionnaireBinding
import app.renrario.databinding.ItemTreatmentNineTextualAnswersQuestionnaireBinding
import app.renrario.databinding.ItemTreatmentSevenTextualAnswersQuestionnaireBinding
import app.renrario.databinding.ItemTreatmentTenTextualAnswersQuestionnaireBinding
import app.renrario.databinding.ItemTreatmentThreeAnswersQuestionnaireBinding
import app.renrario.databinding.ItemTreatmentThreeNumericAnswersQuestionnaireBinding
import app.renrario.databinding.ItemTreatmentTwoAnswersQuestionnaireBinding
import app.renrario.databinding.ItemTreatmentTwoVerticalAnswersQuestionnaireBinding
import app.renrario.listeners.OnCardAction
import app.renrario.model.QuestionAnswer
import app.renrario.uimodels.UIQuestionnaire

/**
 * View type ids returned by getItemViewType and matched in onCreateViewHolder. RecyclerView keeps
 * a separate recycling pool per id, so the values must stay distinct, and a new id needs a branch
 * in both methods.
 */
const val TREATMENT_TWO_HORIZONTAL_ANSWERS_QUESTIONNAIRE = 0
const val TREATMENT_TEXTUAL_THREE_ANSWERS_QUESTIONNAIRE = 1
const val TREATMENT_NUMERIC_FOUR_ANSWERS_QUESTIONNAIRE = 2
const val TREATMENT_TEXTUAL_FOUR_ANSWERS_QUESTIONNAIRE = 3
const val TREATMENT_NUMERIC_THREE_ANSWERS_QUESTIONNAIRE = 4
const val TREATMENT_MULTIPLE_CHOICE_QUESTIONNAIRE = 5
const val TREATMENT_TWO_VERTICAL_ANSWERS_QUESTIONNAIRE = 6
const val TREATMENT_NUMERIC_FIVE_ANSWERS_QUESTIONNAIRE = 7
const val TREATMENT_LEVELS_FOUR_ANSWERS_QUESTIONNAIRE = 8
const val TREATMENT_NUMERIC_NINE_ANSWERS_QUESTIONNAIRE = 9
const val TREATMENT_TEXTUAL_SEVEN_ANSWERS_QUESTIONNAIRE = 10
const val TREATMENT_TEN_TEXTUAL_ANSWERS_QUESTIONNAIRE = 11
/**
 * Sits outside the 0 to 11 run; only its distinctness from the other ids matters to the adapter.
 */
const val TREATMENT_NO_ANSWERS_QUESTIONNAIRE = 50

/**
 * The questionnaire list is a public var, but nothing in this class calls a notify method, so
 * assigning a new list does not refresh the views by itself.
 */
open class QuestionnaireAdapter(
    var questionnaire: List<Pair<UIQuestionnaire, QuestionAnswer?>>,
    private val onCardAction: OnCardAction,
    ) :
    RecyclerView.Adapter<QuestionnaireViewHolder<*>>() {

    override fun getItemViewType(position: Int): Int {
        // The when is used as an expression and has no else branch, so it compiles only while
        // every UIQuestionnaire subtype has a branch here. Adding a subtype forces a new branch.
        // FourLevelsAnswersQuestionnaire gets its own id (8) yet is drawn by the same holder as
        // the four textual type.
        return when (questionnaire[position].first) {
            is UIQuestionnaire.NoAnswersQuestionnaire -> TREATMENT_NO_ANSWERS_QUESTIONNAIRE
            is UIQuestionnaire.TwoAnswersQuestionnaire -> TREATMENT_TWO_HORIZONTAL_ANSWERS_QUESTIONNAIRE
            is UIQuestionnaire.ThreeTextualAnswersQuestionnaire -> TREATMENT_TEXTUAL_THREE_ANSWERS_QUESTIONNAIRE
            is UIQuestionnaire.ThreeNumericAnswersQuestionnaire -> TREATMENT_NUMERIC_THREE_ANSWERS_QUESTIONNAIRE
            is UIQuestionnaire.FourNumericAnswersQuestionnaire -> TREATMENT_NUMERIC_FOUR_ANSWERS_QUESTIONNAIRE
            is UIQuestionnaire.FourTextualAnswersQuestionnaire -> TREATMENT_TEXTUAL_FOUR_ANSWERS_QUESTIONNAIRE
            is UIQuestionnaire.MultipleChoiceAnswersQuestionnaire -> TREATMENT_MULTIPLE_CHOICE_QUESTIONNAIRE
            is UIQuestionnaire.TwoVerticalAnswersQuestionnaire -> TREATMENT_TWO_VERTICAL_ANSWERS_QUESTIONNAIRE
            is UIQuestionnaire.FiveTextualAnswersQuestionnaire -> TREATMENT_NUMERIC_FIVE_ANSWERS_QUESTIONNAIRE
            is UIQuestionnaire.NineTextualAnswersQuestionnaire -> TREATMENT_NUMERIC_NINE_ANSWERS_QUESTIONNAIRE
            is UIQuestionnaire.FourLevelsAnswersQuestionnaire -> TREATMENT_LEVELS_FOUR_ANSWERS_QUESTIONNAIRE
            is UIQuestionnaire.SevenTextualAnswersQuestionnaire -> TREATMENT_TEXTUAL_SEVEN_ANSWERS_QUESTIONNAIRE
            is UIQuestionnaire.TenTextualAnswersQuestionnaire -> TREATMENT_TEN_TEXTUAL_ANSWERS_QUESTIONNAIRE
        }
    }

    /**
     * One card per pair, so an empty list shows no cards.
     */
    override fun getItemCount() = questionnaire.size

    /**
     * Each branch inflates with attachToParent set to false, because RecyclerView attaches the
     * item view itself. Each branch also reads questionnaire.size at the moment the holder is
     * created.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): QuestionnaireViewHolder<*> {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            TREATMENT_TWO_HORIZONTAL_ANSWERS_QUESTIONNAIRE -> TwoAnswersQuestionnaireViewHolder(
                ItemTreatmentTwoAnswersQuestionnaireBinding.inflate(inflater, parent, false),
                onCardAction,
                questionnaire.size
            )
            TREATMENT_TWO_VERTICAL_ANSWERS_QUESTIONNAIRE -> TwoVerticalAnswersQuestionnaireViewHolder(
                ItemTreatmentTwoVerticalAnswersQuestionnaireBinding.inflate(inflater, parent, false),
                onCardAction,
                questionnaire.size
            )
            TREATMENT_TEXTUAL_THREE_ANSWERS_QUESTIONNAIRE -> ThreeTextualAnswersQuestionnaireViewHolder(
                ItemTreatmentThreeAnswersQuestionnaireBinding.inflate(inflater, parent, false),
                onCardAction,
                questionnaire.size
            )
            // Ids 3 and 8 build the same FourTextualAnswersQuestionnaireViewHolder and layout, but
            // RecyclerView recycles them in separate pools.
            TREATMENT_TEXTUAL_FOUR_ANSWERS_QUESTIONNAIRE, TREATMENT_LEVELS_FOUR_ANSWERS_QUESTIONNAIRE -> FourTextualAnswersQuestionnaireViewHolder(
                ItemTreatmentFourTextualAnswersQuestionnaireBinding.inflate(inflater, parent, false),
                onCardAction,
                questionnaire.size

            )
            TREATMENT_NUMERIC_FOUR_ANSWERS_QUESTIONNAIRE -> FourNumericAnswersQuestionnaireViewHolder(
                ItemTreatmentFourNumericAnswersQuestionnaireBinding.inflate(inflater, parent, false),
                onCardAction,
                questionnaire.size
            )
            TREATMENT_NUMERIC_FIVE_ANSWERS_QUESTIONNAIRE -> FiveTextualAnswersQuestionnaireViewHolder(
                ItemTreatmentFiveTextualAnswersQuestionnaireBinding.inflate(inflater, parent, false),
                onCardAction,
                questionnaire.size
            )
            TREATMENT_TEXTUAL_SEVEN_ANSWERS_QUESTIONNAIRE -> SevenTextualAnswersQuestionnaireViewHolder(
                ItemTreatmentSevenTextualAnswersQuestionnaireBinding.inflate(
                    inflater,
                    parent,
                    false
                ),
                onCardAction,
                questionnaire.size
            )
            TREATMENT_NUMERIC_NINE_ANSWERS_QUESTIONNAIRE -> NineTextualAnswersQuestionnaireViewHolder(
                ItemTreatmentNineTextualAnswersQuestionnaireBinding.inflate(
                    inflater,
                    parent,
                    false
                ),
                onCardAction,
                questionnaire.size
            )
            TREATMENT_TEN_TEXTUAL_ANSWERS_QUESTIONNAIRE -> TenTextualAnswersQuestionnaireViewHolder(
                ItemTreatmentTenTextualAnswersQuestionnaireBinding.inflate(
                    inflater,
                    parent,
                    false
                ),
                onCardAction,
                questionnaire.size
            )
            TREATMENT_NUMERIC_THREE_ANSWERS_QUESTIONNAIRE -> ThreeNumericAnswersQuestionnaireViewHolder(
                ItemTreatmentThreeNumericAnswersQuestionnaireBinding.inflate(inflater, parent, false),
                onCardAction,
                questionnaire.size
            )
            TREATMENT_MULTIPLE_CHOICE_QUESTIONNAIRE -> MultipleChoiceAnswersQuestionnaireViewHolder(
                ItemTreatmentMultipleChoiceQuestionnaireBinding.inflate(
                    inflater,
                    parent,
                    false
                ),
                onCardAction,
                questionnaire.size
            )
            // The no-answers card reuses the binding of a dialog fragment layout rather than an
            // item layout.
            TREATMENT_NO_ANSWERS_QUESTIONNAIRE -> NoAnswersQuestionnaireViewHolder(
                DialogFragmentNoPainRecommendationBinding.inflate(
                    inflater,
                    parent,
                    false
                ),
                onCardAction,
                questionnaire.size
            )
            else -> throw IllegalArgumentException("Invalid type of data $viewType")
        }
    }

    /**
     * bind receives a 1-based number while setupNextButton receives the 0-based position. With
     * five cards, position 4 is bound as number 5, equal to the size the holder was given, and
     * setupNextButton sees 4.
     */
    override fun onBindViewHolder(holder: QuestionnaireViewHolder<*>, position: Int) {
        holder.bind(position+1,questionnaire[position])
        holder.setupNextButton(questionnaire[position].first,position)
    }


}
