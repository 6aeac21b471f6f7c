package app.renrario.pdf

import android.app.Application
import app.renrario.constants.questionnaire.questions.daily.HeadacheQuestion
import app.renrario.constants.questionnaire.questions.daily.MedicationUseQuestionV2
import app.renrario.model.QuestionnaireType
import app.renrario.model.UserQuestionnaireFeedback
import app.renrario.persistence.AnalyticsSharedPreferences
import app.renrario.persistence.LanguageSharedPreferences
import app.renrario.persistence.QuestionnaireSharedPreferences
import app.renrario.persistence.UserFeaturesSharedPreferences
import app.renrario.questionnaire.ServerSession
import app.renrario.questionnaire.fakeOf
import app.renrario.questionnaire.noAnalytics
import app.renrario.repositories.DailyQuestionnaireAvailabilityRepository
import app.renrario.repositories.QuestionnaireRepository
import app.renrario.repositories.SpecialCodeRepositoryImpl
import app.renrario.uimodels.QuestionnaireAnswer
import app.renrario.utils.language.LanguageRepository
import app.renrario.viewmodels.DailyQuestionnaireViewModel
import app.renrario.viewmodels.DiaryViewModel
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
import org.threeten.bp.YearMonth
import org.threeten.bp.format.TextStyle
import java.util.Locale

/** Jobs H5 (the month's table view) and H6 (export and share the diary), against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DiaryExportJobsTest {
    private val context get() = RuntimeEnvironment.getApplication()

    /** Signed in with the user [features] the server gave, and today's diary entry saved: a moderate headache, a triptan that helped. */
    private fun ServerSession.diaryWithTodaysEntry(features: String): DiaryViewModel {
        UserFeaturesSharedPreferences().enabledUserFeatures = features
        val questionnaires = QuestionnaireRepository(QuestionnaireSharedPreferences(), userRepository, QuestionnaireType.DAILY, fakeOf())
        DailyQuestionnaireViewModel(null, null, questionnaires, noAnalytics).apply {
            sendStartSessionEvent(LocalDate.now())
            saveAnswer(UserQuestionnaireFeedback(HeadacheQuestion.ID, QuestionnaireAnswer.QuestionnaireEnumAnswer(2, 0, 0)))
            // The triptan's bit (2), and the same bit 16 places up: it relieved the headache.
            saveAnswer(UserQuestionnaireFeedback(MedicationUseQuestionV2.ID, QuestionnaireAnswer.QuestionnaireEnumAnswer(2 + (2 shl 16), 0, 0)))
            reportAnswers()
        }
        // The app reports the day's start and its answers as two events, each on its own thread: both reach the server.
        awaitUntil { !runBlocking { DailyQuestionnaireAvailabilityRepository().isDailyAvailable(LocalDate.now().atStartOfDay()) } &&
            server.events("ann@example.com").any { it.asJsonObject["type"].asString == "createStartDailyEvent" } }
        return DiaryViewModel(LanguageRepository(context, fakeOf(), LanguageSharedPreferences()), DailyQuestionnaireAvailabilityRepository(),
            noAnalytics, AnalyticsSharedPreferences(), userRepository, SpecialCodeRepositoryImpl(fakeOf(), UserFeaturesSharedPreferences()),
            questionnaires)
    }

    private fun ServerSession.sharedFile(diary: DiaryViewModel): Pair<java.io.File, Boolean> {
        diary.shareDiary(context)
        awaitUntil { diary.diaryPdfCreatedData.value != null }
        return diary.diaryPdfCreatedData.value!!
    }

    @Test
    fun exportIsAPdfPageForTheMonthWithTheUsersName() = ServerSession().use { session ->
        val (file, isPdf) = session.sharedFile(session.diaryWithTodaysEntry(""))
        assertTrue(isPdf)
        val pdf = file.readText(Charsets.ISO_8859_1)
        assertTrue(pdf.startsWith("%PDF"))
        assertTrue(pdf.contains("/Count 1"))
        val texts = Regex("Td \\((.*)\\) Tj").findAll(pdf).map { it.groupValues[1] }.toList()
        assertEquals("Ann Lee | ${LocalDate.now().month.getDisplayName(TextStyle.FULL, Locale.getDefault())} ${LocalDate.now().year}", texts[0])
        // The page counts today's moderate headache among the migraine days and the moderate to severe ones.
        assertEquals(listOf("1", "1"), listOf(texts[1], texts[3]))
        // The table: a column for each day of the month, then the rows, each its title, the day marks and its total.
        assertEquals((1..LocalDate.now().lengthOfMonth()).map { "%02d".format(it) }, texts.filter { Regex("\\d\\d").matches(it) })
        assertEquals(listOf("Headache", ":\\(", "1"), texts.subList(texts.indexOf("Headache"), texts.indexOf("Headache") + 3))
        assertEquals(listOf("Acute treatment 1", "Tr", "Acute treatment 1 efficacy", ":\\)"),
            texts.subList(texts.indexOf("Acute treatment 1"), texts.indexOf("Acute treatment 1") + 4))
        // The treatments legend: the triptan's mark and name, 1 effective case, 100 %, 1 in all.
        assertEquals(listOf("Tr", "Triptan", "1", "100%", "1"), texts.subList(texts.indexOf("Triptan") - 1, texts.indexOf("Triptan") + 4))
    }

    @Test
    fun nameIsLeftOutWhenTheFeatureSaysSo() = ServerSession().use { session ->
        val pdf = session.sharedFile(session.diaryWithTodaysEntry("enable_pdf_name:false")).first.readText(Charsets.ISO_8859_1)
        assertTrue(pdf.contains("/Count 1"))
        assertFalse(pdf.contains("Ann Lee"))
    }

    @Test
    fun hartfordUsersGetAJpg() = ServerSession().use { session ->
        val (file, isPdf) = session.sharedFile(session.diaryWithTodaysEntry("hartford56abc"))
        assertFalse(isPdf)
        assertTrue(file.name.endsWith(".jpg"))
        // A JPEG starts with the bytes FF D8.
        assertEquals(listOf(0xFF, 0xD8), file.readBytes().take(2).map { it.toInt() and 0xFF })
    }

    @Test
    fun tableViewShowsTheSelectedMonthAsAPreviewPdf() = ServerSession().use { session ->
        val diary = session.diaryWithTodaysEntry("")
        diary.selectedMonth = YearMonth.now()
        diary.changeDiaryViewMode(context)
        session.awaitUntil { diary.diaryPreviewPdfCreatedLiveData.value != null }
        assertTrue(diary.diaryPreviewPdfCreatedLiveData.value!!.readText(Charsets.ISO_8859_1).contains("/Count 1"))
    }

    @Test
    fun tableViewWithoutAMonthReportsItsFailure() = ServerSession().use { session ->
        val diary = session.diaryWithTodaysEntry("")
        diary.showDiaryTabularSummary(context)
        session.awaitUntil { diary.diaryTabularShowFailedLiveData.value != null }
    }
}
