/*
 * Checks the rules behind the questionnaire cards locally, with no server: which card list the
 * repository serves, how long a questionnaire is offered, how QuestionnaireViewModel reports
 * disappearing cards, and how multiple-choice answers are stored as bit masks. setUp runs setUpApp
 * before every test, so the app context, ThreeTen and Realm are ready. Repositories are built on
 * cleared preferences, with proxies that return null for every method in place of their other
 * dependencies.
 */
package app.renrario.questionnaire

import android.app.Application
import android.os.Looper
import app.renrario.R
import app.renrario.constants.questionnaire.QUESTIONNAIRE_BASELINE
import app.renrario.constants.questionnaire.QUESTIONNAIRE_BASELINE_NO_PAIN
import app.renrario.constants.questionnaire.questions.daily.ProdromeQuestion
import app.renrario.model.QuestionnaireType
import app.renrario.model.UserQuestionnaireFeedback
import app.renrario.model.isBaselineNoPainAnswer
import app.renrario.persistence.QuestionnaireSharedPreferences
import app.renrario.repositories.QuestionnaireRepository
import app.renrario.uimodels.QuestionnaireAnswer
import app.renrario.uimodels.UIQuestionnaire
import app.renrario.viewmodels.QuestionnaireViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The rules the questionnaire cards rest on: which cards show, how answers are read and reported. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class QuestionnaireRulesTest {

    @Before
    fun setUp() {
        setUpApp()
    }

    /**
     * Clears stored questionnaire state first; both fakeOf() proxies answer null to every method.
     */
    private fun repository(type: QuestionnaireType) =
        QuestionnaireRepository(QuestionnaireSharedPreferences().apply { clear() }, fakeOf(), type, fakeOf())

    @Test
    fun noPainAnswerSwitchesToTheRecommendationCard() {
        val repository = repository(QuestionnaireType.BASELINE)
        // A new BASELINE repository serves the plain baseline list.
        assertEquals(QUESTIONNAIRE_BASELINE, repository.getQuestionnaire())

        // The no-pain option is found by its string resource rather than its position; mild is
        // simply the second option.
        val noPain = QUESTIONNAIRE_BASELINE[0].answers.first { it.answerRepresentation == R.string.treatment_questionnaire_level_no_pain_answer }
        val mild = QUESTIONNAIRE_BASELINE[0].answers[1]
        // True only for card position 0 with the no-pain answer in a BASELINE questionnaire: a
        // mild answer or the H2 type gives false.
        assertTrue(isBaselineNoPainAnswer(0, UserQuestionnaireFeedback(12, noPain), QuestionnaireType.BASELINE))
        assertFalse(isBaselineNoPainAnswer(0, UserQuestionnaireFeedback(12, mild), QuestionnaireType.BASELINE))
        assertFalse(isBaselineNoPainAnswer(0, UserQuestionnaireFeedback(12, noPain), QuestionnaireType.H2))

        // The flag alone leaves the served list unchanged; only reset() switches to the no-pain
        // list, whose second card has no answers.
        repository.setShowNoPainRecommendation(true)
        // The list is kept until reset, as the treatment screen does on a no-pain answer.
        assertEquals(QUESTIONNAIRE_BASELINE, repository.getQuestionnaire())
        repository.reset()
        assertEquals(QUESTIONNAIRE_BASELINE_NO_PAIN, repository.getQuestionnaire())
        assertTrue(repository.getQuestionnaire()[1] is UIQuestionnaire.NoAnswersQuestionnaire)
    }

    @Test
    fun questionnaireIsOfferedForFiveMinutesAndUntilItEnds() {
        val repository = repository(QuestionnaireType.BASELINE)
        // 299 is still inside the five-minute offer, 300 is not; once endQuestionnaire runs, even
        // 10 gives false.
        assertTrue(repository.shouldStartQuestionnaire(299))
        assertFalse(repository.shouldStartQuestionnaire(300))
        repository.endQuestionnaire()
        assertTrue(repository.isQuestionnaireEnded())
        assertFalse(repository.shouldStartQuestionnaire(10))
    }

    @Test
    fun eachCardIsReportedOnceAndASkippedCardWithoutAnswer() {
        val reported = mutableListOf<UserQuestionnaireFeedback?>()
        // reportEvent is overridden to record each report instead of sending it, so the test can
        // count the reports.
        val viewModel = object : QuestionnaireViewModel(repository(QuestionnaireType.H24), noAnalytics) {
            override fun reportEvent(userQuestionnaireFeedback: UserQuestionnaireFeedback?) {
                reported += userQuestionnaireFeedback
            }
        }
        var ended = false
        // observeForever needs no lifecycle owner; the flag flips when the last card's
        // disappearance is signalled.
        viewModel.lastCardDisappearedLiveData.observeForever { ended = true }
        val cards = viewModel.questionnaire
        val answer = UserQuestionnaireFeedback(cards[0].id, cards[0].answers[1])

        // Card 0 disappearing twice is reported once, and card 1 with no answer is reported as its
        // ID with a null answer.
        viewModel.notifyCardDisappeared(0, answer)
        viewModel.notifyCardDisappeared(0, answer)
        viewModel.notifyCardDisappeared(1, null)
        assertEquals(listOf(answer, UserQuestionnaireFeedback(cards[1].id, null)), reported)
        // Two of the cards gone is not yet the end.
        assertFalse(ended)

        (2 until cards.size).forEach { viewModel.notifyCardDisappeared(it, null) }
        // With every position gone, there is exactly one report per card.
        assertEquals(cards.size, reported.size)
        // The end flag is only set once the main looper runs, so the last-card signal is delivered
        // through it.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(ended)
    }

    @Test
    fun multipleChoiceAnswerIsABitMaskOfItsOptions() {
        // Two options with non-zero values and the one option with value 0 are taken from the
        // prodrome question.
        val question = ProdromeQuestion().questionModel as UIQuestionnaire.MultipleChoiceAnswersQuestionnaire
        val options = question.answers.map { it as QuestionnaireAnswer.QuestionnaireEnumAnswer }
        val (first, second) = options.filter { it.value != 0 }
        val none = options.first { it.value == 0 }

        // Options with bits 1 and 2, for example, would be stored as "3" and read back as both.
        assertEquals(listOf(first.answerRepresentation, second.answerRepresentation),
            question.getAnswersFromAnswer((first.value or second.value).toString()))
        // "None" (0) stands only on its own; an empty or unreadable answer picks nothing.
        assertEquals(listOf(none.answerRepresentation), question.getAnswersFromAnswer("0"))
        assertEquals(emptyList<Int>(), question.getAnswersFromAnswer(""))
        assertEquals(emptyList<Int>(), question.getAnswersFromAnswer("x"))
    }
}
