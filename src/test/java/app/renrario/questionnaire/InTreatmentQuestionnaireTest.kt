package app.renrario.questionnaire

import android.app.Application
import android.content.pm.PackageManager
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.NavHostFragment
import app.renrario.R
import app.renrario.aws.queries.AppSyncGetDiaryRangeDataQueryWrapper
import app.renrario.ble.BleConnectivityStatus
import app.renrario.ble.ConnectToDeviceInitiator
import app.renrario.model.DeviceState
import app.renrario.model.DiaryRangeData
import app.renrario.model.QuestionnaireType
import app.renrario.treatment.SignedInPhone
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import org.threeten.bp.LocalDate
import org.threeten.bp.ZoneOffset

/** Job G1: the pain questionnaire cards on the connected treatment screen, answered while the simulated device treats. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class InTreatmentQuestionnaireTest {

    /** Waits as [SignedInPhone.awaitUntil] does, letting the screen's animations run meanwhile. */
    private fun SignedInPhone.animateUntil(seconds: Int = 30, done: () -> Boolean) =
        awaitUntil(seconds) { ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS); done() }

    /** The questionnaires answered for today's treatments, as the diary reads them from the server. */
    private fun answeredToday(): Set<QuestionnaireType> = runBlocking {
        val today = LocalDate.now().atStartOfDay(ZoneOffset.UTC)
        (AppSyncGetDiaryRangeDataQueryWrapper(today, today.plusDays(1)).runQuery().data as DiaryRangeData)
            .treatments.orEmpty().values.flatten().flatMap { answeredFor(it.treatmentID!!) }.toSet()
    }

    @Test
    fun noPainAnswerOnTheCardsReachesTheServerAndShowsTheRecommendation() = SignedInPhone().use { phone ->
        // A phone with Bluetooth LE, which the treatment screen checks on resume.
        shadowOf(phone.app.packageManager).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true)
        phone.viewModel.connectToDevice(ConnectToDeviceInitiator.Auto)
        phone.awaitUntil { phone.viewModel.connectStatusLiveData.value is BleConnectivityStatus.Configured }

        // The connected treatment screen, as TreatmentFragment shows it for a configured device.
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(R.style.AppTheme)
        val activity = controller.setup().get()
        val host = NavHostFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).commitNow()
        host.navController.graph = host.navController.navInflater.inflate(R.navigation.nav_treatment)
            .apply { setStartDestination(R.id.treatmentDeviceConnected) }
        phone.animateUntil { activity.findViewById<View>(R.id.imgCapsule) != null }
        activity.findViewById<View>(R.id.imgCapsule).performClick()
        phone.animateUntil { phone.viewModel.deviceStateLiveData.value == DeviceState.Treatment }

        // The cards (headache level first) come 15 s into the treatment.
        val cards = activity.findViewById<View>(R.id.cardStackView)
        fun question() = cards.findViewById<TextView>(R.id.tvQuestion)?.text?.toString()
        assertFalse(cards.isShown)
        phone.animateUntil(40) { cards.isShown }
        assertEquals(activity.getString(R.string.treatment_questionnaire_headache_level), question())
        assertEquals(emptySet<QuestionnaireType>(), answeredToday())
        cards.findViewById<View>(R.id.radioButtonFirst).performClick() // "no pain"
        cards.findViewById<View>(R.id.btnNext).performClick()

        phone.animateUntil { question() == activity.getString(R.string.baseline_no_pain_card_text) }
        phone.awaitUntil { answeredToday() == setOf(QuestionnaireType.BASELINE) }
    }
}
