/*
 * Contract for scheduling and cancelling reminder alarms by id and for querying their pending
 * state.
 */
package app.renrario.utils.reminders

import android.content.Intent

interface ReminderService {
    fun setReminder(triggerAtMillis: Long, reminderId: Int)
    fun cancelReminder(reminderId: Int)
    fun getReceiverIntent(): Intent
    fun getNextReminderTrigger(): Long?
    fun hasPendingReminder(): Boolean
}
