/*
 * Keeps the treatment reminder settings and their scheduled alarms in step across three stores:
 * local shared preferences, the user features repository, and two reminder services (the daily
 * treatment alarm and a keep-alive check alarm). Settings come in through setReminderConfiguration
 * or checkReminderConfiguration, land in preferences, and reScheduleReminder turns the stored
 * settings into an alarm time. The preference fields nextTimeTriggerMillis and
 * isKeepAliveReminderRunning are the shared state that links scheduling, resetting and
 * isConfigurationUpdated. Changes and executions are also reported as AppSync user events.
 */
package app.renrario.repositories

import androidx.core.app.NotificationManagerCompat

import app.renrario.application.MainApplication
import app.renrario.aws.events.AppSyncUserEvent
import app.renrario.aws.events.AppSyncUserEventContent
import app.renrario.logs.LogCategory
import app.renrario.logs.logD
import app.renrario.model.ReminderInfo
import app.renrario.persistence.UserRemindersSharedPreferences
import app.renrario.utils.reminders.KeepAliveTreatmentReminderService
import app.renrario.utils.reminders.TreatmentReminderService
import app.renrario.utils.reminders.getNextDayTimeScheduleReminder
import app.renrario.utils.reminders.hoursToTimeMillis

import java.util.Calendar
import java.util.Date

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.koin.standalone.KoinComponent
import org.koin.standalone.inject

/**
 * Implements ReminderRepository; the two reminder services come from Koin rather than the
 * constructor.
 */
class ReminderRepositoryImp(
    private val userFeaturesRepository: UserFeaturesRepository,
    private val userRemindersSharedPreferences: UserRemindersSharedPreferences
) :
    ReminderRepository, KoinComponent {

    /**
     * Resolved lazily through Koin on first use, so a missing Koin definition fails at that first
     * access rather than at construction.
     */
    private val treatmentReminderService: TreatmentReminderService by inject()
    private val keepAliveTreatmentReminderService: KeepAliveTreatmentReminderService by inject()


    /**
     * Saves to preferences first, then pushes to the features repository only the fields that
     * differ, so unchanged values cause no write there.
     */
    override fun setReminderConfiguration(reminderInfo: ReminderInfo) {
        logD(LogCategory.System, "setReminderConfiguration: reminder info: $reminderInfo")
        userRemindersSharedPreferences.setReminderInfoSharedPreference(reminderInfo)

        // With no stored remote configuration the defaults of ReminderInfo() are compared, so only
        // fields that differ from those defaults are written.
        val treatmentReminderConfiguration =
            userFeaturesRepository.getTreatmentReminderConfiguration() ?: ReminderInfo()

        if (treatmentReminderConfiguration.isEnable != reminderInfo.isEnable) {
            userFeaturesRepository.saveTreatmentReminderEnableNotSuspend(reminderInfo.isEnable)
        }

        if (treatmentReminderConfiguration.mode != reminderInfo.mode) {
            userFeaturesRepository.saveTreatmentReminderOddEvenModeNotSuspend(reminderInfo.mode)
        }

        if (treatmentReminderConfiguration.time != reminderInfo.time) {
            userFeaturesRepository.saveTreatmentReminderTimeNotSuspend(reminderInfo.time)
        }


    }

    override fun getReminderConfiguration(): ReminderInfo {
        return userRemindersSharedPreferences.userReminderInfoSharedPreferences
    }

    /**
     * Clears any shown reminder notification, then schedules as a normal (non-boot) call.
     */
    override fun startReminder() {
        logD(LogCategory.System, "startReminder")
        removeReminderNotification()
        reScheduleReminder(false)
    }

    /**
     * Cancels both alarms and zeroes the stored trigger, so a later isConfigurationUpdated on an
     * enabled configuration sees a mismatch (computed time vs 0) and reports that an update is
     * needed.
     */
    override fun resetReminder() {
        logD(LogCategory.System, "resetReminder")
        treatmentReminderService.cancelReminder(ReminderRepository.treatmentReminderCode)
        keepAliveTreatmentReminderService.cancelReminder(ReminderRepository.verifyReminderKeepAliveCode)
        userRemindersSharedPreferences.isKeepAliveReminderRunning = false
        userRemindersSharedPreferences.nextTimeTriggerMillis = 0
    }

    /**
     * Does nothing unless the stored configuration is enabled and the service can schedule;
     * otherwise any existing alarm is left as it is.
     */
    override fun reScheduleReminder(isFromBoot: Boolean) {
        logD(LogCategory.System, "reScheduleReminder")
        val userReminderInfoSharedPreferences =
            userRemindersSharedPreferences.userReminderInfoSharedPreferences
        if (userReminderInfoSharedPreferences.isEnable == true && isScheduleReminderAllowed()) {
            logD(
                LogCategory.System,
                "reScheduleReminder: reminderInfo: $userReminderInfoSharedPreferences"
            )

            // Cancelling first keeps a single pending treatment alarm under this code when the
            // time changes.
            treatmentReminderService.cancelReminder(ReminderRepository.treatmentReminderCode)

            val nextReminderTriggerTimeMillis =
                userReminderInfoSharedPreferences?.let { getNextDayTimeScheduleReminder(it) }
            logD(
                LogCategory.System,
                "reScheduleReminder: nextReminderTriggerTimeMillis: $nextReminderTriggerTimeMillis"
            )

            // When no next time is computed the calendar stays at the current time, so the logged
            // fields then show now.
            val calendar = Calendar.getInstance()
            nextReminderTriggerTimeMillis?.let {
                calendar.timeInMillis = it
            }
            logD(
                LogCategory.System,
                "reScheduleReminder DAY_OF_MONTH: ${calendar.get(Calendar.DAY_OF_MONTH)}"
            )
            logD(
                LogCategory.System,
                "reScheduleReminder DAY_OF_WEEK: ${calendar.get(Calendar.DAY_OF_WEEK)}"
            )
            logD(LogCategory.System, "reScheduleReminder MONTH: ${calendar.get(Calendar.MONTH)}")
            logD(
                LogCategory.System,
                "reScheduleReminder HOUR_OF_DAY: ${calendar.get(Calendar.HOUR_OF_DAY)}"
            )
            logD(LogCategory.System, "reScheduleReminder MINUTE: ${calendar.get(Calendar.MINUTE)}")

            // A null next time means no alarm is set and the stored trigger keeps its old value.
            if (nextReminderTriggerTimeMillis != null) {
                userRemindersSharedPreferences.nextTimeTriggerMillis = nextReminderTriggerTimeMillis
                treatmentReminderService.setReminder(
                    nextReminderTriggerTimeMillis,
                    ReminderRepository.treatmentReminderCode
                )
                // The stored flag stops every reschedule from pushing the keep-alive check further
                // out; isFromBoot arms it again even when the flag is already true.
                if ((isFromBoot ||
                            !userRemindersSharedPreferences.isKeepAliveReminderRunning)
                ) {
                    // Keep-alive check fires six hours from now
                    val keepAliveAlarmTrigMilis =
                        Calendar.getInstance().timeInMillis + 6.hoursToTimeMillis()
                    keepAliveTreatmentReminderService.setReminder(
                        keepAliveAlarmTrigMilis,
                        ReminderRepository.verifyReminderKeepAliveCode
                    )
                    userRemindersSharedPreferences.isKeepAliveReminderRunning = true
                }
            }
        }
    }

    /**
     * Wipes all reminder preferences and cancels the treatment alarm.
     */
    override fun clearReminderConfiguration() {
        logD(LogCategory.System, "clearReminderConfiguration")
        userRemindersSharedPreferences.clear()
        treatmentReminderService.cancelReminder(ReminderRepository.treatmentReminderCode)
    }

    /**
     * The notification id equals the treatment reminder code, so the shown reminder is dismissed
     * by that code.
     */
    private fun removeReminderNotification() {
        val notificationManager: NotificationManagerCompat =
            NotificationManagerCompat.from(MainApplication.appContext())
        notificationManager.cancel(ReminderRepository.treatmentReminderCode)
    }

    override fun isScheduleReminderAllowed(): Boolean {
        return treatmentReminderService.canScheduleReminders()
    }


    /**
     * Falls back to the stored configuration when none is passed in. Example: enabled, computed
     * next time 1000, stored trigger 0 gives true; disabled while the service still reports a
     * pending trigger also gives true.
     */
    override fun isConfigurationUpdated(reminderInfo: ReminderInfo?): Boolean {
        val reminderInfoToCheck =
            reminderInfo ?: userRemindersSharedPreferences.userReminderInfoSharedPreferences
        val reminderServiceNextTriggerMillis = treatmentReminderService.getNextReminderTrigger()
        val nextTriggerMillis =
            reminderInfoToCheck.let { getNextDayTimeScheduleReminder(it) }

        logD(
            LogCategory.System,
            "Reminder preference nextTrigTimeMilis: ${userRemindersSharedPreferences.nextTimeTriggerMillis}"
        )
        val nextTriggerTimingSetInPreference =
            userRemindersSharedPreferences.nextTimeTriggerMillis

        logD(
            LogCategory.System,
            "nextTriggerMillis: $nextTriggerMillis reminderServiceNextTriggerMillis: $reminderServiceNextTriggerMillis"
        )
        // Compares against the trigger saved in preferences, not the service's trigger; the
        // service trigger only counts for the disabled case.
        val isNeedUpdate =
            (!reminderInfoToCheck.isEnable && reminderServiceNextTriggerMillis != null) ||
                    (reminderInfoToCheck.isEnable && (nextTriggerMillis == null || nextTriggerMillis != nextTriggerTimingSetInPreference))

        logD(LogCategory.System, "isConfigurationUpdated isNeedUpdate: $isNeedUpdate")
        return isNeedUpdate
    }

    override fun isReminderScheduled(): Boolean {
        return treatmentReminderService.hasPendingReminder()
    }


    /**
     * Wraps the configuration text in an AppSync user event and sends it.
     */
    override fun reportReminderConfigurationChanged(reminderInfo: ReminderInfo) {
        logD(
            LogCategory.System,
            "reportReminderConfigurationChanged reminderInfo: $reminderInfo"
        )
        val eventData =
            AppSyncUserEventContent(90, getReminderConfigurationChangedString(reminderInfo))
        AppSyncUserEvent(eventData).reportEvent()
    }

    /**
     * Same pattern as the change report, with its own event number and the execution time as text.
     */
    override fun reportReminderConfigurationExecuted(timeStamp: Date) {
        logD(
            LogCategory.System,
            "reportReminderConfigurationExecuted timeStamp: $timeStamp"
        )
        val eventData = AppSyncUserEventContent(91, getReminderExecutedString(timeStamp))
        AppSyncUserEvent(eventData).reportEvent()
    }

    /**
     * The body runs in a newly launched IO coroutine, so this returns once the work is launched,
     * not when it finishes.
     */
    override suspend fun checkReminderConfiguration() {
        logD(LogCategory.System, "checkReminderConfiguration")
        CoroutineScope(Dispatchers.IO).launch {
            val treatmentReminderConfiguration =
                userFeaturesRepository.getTreatmentReminderConfiguration()
            // A remote configuration replaces the local one, and an alarm is scheduled only if
            // none is pending and scheduling is allowed.
            if (treatmentReminderConfiguration != null) {
                userRemindersSharedPreferences.setReminderInfoSharedPreference(treatmentReminderConfiguration)

                if (!treatmentReminderService.hasPendingReminder() && treatmentReminderService.canScheduleReminders()) {
                    logD(LogCategory.System, "checkReminderConfiguration call reSchedule reminder")
                    reScheduleReminder(false)
                }
            } else {
                // With no remote configuration, defaults are created so later checks find one.
                initReminder()
            }
        }
    }

    /**
     * Writes the default ReminderInfo to preferences and to each of the three feature fields.
     */
    private fun initReminder() {
        logD(LogCategory.System, "initReminder")
        val reminderInfo = ReminderInfo()
        userRemindersSharedPreferences.setReminderInfoSharedPreference(reminderInfo)
        userFeaturesRepository.saveTreatmentReminderEnableNotSuspend(reminderInfo.isEnable)
        userFeaturesRepository.saveTreatmentReminderOddEvenModeNotSuspend(reminderInfo.mode)
        userFeaturesRepository.saveTreatmentReminderTimeNotSuspend(reminderInfo.time)
    }
}
