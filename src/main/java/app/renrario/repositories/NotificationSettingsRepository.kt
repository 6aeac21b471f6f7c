/*
 * Declares the operations for notification settings: checks that come in blocking and suspend
 * forms, reads and clears, plus suspend add and update calls.
 */
package app.renrario.repositories

import app.renrario.model.NotificationSettingsMask
import app.renrario.repositories.responses.RepositoryResponse

interface NotificationSettingsRepository {
    fun checkNotificationSettings()
    suspend fun checkNotificationSettingsSuspend()
    fun getNotificationSettings(): String
    fun clearNotificationSettings()
    /**
     * Add and update both take a NotificationSettingsMask and report only success or failure
     * through RepositoryResponse<Unit>.
     */
    suspend fun addNotificationSettings(notificationSettingsMask: NotificationSettingsMask): RepositoryResponse<Unit>
    suspend fun updateNotificationSettings(notificationSettingsMask: NotificationSettingsMask): RepositoryResponse<Unit>
}
