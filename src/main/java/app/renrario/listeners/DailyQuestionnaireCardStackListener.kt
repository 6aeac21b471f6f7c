package app.renrario.listeners

import android.view.View
import app.renrario.logs.LogCategory
import app.renrario.logs.logD
import app.renrario.model.UserQuestionnaireFeedback
import app.renrario.model.daily.DailyQuestionnaireModel
import com.yuyakaido.android.cardstackview.CardStackListener
import com.yuyakaido.android.cardstackview.CardStackView
import com.yuyakaido.android.cardstackview.Direction

/**
 * Joins the daily questionnaire cards and their stack: passes each answer on as it is picked,
 * swipes to the next card on request and reports each card that leaves the stack, with the answer
 * picked on it if any.
 */
class DailyQuestionnaireCardStackListener(
    private val onDisappearAction: (position: Int, feedback: UserQuestionnaireFeedback?) -> Unit,
    private val onOptionSelectedAction: (answer: UserQuestionnaireFeedback) -> Unit
) : CardStackListener, OnCardAction {

    private var cardStackView: CardStackView? = null
    private var dailyQuestionnaire: List<DailyQuestionnaireModel> = emptyList()

    /** The latest answer given on each card, keyed by card position. */
    private val answers = mutableMapOf<Int, UserQuestionnaireFeedback>()

    /** True from the start of a swipe until the card has gone or come back. */
    var isAnimating = false
        private set

    fun setCardStackView(cardStackView: CardStackView) {
        this.cardStackView = cardStackView
    }

    fun setDailyQuestionnaire(dailyQuestionnaire: List<DailyQuestionnaireModel>) {
        this.dailyQuestionnaire = dailyQuestionnaire
    }

    override fun onAnswered(userQuestionnaireFeedback: UserQuestionnaireFeedback, index: Int) {
        answers[index] = userQuestionnaireFeedback
        onOptionSelectedAction(userQuestionnaireFeedback)
    }

    /** Swipes the top card away; questionId and position name the card that comes next. */
    fun onNext(questionId: Int, position: Int) {
        logD(LogCategory.UI, "Next to question $questionId, card $position of ${dailyQuestionnaire.size}")
        isAnimating = true
        cardStackView?.swipe()
    }

    override fun onCardDisappeared(view: View?, position: Int) {
        onDisappearAction(position, answers[position])
    }

    override fun onCardDragging(direction: Direction?, ratio: Float) {
        isAnimating = true
    }

    override fun onCardSwiped(direction: Direction?) {
        isAnimating = false
    }

    override fun onCardRewound() {}

    override fun onCardCanceled() {
        isAnimating = false
    }

    override fun onCardAppeared(view: View?, position: Int) {
        isAnimating = false
    }
}
