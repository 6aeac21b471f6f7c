/*
 * Robolectric tests on the daily `QuestionnaireRepository` and `DailyQuestionnaireViewModel`.
 * `repository` sets up the app and Koin with a fake user of a given gender, and `ids` lists the
 * question ids of a daily entry for a given monthly offer and start time. The tests cover which
 * questions depend on gender, the offer and the entry's day, how repeated answers keep only the
 * latest, and how a stored multiple-choice answer reads back as option names.
 */
package app.renrario.diary

import android.app.Application
import app.renrario.R
import app.renrario.constants.questionnaire.questions.daily.MenstruatingQuestion
import app.renrario.constants.questionnaire.questions.daily.ProdromeQuestion
import app.renrario.constants.questionnaire.questions.monthly.MonthlyMedicationUseQuestion
import app.renrario.extensions.getString
import app.renrario.model.QuestionnaireType
import app.renrario.model.UserQuestionnaireFeedback
import app.renrario.persistence.QuestionnaireSharedPreferences
import app.renrario.questionnaire.cachedUser
import app.renrario.questionnaire.fakeOf
import app.renrario.questionnaire.noAnalytics
import app.renrario.questionnaire.setUpApp
import app.renrario.questionnaire.startKoinWithUser
import app.renrario.repositories.QuestionnaireRepository
import app.renrario.repositories.UserRepository
import app.renrario.uimodels.QuestionnaireAnswer
import app.renrario.viewmodels.DailyQuestionnaireViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.threeten.bp.LocalDateTime

/** Which questions a daily diary entry asks, and how its answers are kept and read back. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DailyEntryRulesTest {

    /**
     * The fake's `getCachedUser` returns a user of the given gender; the same fake is registered
     * through `startKoinWithUser` and handed to the repository.
     */
    private fun repository(gender: String?): QuestionnaireRepository {
        setUpApp()
        val user: UserRepository = fakeOf("getCachedUser" to cachedUser(gender))
        startKoinWithUser(user)
        return QuestionnaireRepository(QuestionnaireSharedPreferences(), user, QuestionnaireType.DAILY, fakeOf())
    }

    private fun ids(repository: QuestionnaireRepository, monthly: List<Int>?, start: LocalDateTime?) =
        repository.getDailyQuestionnaire(emptyMap(), monthly, start).map { it.questionId }

    @Test
    fun menstruationIsAskedOnlyOfWomenOrUndisclosed() {
        // Female and undisclosed come from the app's own sign-up strings, while "Male" is a
        // literal.
        assertTrue(MenstruatingQuestion.ID in ids(repository(getString(R.string.sign_up_gender_female)), null, null))
        assertTrue(MenstruatingQuestion.ID in ids(repository(getString(R.string.sign_up_gender_unknown)), null, null))
        assertFalse(MenstruatingQuestion.ID in ids(repository("Male"), null, null))
    }

    @Test
    fun monthlyQuestionIsAddedOnlyWhenOfferedAndTheEntryIsForToday() {
        val repository = repository("Male")
        val offered = listOf(MonthlyMedicationUseQuestion.ID)
        assertTrue(MonthlyMedicationUseQuestion.ID in ids(repository, offered, LocalDateTime.now()))
        // Yesterday's start drops the monthly question even though it is offered.
        assertFalse(MonthlyMedicationUseQuestion.ID in ids(repository, offered, LocalDateTime.now().minusDays(1)))
        assertFalse(MonthlyMedicationUseQuestion.ID in ids(repository, emptyList(), LocalDateTime.now()))
        // A failed fetch of the offered questions (null) adds none.
        assertFalse(MonthlyMedicationUseQuestion.ID in ids(repository, null, LocalDateTime.now()))
    }

    @Test
    fun latestAnswerPerQuestionIsKeptAndReadBack() {
        val viewModel = DailyQuestionnaireViewModel(null, null, repository("Male"), noAnalytics)
        val prodrome = viewModel.getQuestionnaire().first { it.questionId == ProdromeQuestion.ID }
        assertNull(viewModel.getQuestionAnswer(ProdromeQuestion.ID))
        // Before any answer the two reads differ: `getQuestionAnswer` gives null while `getAnswer`
        // gives 0.
        assertEquals(0, viewModel.getAnswer(prodrome))

        viewModel.saveAnswer(UserQuestionnaireFeedback(ProdromeQuestion.ID, QuestionnaireAnswer.QuestionnaireEnumAnswer(1, 0, 0)))
        viewModel.saveAnswer(UserQuestionnaireFeedback(ProdromeQuestion.ID, QuestionnaireAnswer.QuestionnaireEnumAnswer(3, 0, 0)))
        // Saving null leaves the stored answer as it is, so the later 3 is still read back.
        viewModel.saveAnswer(null)
        assertEquals(3, viewModel.getAnswer(prodrome))
        // The stored answer is the enum value as text, "3".
        assertEquals("3", viewModel.getQuestionAnswer(ProdromeQuestion.ID)!!.answer)
    }

    @Test
    fun multipleChoiceAnswerReadsAsItsOptionNames() {
        // Called only to set up the app and Koin; the returned repository is unused.
        repository("Male")
        val prodrome = ProdromeQuestion().dailyQuestionModel
        // "3" reads as two option names joined by ", " in this order, "0" reads as the None text,
        // and an empty string gives no answers at all.
        assertEquals("${getString(R.string.difficulty_concentrating)}, ${getString(R.string.fatigue)}",
            prodrome.getAnswers("3").single().answer)
        assertEquals(getString(R.string.none), prodrome.getAnswers("0").single().answer)
        assertTrue(prodrome.getAnswers("").isEmpty())
    }
}
