/*
 * Exercises the preventive-treatment reminder flow with a Koin module built here. The view model's
 * events store the chosen time and mode in UserRemindersSharedPreferences and schedule an alarm
 * clock through AlarmManager; the fired alarm then posts a notification. Each test starts the app
 * with that module, allows exact alarms and reports Wi-Fi, because a change made offline is
 * refused. Expected trigger times come from getNextDayTimeScheduleReminder on the stored settings,
 * so the tests check agreement with that helper, not a fixed clock time.
 */
package app.renrario.reminders

import android.app.AlarmManager
import android.app.Application
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import app.renrario.activities.MainActivity
import app.renrario.aws.AwsTimeStampProvider
import app.renrario.fragments.main.settings.preventive.PreventiveTreatmentEvents
import app.renrario.fragments.main.settings.preventive.PreventiveTreatmentViewModel
import app.renrario.model.ReminderMode
import app.renrario.persistence.UserFeaturesSharedPreferences
import app.renrario.persistence.UserRemindersSharedPreferences
import app.renrario.repositories.ReminderRepository
import app.renrario.repositories.ReminderRepositoryImp
import app.renrario.repositories.UserFeaturesRepository
import app.renrario.startTestApp
import app.renrario.utils.reminders.KeepAliveTreatmentReminderService
import app.renrario.utils.reminders.TreatmentReminderService
import app.renrario.utils.reminders.getNextDayTimeScheduleReminder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.dsl.module.module
import org.koin.standalone.KoinComponent
import org.koin.standalone.get
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlarmManager
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowNetworkCapabilities

/** K11 and O4: a reminder chosen on the preventive-treatment screen sets its alarm, the alarm posts the notification. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TreatmentReminderTest {

    private lateinit var context: Context
    private lateinit var viewModel: PreventiveTreatmentViewModel
    /**
     * A getter, so each read uses the context assigned in setUp rather than a value captured at
     * construction.
     */
    private val alarms get() = context.getSystemService(AlarmManager::class.java)

    @Before
    fun setUp() {
        context = startTestApp(module {
            // factory entries build a new object on each lookup. The repository and
            // AwsTimeStampProvider are single, so every consumer in a test shares one instance.
            factory { UserRemindersSharedPreferences() }
            factory { UserFeaturesRepository(UserFeaturesSharedPreferences()) }
            factory { TreatmentReminderService(get()) }
            factory { KeepAliveTreatmentReminderService(get()) }
            single<ReminderRepository> { ReminderRepositoryImp(get(), get()) }
            single { AwsTimeStampProvider() }
        })
        // Makes canScheduleExactAlarms report true, so exact alarm clocks may be set and read back
        // through nextAlarmClock.
        ShadowAlarmManager.setCanScheduleExactAlarms(true)
        setOnline(true)
        // The anonymous KoinComponent only gives access to get() outside a Koin-aware class. It
        // resolves the view model's constructor argument from the module above.
        viewModel = PreventiveTreatmentViewModel(object : KoinComponent {}.get())
    }

    private fun setOnline(online: Boolean) {
        val connectivity = context.getSystemService(ConnectivityManager::class.java)
        // A fresh capabilities object has no transport, so the offline case simply adds none.
        val capabilities = ShadowNetworkCapabilities.newInstance()
        if (online) shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        // Attaches the capabilities to the current active network, so later connectivity checks in
        // the app see them.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
    }

    /**
     * Sends the toggle, the settings change and leaving the screen, in that order, as the screen
     * would. The tests read the alarm state only after the whole sequence. The empty lambda is the
     * toggle's callback.
     */
    private fun chooseAndLeave(enabled: Boolean, time: String, mode: ReminderMode) {
        viewModel.onEvent(PreventiveTreatmentEvents.ReminderEnabledChanged(enabled) {})
        viewModel.onEvent(PreventiveTreatmentEvents.ReminderSettingsChanged(enabled, time, mode))
        viewModel.onEvent(PreventiveTreatmentEvents.NavigatedOut(enabled, time, mode))
    }

    @Test
    fun reminderSetOnTheScreenSchedulesItsAlarmAndTurningItOffCancelsIt() {
        chooseAndLeave(true, "07:45", ReminderMode.EVEN_WEEKLY)

        val stored = UserRemindersSharedPreferences().userReminderInfoSharedPreferences
        assertEquals(ReminderMode.EVEN_WEEKLY, stored.mode)
        assertEquals("07:45", stored.time)
        // The scheduled trigger must equal the helper's result for what was stored, tying the
        // saved settings to the alarm.
        assertEquals(getNextDayTimeScheduleReminder(stored), alarms.nextAlarmClock.triggerTime)

        chooseAndLeave(false, "07:45", ReminderMode.EVEN_WEEKLY)
        // Turning the reminder off must leave no alarm clock at all.
        assertNull(alarms.nextAlarmClock)
    }

    @Test
    fun withoutNetworkTheChangeIsRefusedAndNothingIsStored() {
        setOnline(false)
        viewModel.onEvent(PreventiveTreatmentEvents.ReminderEnabledChanged(true) {})

        // The refusal shows up as a value in the failure LiveData. The stored flag stays off and
        // no alarm is set.
        assertNotNull(viewModel.viewStateChangedFailedLiveData.value)
        assertFalse(UserRemindersSharedPreferences().userReminderInfoSharedPreferences.isEnable)
        assertNull(alarms.nextAlarmClock)
    }

    @Test
    fun firingAlarmPostsTheReminderThatOpensTheApp() {
        chooseAndLeave(true, "21:00", ReminderMode.ODD_MONTHLY)
        val firstTrigger = alarms.nextAlarmClock.triggerTime

        // The alarm clock's intent is the broadcast it fires.
        alarms.nextAlarmClock.showIntent.send()
        // Runs the receiver and any work posted to the main looper, so the notification exists
        // before it is read.
        ShadowLooper.idleMainLooper()

        // The notification is looked up by treatmentReminderCode, the same number the opened
        // intent carries in its extra.
        val notification = shadowOf(context.getSystemService(NotificationManager::class.java))
            .getNotification(ReminderRepository.treatmentReminderCode)
        // savedIntent is the intent wrapped by the notification's PendingIntent, which is what
        // tapping the notification would start.
        val opens: Intent = shadowOf(notification.contentIntent).savedIntent
        assertEquals(MainActivity::class.java.name, opens.component?.className)
        assertEquals("Reminder", opens.getStringExtra("messageType"))
        assertEquals(ReminderRepository.treatmentReminderCode, opens.getIntExtra("alarm_request_code_extra", 0))
        // The alarm clock fires once, so the next reminder is set again.
        assertEquals(firstTrigger, alarms.nextAlarmClock.triggerTime)
    }
}
