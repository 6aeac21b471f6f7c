/*
 * Logs the user out: it clears all posted notifications, then on the IO dispatcher reports a
 * logout event, detaches this device from cloud messaging and logs out the user repository, in
 * that order.
 */
package app.renrario.viewmodels

import android.app.NotificationManager
import android.content.Context

import androidx.lifecycle.ViewModel

import app.renrario.application.MainApplication
import app.renrario.aws.events.AppSyncLogoutEvent
import app.renrario.logs.LogCategory
import app.renrario.logs.logI
import app.renrario.persistence.model.CachedUser
import app.renrario.repositories.FirebaseCloudMessagingRepository
import app.renrario.repositories.UserRepository

import java.util.concurrent.TimeUnit

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class UserViewModel(
    private val userRepository: UserRepository,
    private val firebaseCloudMessagingRepository: FirebaseCloudMessagingRepository,
) : ViewModel() {
    /**
     * Read from the repository on every access, not cached here.
     */
    val user: CachedUser
        get() = userRepository.cachedUser

    suspend fun logout() {
        val notificationManager = MainApplication.appContext().getSystemService(
            Context.NOTIFICATION_SERVICE
        ) as? NotificationManager
        notificationManager?.cancelAll()

        withContext(Dispatchers.IO) {
            // Waits up to 10,000 ms for the report; a null result counts as false, and a false
            // result is only logged and does not stop the steps that follow.
            val reportLogoutSuccess = AppSyncLogoutEvent().reportEventWithResult(TimeUnit.SECONDS.toMillis(10)) ?: false
            logI(LogCategory.UI, "Reported logout = $reportLogoutSuccess")
            firebaseCloudMessagingRepository.detachMobile()
            userRepository.logout()
        }
    }
}
