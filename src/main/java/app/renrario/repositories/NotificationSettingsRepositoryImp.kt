/*
 * Keeps the user's notification mask in step between the authenticated server and local shared
 * preferences. Add and update send the mask to the server first and cache it locally only if that
 * call returns without throwing, so a failed request leaves the stored copy unchanged. The check
 * path reads the server's settings, and when none exist it creates an empty default through the
 * add path. Local reads and clears touch only preferences and make no network call.
 */
package app.renrario.repositories

import app.renrario.logs.LogCategory
import app.renrario.logs.logE
import app.renrario.model.NotificationSettingsMask
import app.renrario.network.api.AuthenticatedService
import app.renrario.network.requests.NotificationSettingsRequest
import app.renrario.persistence.NotificationSettingsSharedPreferences
import app.renrario.repositories.responses.RepositoryErrorResponse
import app.renrario.repositories.responses.RepositoryResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class NotificationSettingsRepositoryImp(
    private val authenticatedService: AuthenticatedService,
    private val notificationSettingsSharedPreferences: NotificationSettingsSharedPreferences
) : NotificationSettingsRepository {

    /**
     * Any throwable from building the request, the server call or the local save becomes a
     * RepositoryResponse.Error instead of propagating, so callers branch on the result rather than
     * catching.
     */
    override suspend fun addNotificationSettings(notificationSettingsMask: NotificationSettingsMask): RepositoryResponse<Unit> =
        try {
            val request = NotificationSettingsRequest(notificationSettingsMask)
            authenticatedService.addUserNotificationSettings(request)
            // A null message list is stored as an empty list, so the cached value is always a
            // joined string and never absent after a successful call.
            saveNotificationSettings(notificationSettingsMask.maskMessages ?: listOf())
            RepositoryResponse.Success(Unit)
        } catch (throwable: Throwable) {
            RepositoryResponse.Error(RepositoryErrorResponse.fromThrowable(throwable))
        }

    override suspend fun updateNotificationSettings(notificationSettingsMask: NotificationSettingsMask): RepositoryResponse<Unit> =
        try {
            val request = NotificationSettingsRequest(notificationSettingsMask)
            authenticatedService.updateUserNotificationSettings(request)
            saveNotificationSettings(notificationSettingsMask.maskMessages ?: listOf())
            RepositoryResponse.Success(Unit)
        } catch (throwable: Throwable) {
            RepositoryResponse.Error(RepositoryErrorResponse.fromThrowable(throwable))
        }

    /**
     * Fire-and-forget wrapper: it starts a fresh IO coroutine and returns at once, and any failure
     * is only logged under the network category.
     */
    override fun checkNotificationSettings() {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                checkNotificationSettingsSuspend()
            } catch (throwable: Throwable) {
                logE(LogCategory.Network, throwable)
            }
        }
    }

    /**
     * Unlike the wrapper, this version lets exceptions from the fetch escape to the caller; only
     * the default-creation branch goes through add's own error handling.
     */
    override suspend fun checkNotificationSettingsSuspend() {
        val notificationSettingsResponse = authenticatedService.getUserNotificationSettings()
        val maskMessages = notificationSettingsResponse.settings.maskMessages
        if (maskMessages != null) {
            saveNotificationSettings(maskMessages)
            return
        }

        val defaultSettings = NotificationSettingsMask(listOf())
        addNotificationSettings(defaultSettings)
    }

    override fun getNotificationSettings(): String =
        notificationSettingsSharedPreferences.notificationSettingsMask

    override fun clearNotificationSettings() {
        notificationSettingsSharedPreferences.clear()
    }

    /**
     * Joins the list with the comma separator, so ["a", "b"] is stored as "a,b".
     */
    private fun saveNotificationSettings(listMaskMessages: List<String>) {
        val maskMessagesString = listMaskMessages.joinToString(separator)
        notificationSettingsSharedPreferences.notificationSettingsMask = maskMessagesString
    }

    companion object {
        const val separator = ","
    }
}
