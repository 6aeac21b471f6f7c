package app.renrario.adapters.viewholders

import android.widget.Button
import android.widget.RadioGroup
import android.widget.TextView
import app.renrario.databinding.ItemTreatmentTwoVerticalAnswersQuestionnaireBinding
import app.renrario.listeners.OnCardAction

/**
 * Points the base QuestionnaireViewHolder's view accessors at this layout's binding. Every
 * accessor reads itemBinding, so the layout must define all five views.
 */
class TwoVerticalAnswersQuestionnaireViewHolder(
    private val itemBinding: ItemTreatmentTwoVerticalAnswersQuestionnaireBinding,
    onCardAction: OnCardAction,
    cardsTotal: Int,
) : QuestionnaireViewHolder<ItemTreatmentTwoVerticalAnswersQuestionnaireBinding>(
    itemBinding,
    onCardAction,
    cardsTotal,
) {
    override fun getQuestionTextView(): TextView =
        itemBinding.tvQuestion

    override fun getRadioGroup(): RadioGroup =
        itemBinding.radioGroup

    override fun getCardNumberView(): TextView =
        itemBinding.tvCardNumber

    override fun getTotalCardsView(): TextView =
        itemBinding.tvTotalCards

    override fun getNextButton(): Button =
        itemBinding.btnNext
}
