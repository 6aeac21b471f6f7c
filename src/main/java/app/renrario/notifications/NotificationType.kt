/*
 * Maps a push message's type string, read directly or from a Bundle's "messageType" entry, to one
 * of four notification kinds.
 */
package app.renrario.notifications

import android.os.Bundle
import app.renrario.logs.LogCategory
import app.renrario.logs.logI

enum class NotificationType {
    Questionnaire, CustomPush, Intercom, Reminder;

    companion object {

        fun getType(bundle: Bundle): NotificationType {
            return getType(bundle.getString("messageType"))
        }

        fun getType(type: String?): NotificationType {
            logI(LogCategory.Push, "type = $type")
            if (type != null) {
                when (type) {
                    "questionnaire" -> return Questionnaire
                    "marketing" -> return CustomPush
                    "Reminder" -> return Reminder
                    "Intercom" -> return Intercom
                    "0", "1", "2" -> return CustomPush
                }
            }
            // Null or any unmatched string, including a case variant such as "reminder" or
            // "intercom", falls back to Questionnaire.
            return Questionnaire
        }
    }
}
