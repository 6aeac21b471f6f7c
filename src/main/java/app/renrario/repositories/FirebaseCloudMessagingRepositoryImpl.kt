/*
 * Registers this device for push messaging with the backend through the authenticated service, and
 * keeps the current messaging token in preferences. attachMobile first fetches a fresh token from
 * Firebase Messaging, which is stored as it arrives, then sends it with device details.
 * updateToken and detachMobile send the stored token to the backend and change the preference only
 * after their request returns. Each call logs and swallows any Throwable, so callers never see a
 * failure.
 */
package app.renrario.repositories

import android.os.Build

import app.renrario.logs.LogCategory.Network
import app.renrario.logs.logD
import app.renrario.logs.logE
import app.renrario.logs.logV
import app.renrario.network.api.AuthenticatedService
import app.renrario.network.requests.AttachMobileRequest
import app.renrario.network.requests.UpdateTokenRequest
import app.renrario.persistence.FirebaseCloudMessagingPreferences

import com.google.firebase.messaging.FirebaseMessaging

import java.util.Locale
import java.util.concurrent.Executors

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

class FirebaseCloudMessagingRepositoryImpl(
    private val authenticatedService: AuthenticatedService,
    private val firebaseCloudMessagingPreferences: FirebaseCloudMessagingPreferences
) : FirebaseCloudMessagingRepository {

    override suspend fun attachMobile() {
        try {
            logD(Network, "Attaching mobile")

            authenticatedService.attachMobile(
                AttachMobileRequest(
                    appVersion = "7.0.23.9",
                    firebaseToken = fetchFirebaseToken(),
                    mobileBrand = Build.MANUFACTURER.replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString() } + " " + Build.MODEL,
                    mobileOSVersion = Build.VERSION.RELEASE
                )
            )

            logD(Network, "Mobile attached")
        } catch (e: Throwable) {
            logE(Network, e)
        }
    }

    override suspend fun updateToken(newFirebaseToken: String) {
        try {
            logD(Network, "Updating token")

            // The previously stored token identifies the registration and the new token goes in
            // the body.
            authenticatedService.updateToken(firebaseCloudMessagingPreferences.token, UpdateTokenRequest(newFirebaseToken))

            // The preference is replaced only after the request succeeds, so a failed update keeps
            // the old token for the next attempt.
            firebaseCloudMessagingPreferences.token = newFirebaseToken

            logD(Network, "Token updated")
        } catch (e: Throwable) {
            logE(Network, e)
        }
    }

    override suspend fun detachMobile() {
        try {
            logD(Network, "Detaching mobile")

            authenticatedService.detachMobile(firebaseCloudMessagingPreferences.token)

            // Cleared only once the backend accepted the detach.
            firebaseCloudMessagingPreferences.clear()

            logD(Network, "Mobile detached")
        } catch (e: Throwable) {
            logE(Network, e)
        }
    }

    override val firebaseToken get() = firebaseCloudMessagingPreferences.token

    private companion object {
        /**
         * Firebase completion callbacks run on this single thread, so the preference write and
         * resume happen off the caller's thread, one at a time.
         */
        private val tokenExecutor = Executors.newSingleThreadExecutor()
    }

    // Suspend fetch to get firebase cloud messaging token
    private suspend fun fetchFirebaseToken() = suspendCoroutine<String> { continuation ->
        FirebaseMessaging.getInstance().token
            .addOnCompleteListener(tokenExecutor) { task ->
                if (!task.isSuccessful) {
                    // A failed or cancelled task resumes the coroutine with an exception, which
                    // attachMobile's catch then logs.
                    continuation.resumeWithException(task.exception ?: IllegalStateException("Firebase token request cancelled"))
                    return@addOnCompleteListener
                }
                val result = task.result
                logV(Network, "FirebaseInstanceId - OnSuccessListener : token received")
                // Stored before resuming, so firebaseToken already returns it when attachMobile
                // continues.
                firebaseCloudMessagingPreferences.token = result
                continuation.resume(result)
            }
    }
}
