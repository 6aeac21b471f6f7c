/*
 * Persists a treatment reminder's enabled flag, even/odd mode and time of day, and rebuilds a
 * ReminderInfo from them. setReminderInfoSharedPreference splits a ReminderInfo into three private
 * preferences, turning the mode into an Int. The userReminderInfoSharedPreferences getter converts
 * the Int back, so each read yields a new object. The keep-alive flag and next trigger time are
 * public and stored in the same file.
 */
package app.renrario.persistence

import app.renrario.logs.LogCategory
import app.renrario.logs.logD
import app.renrario.model.ReminderInfo
import app.renrario.model.convertEvenOddModeToInt
import app.renrario.model.convertToEvenOddModeFromInt

private const val IMPLICIT_PREF_NAME = "CachedTreatmentRemindersPreferences"

class UserRemindersSharedPreferences : RemovableSharedPreferences  {
    override val prefFileName: String = IMPLICIT_PREF_NAME

    private var treatmentReminderEnable : Boolean by booleanPreference("pref.PREF_TREATMENT_REMINDER_ENABLED", false, IMPLICIT_PREF_NAME)
    /**
     * The mode is kept as an Int. When nothing is stored, the default 1 is what
     * convertToEvenOddModeFromInt receives.
     */
    private var treatmentReminderOddEvenMode : Int by intPreference("pref.PREF_TREATMENT_REMINDER_ODDEVEN_TYPE", 1, IMPLICIT_PREF_NAME)
    /**
     * The time is stored as text and falls back to 19:00 when nothing is stored.
     */
    private var treatmentReminderTime : String by stringPreference("pref.PREF_TREATMENT_REMINDER_TIME", "19:00", IMPLICIT_PREF_NAME)
    var isKeepAliveReminderRunning: Boolean by booleanPreference("pref.PREF_IS_KEEP_ALIVE_TREATMENT_SERVICE_RUNNING", false, IMPLICIT_PREF_NAME)
    var nextTimeTriggerMillis:Long by longPreference("pref.PREF_NEXT_TIME_SCHEDULE_MILLIS", 0, IMPLICIT_PREF_NAME)

    fun setReminderInfoSharedPreference(reminderInfo: ReminderInfo) {
        logD(LogCategory.System, "setReminderInfoSharedPreference: reminderInfo: ${reminderInfo}");
        treatmentReminderEnable = reminderInfo.isEnable
        treatmentReminderOddEvenMode = reminderInfo.mode.convertEvenOddModeToInt()
        treatmentReminderTime = reminderInfo.time
    }

    /**
     * This always builds a ReminderInfo from the stored or default values.
     */
    val userReminderInfoSharedPreferences: ReminderInfo get() {
        logD(LogCategory.System, "getUserReminderInfoSharedPreferences: " +
                "treatmentReminderEnable: ${treatmentReminderEnable}, " +
                "treatmentReminderTime: ${treatmentReminderTime}, " +
                "treatmentReminderOddEvenMode: ${treatmentReminderOddEvenMode}")
        // The constructor takes the enabled flag, then the time, then the mode, which differs from
        // the order of the fields above.
        return ReminderInfo(treatmentReminderEnable, treatmentReminderTime,
                treatmentReminderOddEvenMode.convertToEvenOddModeFromInt())
    }
}
