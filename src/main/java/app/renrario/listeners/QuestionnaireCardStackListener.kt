package app.renrario.listeners

import android.view.View
import app.renrario.adapters.QuestionnaireAdapter
import app.renrario.model.UserQuestionnaireFeedback
import app.renrario.uimodels.Questionnaire
import app.renrario.uimodels.UIQuestionnaire
import com.yuyakaido.android.cardstackview.CardStackListener
import com.yuyakaido.android.cardstackview.CardStackView
import com.yuyakaido.android.cardstackview.Direction

/**
 * Joins the questionnaire cards and their stack: keeps the answer given on each card, swipes the
 * top card on Next, and reports each card that leaves the stack with its answer, or with no answer
 * when it was skipped.
 */
class QuestionnaireCardStackListener(
    private val onCardDisappeared: (position: Int, userQuestionnaireFeedback: UserQuestionnaireFeedback) -> Unit
) : CardStackListener, OnCardAction {

    var cardStackView: CardStackView? = null
    var questionnaire: List<UIQuestionnaire>? = null

    /** The latest answer given on each card, keyed by card position. */
    var answers: MutableMap<Int, UserQuestionnaireFeedback> = mutableMapOf()

    // Named apart from the property setters on the JVM, where they would share a signature.
    @JvmName("attachCardStackView")
    fun setCardStackView(cardStackView: CardStackView) {
        this.cardStackView = cardStackView
    }

    @JvmName("attachQuestionnaire")
    fun setQuestionnaire(questionnaire: List<UIQuestionnaire>?) {
        this.questionnaire = questionnaire
    }

    override fun onAnswered(userQuestionnaireFeedback: UserQuestionnaireFeedback, index: Int) {
        answers[index] = userQuestionnaireFeedback
    }

    override fun onNext(questionnaire: Questionnaire, position: Int) {
        cardStackView?.swipe()
    }

    override fun onCardDisappeared(view: View?, position: Int) {
        // The stack's own cards first: a screen may swap them (the no-pain recommendation) in the adapter alone.
        val card = (cardStackView?.adapter as? QuestionnaireAdapter)?.questionnaire?.getOrNull(position)?.first
            ?: questionnaire?.getOrNull(position)
        val feedback = answers[position] ?: card?.let { UserQuestionnaireFeedback(it.id) } ?: return
        onCardDisappeared(position, feedback)
    }

    override fun onCardDragging(direction: Direction?, ratio: Float) {}

    override fun onCardSwiped(direction: Direction?) {}

    override fun onCardRewound() {}

    override fun onCardCanceled() {}

    override fun onCardAppeared(view: View?, position: Int) {}
}
