/*
 * Tracks which questionnaire cards have left the screen, reports each one once through the
 * subclass's reportEvent, and signals when the last card is gone. notifyCardDisappeared records
 * the position in answeredPositionsSet, so a repeat call for the same position does nothing. On a
 * first call it emits an empty result to the analytics repository and, when no feedback is given,
 * builds one from the card's id and null.
 */
package app.renrario.viewmodels

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import app.renrario.livedata.SingleLiveEvent
import app.renrario.logs.LogCategory
import app.renrario.logs.logD
import app.renrario.model.UserQuestionnaireFeedback
import app.renrario.repositories.MyAnalyticsRepository
import app.renrario.repositories.QuestionnaireRepository
import app.renrario.uimodels.UIQuestionnaire
import app.renrario.utils.Result
import org.koin.standalone.KoinComponent

abstract class QuestionnaireViewModel(protected val questionnaireRepository: QuestionnaireRepository,
                             private val myAnalyticsRepository: MyAnalyticsRepository) : ViewModel(),
                             DefaultLifecycleObserver, KoinComponent {

    /**
     * Re-read from the repository on every access, so each index and size check in
     * notifyCardDisappeared queries it again.
     */
    val questionnaire: List<UIQuestionnaire>
        get() = questionnaireRepository.getQuestionnaire()

    val answeredPositionsSet = mutableSetOf<Int>()

    private val lastCardDisappearedSingleLiveEvent = SingleLiveEvent<Unit>()
    val lastCardDisappearedLiveData: LiveData<Unit>
        get() = lastCardDisappearedSingleLiveEvent


    open fun notifyCardDisappeared(position: Int,
                              userQuestionnaireFeedback: UserQuestionnaireFeedback?) {
        logD(LogCategory.UI, "QuestionnaireViewModel notifyCardDisappeared position: $position userQuestionnaireFeedback: $userQuestionnaireFeedback")
        if (answeredPositionsSet.contains(position).not()) {
            answeredPositionsSet.add(position)
            myAnalyticsRepository.emit(Result.Empty())
            val uqf = userQuestionnaireFeedback ?: UserQuestionnaireFeedback(
                questionnaire[position].id, null
            )
            reportEvent(uqf)
            // With 5 cards, only position 4 posts the event, and the set check above lets it fire
            // at most once.
            if (position == questionnaire.size - 1) {
                lastCardDisappearedSingleLiveEvent.postValue(Unit)
            }
        }
    }


    abstract fun reportEvent(userQuestionnaireFeedback: UserQuestionnaireFeedback?)

}
