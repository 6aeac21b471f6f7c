/*
 * Declares treatment reminder scheduling, configuration storage and reporting. Default methods
 * build the text that describes a configuration change or an execution. The companion derives two
 * Int codes from the package name hash.
 */
package app.renrario.repositories

import app.renrario.application.MainApplication
import app.renrario.extensions.toISO8601UTCWithMillis
import app.renrario.extensions.toStringValue
import app.renrario.logs.LogCategory
import app.renrario.logs.logD
import app.renrario.model.ReminderInfo
import app.renrario.model.convertEvenOddModeToInt

import java.util.Date

interface ReminderRepository {
    fun startReminder()
    fun setReminderConfiguration(reminderInfo: ReminderInfo)
    fun getReminderConfiguration(): ReminderInfo
    fun reportReminderConfigurationExecuted(timeStamp: Date)
    fun reportReminderConfigurationChanged(reminderInfo: ReminderInfo)
    fun isReminderScheduled(): Boolean
    fun isConfigurationUpdated(reminderInfo: ReminderInfo?): Boolean
    /**
     * isEnable goes through toStringValue and mode through convertEvenOddModeToInt, so the text
     * carries those converted forms and not the raw fields.
     */
    fun getReminderConfigurationChangedString(reminderInfo: ReminderInfo): String {
        return "user changed treatment reminder configuration to enable/disable: " +
        "${reminderInfo.isEnable.toStringValue()} mode ${reminderInfo.mode.convertEvenOddModeToInt()} time ${reminderInfo.time}"
    }
    fun clearReminderConfiguration()
    fun getReminderExecutedString(timeStamp: Date): String {
        return "treatment reminder executed ${timeStamp.toISO8601UTCWithMillis()}"
    }

    fun reScheduleReminder(isFromBoot: Boolean)
    suspend fun checkReminderConfiguration()

    companion object {
        /**
         * Code identifying the treatment reminder, derived from the app package name
         */
        val treatmentReminderCode: Int get() {
            // Recomputed and logged on every access. The addition wraps silently on Int overflow;
            // for example, a hash of Int.MAX_VALUE gives -2147383648.
            val code = (MainApplication.appContext().packageName.hashCode() + 100001)
            logD(
                LogCategory.System,
                "get treatmentReminderCode: $code"
            )
            return code
        }

        /**
         * Code identifying the verify reminder keep alive, derived from the app package name
         */
        val verifyReminderKeepAliveCode: Int get() {
            // Because its offset is 101 more than the treatment code's, the two codes for one
            // package always differ, even after wrapping.
            val code = (MainApplication.appContext().packageName.hashCode() + 100102)
            logD(
                LogCategory.System,
                "get verifyReminderKeepAliveCode: $code"
            )
            return code
        }
    }

    fun isScheduleReminderAllowed(): Boolean
    fun resetReminder()
}
