package app.renrario.diary

import android.app.Application
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.renrario.R
import app.renrario.aws.events.AppSyncUpdateUserFeedbackEvent
import app.renrario.aws.queries.AppSyncExtendedQuestionnaireDataQueryV2
import app.renrario.constants.questionnaire.questions.baseline.BaselineHeadacheLevelQuestion
import app.renrario.constants.questionnaire.questions.daily.HeadacheQuestion
import app.renrario.constants.questionnaire.questions.daily.MenstruatingQuestion
import app.renrario.extensions.getString
import app.renrario.fragments.dialogs.DiaryEventInfoDialogFragment
import app.renrario.fragments.dialogs.DiaryEventInfoDialogFragmentArgs
import app.renrario.model.DiaryDay
import app.renrario.model.DiaryMonth
import app.renrario.model.QuestionnaireMetadata
import app.renrario.model.QuestionnaireType
import app.renrario.model.QuestionnairesData
import app.renrario.model.TreatmentData
import app.renrario.model.UserQuestionnaireFeedback
import app.renrario.persistence.QuestionnaireSharedPreferences
import app.renrario.questionnaire.ServerSession
import app.renrario.questionnaire.answerAll
import app.renrario.questionnaire.fakeOf
import app.renrario.questionnaire.noAnalytics
import app.renrario.repositories.DailyQuestionnaireAvailabilityRepository
import app.renrario.repositories.QuestionnaireRepository
import app.renrario.repositories.generateTreatmentID
import app.renrario.uimodels.QuestionnaireAnswer
import app.renrario.uimodels.UiDiaryEventModel
import app.renrario.viewmodels.DailyQuestionnaireViewModel
import app.renrario.viewmodels.NoSessionQuestionnaireViewModel
import app.renrario.views.diary.DiaryView
import com.amazonaws.amplify.generated.graphql.CreateStartSessionEventMutation
import java.time.Instant
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import org.threeten.bp.LocalDate
import org.threeten.bp.YearMonth
import type.CreateStartSessionEventInput
import type.SessionTypeEnum

/** Jobs H1 to H4 against the server stand-in: a daily entry, its day in the month, its details and an edit. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DiaryJobsTest {

    private fun ServerSession.dailyEntry() = DailyQuestionnaireViewModel(null, null,
        QuestionnaireRepository(QuestionnaireSharedPreferences(), userRepository, QuestionnaireType.DAILY, fakeOf()), noAnalytics)

    private fun headache(level: Int) = UserQuestionnaireFeedback(HeadacheQuestion.ID, QuestionnaireAnswer.QuestionnaireEnumAnswer(level, 0, 0))

    private fun available(day: LocalDate) = runBlocking { DailyQuestionnaireAvailabilityRepository().isDailyAvailable(day.atStartOfDay()) }

    /** The month of [day] as the diary calendar loads it. */
    private fun ServerSession.monthOf(day: LocalDate): DiaryMonth {
        val month = DiaryMonth(YearMonth.from(day))
        month.getMonthData(true)
        awaitUntil { month.diaryMonthDataProgressLiveData.value == false && month.diaryMonthDataLiveData.value != null }
        return month
    }

    /** The treatments of [day] as the diary's day view shows them. */
    private fun ServerSession.treatmentsOf(day: LocalDate): List<TreatmentData> {
        val month = monthOf(day)
        val diaryDay = DiaryDay(day, month)
        diaryDay.getData()
        awaitUntil { diaryDay.diaryDayDataLiveData.value != null }
        return diaryDay.diaryDayDataLiveData.value!!
    }

    /** The diary's view (calendar, the day's events, the "+" and its error box) on a themed activity, as DiaryFragment shows it. */
    private fun diaryView(): DiaryView {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).also { it.get().setTheme(R.style.AppTheme) }.setup().get()
        return DiaryView(activity).also { activity.setContentView(it) }
    }

    /** A treatment of today with its questionnaires of [types] answered (each card's first answer), as their screens send them; its stored answers. */
    private fun ServerSession.treatmentAnswered(vararg types: QuestionnaireType): QuestionnairesData {
        val treatmentId = generateTreatmentID()
        send(client.mutate(CreateStartSessionEventMutation.builder().input(CreateStartSessionEventInput.builder()
            .timestamp(Instant.now().toString()).treatmentId(treatmentId).deviceId("AA")
            .isTreatmentRunning(true).sessionType(SessionTypeEnum.DEVICE).intensity(10).build()).build()))
        types.forEach { type ->
            val repository = QuestionnaireRepository(QuestionnaireSharedPreferences().apply { clear() }, userRepository, type, fakeOf())
            NoSessionQuestionnaireViewModel(repository, noAnalytics, QuestionnaireMetadata("AA", treatmentId, type)).answerAll()
        }
        var data: QuestionnairesData? = null
        awaitUntil {
            data = runBlocking { AppSyncExtendedQuestionnaireDataQueryV2(treatmentsOf(LocalDate.now()).single()).runQuery().data }
            data!!.questionnaires.size == types.size
        }
        return data!!
    }

    private fun ServerSession.headacheAnswerOf(treatment: TreatmentData): String? = runBlocking {
        AppSyncExtendedQuestionnaireDataQueryV2(treatment).runQuery().data
    }.questionnaires[QuestionnaireType.DAILY]?.firstOrNull { it.questionId == HeadacheQuestion.ID }?.answer

    @Test
    fun dailyEntryIsSavedAndASecondOneTheSameDayIsRefused() = ServerSession().use { session ->
        val today = LocalDate.now()
        // A treatment's answered questionnaires are no daily entry.
        session.treatmentAnswered(QuestionnaireType.BASELINE, QuestionnaireType.H2)
        assertTrue(available(today))
        session.dailyEntry().apply {
            sendStartSessionEvent(today)
            saveAnswer(headache(2))
            reportAnswers()
        }
        session.awaitUntil { !available(today) }
        assertTrue(available(today.minusDays(1)))
        // The phone knows no location: the day's start event leaves its coordinates out, not the text "null".
        val start = session.server.events("ann@example.com").map { it.asJsonObject }.last { it["type"].asString == "createStartDailyEvent" }
        assertFalse(listOf("latitude", "longitude").any { start[it]?.isJsonPrimitive == true })
        // A second "+" today shows the diary's error box, which says why.
        val error = diaryView().findViewById<ViewGroup>(R.id.dailyError)
        assertEquals(getString(R.string.daily_already_filled), (error.getChildAt(0) as TextView).text.toString())
    }

    @Test
    fun dailyEntryShowsOnItsDayWithItsAnswersAndAnEditChangesThem() = ServerSession().use { session ->
        val today = LocalDate.now()
        session.dailyEntry().apply {
            sendStartSessionEvent(today)
            saveAnswer(headache(2))
            reportAnswers()
        }
        session.awaitUntil { !available(today) }
        // The start event and the answers are sent apart; the calendar lists the entry once its start has arrived.
        var day = emptyList<TreatmentData>()
        session.awaitUntil { day = session.treatmentsOf(today); day.isNotEmpty() }
        val entry = day.single()
        assertEquals(SessionTypeEnum.DAILY, entry.sessionType)
        // The day's events as the diary lists them: one row, which leads to the details and the edit.
        val events = diaryView().apply { setEvents(day.map { UiDiaryEventModel.fromTreatmentData(it) }) }
            .findViewById<RecyclerView>(R.id.diary_events_recycler)
        session.awaitUntil { ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS); events.childCount == 1 }
        // Its details, as the diary opens them for a tapped row: the entry's header over its questions and answers.
        val data = runBlocking { AppSyncExtendedQuestionnaireDataQueryV2(entry).runQuery().data }
        val details = DiaryEventInfoDialogFragment().apply { arguments = DiaryEventInfoDialogFragmentArgs(data).toBundle() }
        details.show((events.context as AppCompatActivity).supportFragmentManager, null)
        session.awaitUntil { ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS); details.dialog?.findViewById<RecyclerView>(R.id.rvQuestionsAndAnswers)?.childCount ?: 0 > 0 }
        assertEquals(getString(R.string.daily_questionnaire), details.dialog!!.findViewById<TextView>(R.id.tvEventInfoTitle).text.toString())
        assertEquals(emptyList<TreatmentData>(), session.treatmentsOf(today.minusDays(1)))
        var before: String? = null
        session.awaitUntil { before = session.headacheAnswerOf(entry); !before.isNullOrEmpty() }

        session.dailyEntry().updateAnswer(entry.treatmentID!!, headache(3))
        session.awaitUntil { session.headacheAnswerOf(entry).let { !it.isNullOrEmpty() && it != before } }
    }

    @Test
    fun anEntryMadeLaterForAPastDayTakesThatDayWithItsMenstruationMark() = ServerSession().use { session ->
        val today = LocalDate.now()
        val pastDay = today.minusDays(6)
        fun enter(day: LocalDate, menstruating: Int) = session.dailyEntry().apply {
            sendStartSessionEvent(day)
            saveAnswer(UserQuestionnaireFeedback(MenstruatingQuestion.ID, QuestionnaireAnswer.QuestionnaireEnumAnswer(menstruating, 0, 0)))
            reportAnswers()
        }
        enter(pastDay, 1)
        // Its answers count on the day the entry is for: a second entry for that day is refused, today's stays open.
        session.awaitUntil { !available(pastDay) }
        assertTrue(available(today))
        // Today's "No" leaves the past day's "Yes" marked.
        enter(today, 0)
        session.awaitUntil { !available(today) }
        assertEquals(listOf(pastDay), session.monthOf(pastDay).diaryMonthDataLiveData.value!!.dailyPositiveMenstruationAnswered)
    }

    @Test
    fun aTreatmentsDetailsShowItsTwoHourAnswersOnTheSecondPage() = ServerSession().use { session ->
        val data = session.treatmentAnswered(QuestionnaireType.BASELINE, QuestionnaireType.H2)
        // Its details, as the diary opens them for a tapped row; the pager turned to its second page.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).also { it.get().setTheme(R.style.AppTheme) }.setup().get()
        val details = DiaryEventInfoDialogFragment().apply { arguments = DiaryEventInfoDialogFragmentArgs(data).toBundle() }
        details.show(activity.supportFragmentManager, null)
        ShadowLooper.idleMainLooper()
        val pager = details.dialog!!.findViewById<ViewPager>(R.id.diary_event_info_pager)
        pager.currentItem = 1
        val answers = data.questionnaires.getValue(QuestionnaireType.H2).distinctBy { it.questionId }
        fun page() = (0 until pager.childCount).map { pager.getChildAt(it) }.sortedBy { it.left }[pager.currentItem]
        fun rows() = page().findViewById<RecyclerView>(R.id.rvQuestionsAndAnswers)
        session.awaitUntil { ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS); rows().childCount > 0 }
        assertEquals(getString(R.string.diary_episode_title_2h), page().findViewById<TextView>(R.id.tvEventInfoTitle).text.toString())
        assertEquals(answers.size, rows().adapter!!.itemCount)
    }

    @Test
    fun aTreatmentsRowShowsThePainLevelOfItsEditedBaselineAnswer() = ServerSession().use { session ->
        val treatmentId = generateTreatmentID()
        session.send(session.client.mutate(CreateStartSessionEventMutation.builder().input(CreateStartSessionEventInput.builder()
            .timestamp(Instant.now().toString()).treatmentId(treatmentId).deviceId("AA")
            .isTreatmentRunning(true).sessionType(SessionTypeEnum.DEVICE).intensity(10).build()).build()))
        // The baseline's pain level edited to moderate (2), as the edit screen sends it.
        AppSyncUpdateUserFeedbackEvent(BaselineHeadacheLevelQuestion.ID, "2", treatmentId, QuestionnaireType.BASELINE.type).reportEvent()
        val moderate = getString(R.string.treatment_questionnaire_level_moderate_answer)
        session.awaitUntil { session.treatmentsOf(LocalDate.now()).singleOrNull()?.painLevel == moderate }
    }
}
