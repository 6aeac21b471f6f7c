package app.renrario.analytics

import android.app.Application
import app.renrario.model.DiaryTreatmentSession
import app.renrario.model.MyAnalyticsDataModel
import app.renrario.model.QuestionnairesData
import app.renrario.model.TreatmentData
import app.renrario.questionnaire.cachedUser
import app.renrario.questionnaire.fakeOf
import app.renrario.questionnaire.setUpApp
import app.renrario.questionnaire.startKoinWithUser
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.threeten.bp.ZonedDateTime
import type.SessionTypeEnum

/** The aggregation rules of my analytics, on treatments as the diary loads them. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AnalyticsRulesTest {
    private lateinit var end: ZonedDateTime

    @Before
    fun setUp() {
        setUpApp()
        // The medication answers read the signed-in user's country.
        startKoinWithUser(fakeOf("getCachedUser" to cachedUser(null)))
        end = ZonedDateTime.now()
    }

    private fun treatment(daysAgo: Long, durationSeconds: Int, averageIntensity: Int): DiaryTreatmentSession {
        val data = TreatmentData("t$daysAgo", end.minusDays(daysAgo), SessionTypeEnum.DEVICE, "", averageIntensity, durationSeconds)
        return DiaryTreatmentSession(data, QuestionnairesData(data, emptyMap()))
    }

    @Test
    fun noSessionsGiveNoAnalytics() {
        assertNull(MyAnalyticsDataModel.fromSessions(emptyList(), end, Locale.US))
    }

    @Test
    fun treatmentsAreCountedPerThirtyDaysAndRatedByDurationAndIntensity() {
        val data = MyAnalyticsDataModel.fromSessions(listOf(treatment(10, 2700, 20), treatment(5, 1200, 10)), end, Locale.US)!!
        assertEquals(2, data.treatmentsWithNerivio)
        assertEquals(10, data.totalDays)
        // Two treatments in ten days make six in thirty.
        assertEquals(6, data.treatmentsPerMonth)
        // One of the two ran the whole 45 minutes, one was at an intensity of 18 or more.
        assertEquals(50, data.treatmentWithAllDurationPercentage)
        assertEquals(50, data.intensityInSuggestedRangePercentage)
        // Treatments without answers add no headache days.
        assertEquals(0, data.headacheDaysPerMonth)
    }
}
