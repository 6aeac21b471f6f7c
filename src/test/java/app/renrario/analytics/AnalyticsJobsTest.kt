package app.renrario.analytics

import android.app.Application
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.navigation.NavGraph
import androidx.navigation.NavGraphNavigator
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.NavHostFragment
import app.renrario.fragments.main.MyAnalyticsFragment
import org.koin.dsl.module.module
import org.koin.standalone.StandAloneContext
import org.robolectric.Robolectric
import app.renrario.R
import app.renrario.constants.questionnaire.questions.daily.HeadacheQuestion
import app.renrario.extensions.getString
import app.renrario.model.MyAnalyticsDataModel
import app.renrario.model.QuestionnaireType
import app.renrario.model.UserQuestionnaireFeedback
import app.renrario.persistence.AnalyticsSharedPreferences
import app.renrario.persistence.LanguageSharedPreferences
import app.renrario.persistence.QuestionnaireSharedPreferences
import app.renrario.questionnaire.ServerSession
import app.renrario.questionnaire.fakeOf
import app.renrario.questionnaire.noAnalytics
import app.renrario.repositories.MyAnalyticsRepositoryImpl
import app.renrario.repositories.QuestionnaireRepository
import app.renrario.uimodels.QuestionnaireAnswer
import app.renrario.utils.DiarySessionFetcher
import app.renrario.utils.Result
import app.renrario.utils.language.LanguageRepository
import app.renrario.viewmodels.DailyQuestionnaireViewModel
import app.renrario.viewmodels.MyAnalyticsViewModel
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.threeten.bp.LocalDate
import org.threeten.bp.ZoneId

/** Jobs I1 (my analytics from what the server holds) and I2 (share them as a PDF), against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AnalyticsJobsTest {

    /** A daily diary entry with headache [level] (0 none .. 3 severe), as the diary's daily form sends it. */
    private fun ServerSession.dailyEntry(day: LocalDate, level: Int) {
        DailyQuestionnaireViewModel(null, null,
            QuestionnaireRepository(QuestionnaireSharedPreferences(), userRepository, QuestionnaireType.DAILY, fakeOf()), noAnalytics).apply {
            sendStartSessionEvent(day)
            saveAnswer(UserQuestionnaireFeedback(HeadacheQuestion.ID, QuestionnaireAnswer.QuestionnaireEnumAnswer(level, 0, 0)))
            reportAnswers()
        }
        // The app sends the entry's events side by side: wait until the server holds the entry with its answer.
        val zone = ZoneId.systemDefault()
        awaitUntil {
            DiarySessionFetcher(day.atStartOfDay(zone), day.plusDays(1).atStartOfDay(zone), true).fetch().subscribeOn(Schedulers.io()).blockingGet()
                .any { it.dailyHeadacheSeverity() != getString(R.string.not_reported) }
        }
    }

    private fun ServerSession.analyticsViewModel(): MyAnalyticsViewModel {
        val languageRepository = LanguageRepository(RuntimeEnvironment.getApplication(), fakeOf(), LanguageSharedPreferences())
        val repository = MyAnalyticsRepositoryImpl(AnalyticsSharedPreferences(), userRepository, languageRepository)
        return MyAnalyticsViewModel(languageRepository, userRepository, repository, AnalyticsSharedPreferences())
    }

    /** The analytics screen's view model as the app builds it, after its first load. */
    private fun ServerSession.analytics() = analyticsViewModel().apply {
        syncData(false)
        awaitUntil { analyticsDataDownloadedLiveData.value != null }
    }

    /** The Analytics tab's screen, in a navigation host as the main screen holds it, with its view model from Koin. */
    private fun ServerSession.analyticsScreen(): View {
        val viewModel = analyticsViewModel()
        StandAloneContext.koinContext.let { it.instanceRegistry.load(module { single { viewModel } }(it).definitions) }
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).also { it.get().setTheme(R.style.AppTheme) }.setup().get()
        val host = NavHostFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).commitNow()
        val navigators = host.navController.navigatorProvider
        host.navController.graph = NavGraph(navigators.getNavigator(NavGraphNavigator::class.java)).apply {
            addDestination(FragmentNavigator.Destination(navigators.getNavigator(FragmentNavigator::class.java))
                .setClassName(MyAnalyticsFragment::class.java.name).also { it.id = R.id.content })
            setStartDestination(R.id.content)
        }
        host.childFragmentManager.executePendingTransactions()
        val screen = host.childFragmentManager.fragments.single().requireView()
        awaitUntil { screen.findViewById<View>(R.id.content).isVisible }
        return screen
    }

    @Test
    fun analyticsCountTheHeadacheDaysOfTheDiary() = ServerSession().use { session ->
        val today = LocalDate.now()
        session.dailyEntry(today.minusDays(2), 2)
        session.dailyEntry(today.minusDays(1), 0)
        session.dailyEntry(today, 3)

        val viewModel = session.analytics()
        val data = (viewModel.analyticsDataDownloadedLiveData.value as Result.Success<MyAnalyticsDataModel?>).data!!
        assertEquals(2, data.headacheDaysTotal)
        assertEquals(0, data.treatmentsWithNerivio)
        assertEquals(today.minusDays(2), data.startDate.toLocalDate())
        // The month chart counts the headache days of each month: the three entries' months hold two.
        assertEquals(2, data.headacheAndTreatments.sumOf { it.reportedHeadachesDaysCount })
        // One entry each of moderate, none and severe: thirds, filled up to 100.
        assertEquals(mapOf("Moderate" to 34, "Severe" to 33, "None" to 33), data.painLevelPercentages.filterValues { it > 0 })
    }

    @Test
    fun analyticsScreenShowsTheTotalsOfTheDiary() = ServerSession().use { session ->
        session.dailyEntry(LocalDate.now().minusDays(1), 3)
        session.dailyEntry(LocalDate.now(), 2)
        val screen = session.analyticsScreen()
        // Two headache days in all, over the two days since the first entry 30 in thirty; no device treatments.
        assertEquals("2", screen.findViewById<TextView>(R.id.tvTotalAttack).text.toString())
        assertEquals("30", screen.findViewById<TextView>(R.id.tvAttackPerMonth).text.toString())
        assertEquals("0", screen.findViewById<TextView>(R.id.tvTreatWithNerivio).text.toString())
        assertFalse(screen.findViewById<View>(R.id.group_empty).isVisible)
    }

    @Test
    fun withNoDiaryTheScreenGetsItsEmptyState() = ServerSession().use { session ->
        assertTrue(session.analytics().analyticsDataDownloadedLiveData.value is Result.Empty)
    }

    @Test
    fun sharedAnalyticsAreAFourPagePdfWithTheUsersNameAndNumbers() = ServerSession().use { session ->
        session.dailyEntry(LocalDate.now(), 2)
        val viewModel = session.analytics()

        runBlocking { viewModel.initShare(RuntimeEnvironment.getApplication()) }
        session.awaitUntil { viewModel.pdfCreatedLiveData.value != null }
        val pdf = viewModel.pdfCreatedLiveData.value!!.readText(Charsets.ISO_8859_1)
        assertTrue(pdf.startsWith("%PDF"))
        assertTrue(pdf.contains("/Count 4"))
        assertTrue(pdf.contains("(ANN LEE)"))
        // Page 1's totals: one headache day in the one day since the entry makes 30 in thirty.
        assertTrue(pdf.contains("Td (30) Tj"))
    }
}
