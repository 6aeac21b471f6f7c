/*
 * Wraps the Intercom SDK in one class, and initializeIntercom must run first because every other
 * method goes through Intercom.client(). Initialization sets error-only SDK logging, a bottom
 * padding of 200 and visible in-app messages. registerIntercom turns the callback-based login into
 * a suspending call that returns a success flag or an error code, and it sends the push token
 * either way. Attribute updates, presenting the messenger and unread-count queries go straight to
 * the client, and one push client in the companion is shared by all instances.
 */
package app.renrario.utils.intercom

import android.util.Log

import app.renrario.R
import app.renrario.application.MainApplication
import app.renrario.extensions.getString
import app.renrario.logs.LogCategory
import app.renrario.logs.logD
import app.renrario.logs.logE
import app.renrario.logs.logI
import app.renrario.model.intercom.IntercomRegistrationResult
import app.renrario.model.intercom.UserIntercomAttribute

import io.intercom.android.sdk.Intercom
import io.intercom.android.sdk.IntercomError
import io.intercom.android.sdk.IntercomSpace
import io.intercom.android.sdk.IntercomStatusCallback
import io.intercom.android.sdk.UnreadConversationCountListener
import io.intercom.android.sdk.UserAttributes
import io.intercom.android.sdk.identity.Registration
import io.intercom.android.sdk.push.IntercomPushClient

import kotlin.coroutines.resume

import kotlinx.coroutines.suspendCancellableCoroutine

class IntercomHandler {

    fun initializeIntercom(appId: String, appKey: String) {
        Intercom.initialize(MainApplication.instance, appKey, appId)
        setLogLevel()
        setBottomPadding(200)
        setInAppMessageVisibility(Intercom.VISIBLE)
    }

    private fun setLogLevel(){
        Intercom.setLogLevel(Log.ERROR)
    }
    suspend fun registerIntercom(
        userId: String,
        userMail: String,
        token: String
    ): IntercomRegistrationResult {
        // Suspends until one of the two login callbacks resumes it. Each callback resumes once, so
        // the caller gets a single result.
        return suspendCancellableCoroutine { cont ->
            logD(LogCategory.UI, "Intercom handler registerIntercom")
            val registration = Registration.create().withUserId(userId).withEmail(userMail)

            Intercom.client().loginIdentifiedUser(registration, object : IntercomStatusCallback {
                override fun onSuccess() {
                    logI(LogCategory.UI, "Intercom Register Success")
                    intercomPushClient.sendTokenToIntercom(
                        MainApplication.instance,
                        token
                    )
                    cont.resume(IntercomRegistrationResult(isSuccess = true))
                }

                override fun onFailure(intercomError: IntercomError) {
                    logE(
                        LogCategory.UI,
                        "Intercom Register Failed: reason - ${intercomError.errorMessage} - Code = ${intercomError.errorCode}"
                    )
                    // The push token is sent on failure as well as on success, so it reaches
                    // Intercom whatever the login outcome.
                    intercomPushClient.sendTokenToIntercom(
                        MainApplication.instance,
                        token
                    )
                    // errorCode is kept so callers can act on specific failures;
                    // registerUserToIntercom treats 3002 as a completed registration.
                    cont.resume(
                        IntercomRegistrationResult(
                            isSuccess = false,
                            errorCode = intercomError.errorCode
                        )
                    )
                }
            })
            // These logs run as soon as the login call returns, which may be before either
            // callback has fired. They can therefore show state from before the login finishes.
            logI(
                LogCategory.UI,
                "Intercom Active User ${registration.email} , id = ${registration.userId}"
            )
            logE(
                LogCategory.UI,
                "Intercom unread messages count = ${Intercom.client().unreadConversationCount}"
            )
        }
    }

    /**
     * Sends language, phone and name, plus the country code as a custom attribute. The callbacks
     * only log, so the caller never learns whether the update failed.
     */
    fun updateUser(userAttributes: UserIntercomAttribute){
        logD(LogCategory.UI, "updateUser userAttributes: $userAttributes")
        // The language comes from the app's string resources, not from userAttributes.
        val languageOverride = R.string.language.getString()
        val attributes = UserAttributes.Builder()
            .withLanguageOverride(languageOverride)
            .withPhone(userAttributes.phone)
            .withCustomAttribute("app_country_code", userAttributes.countryCode)
            .withName(userAttributes.name)
            .build()

        Intercom.client().updateUser(attributes, object : IntercomStatusCallback {
            override fun onSuccess() {
                logI(LogCategory.UI, "Intercom update user attributes Succeeded")
            }

            override fun onFailure(intercomError: IntercomError) {
                logI(
                    LogCategory.UI,
                    "Intercom update user attributes failed: " + intercomError.errorMessage
                )
            }
        })
    }

    /**
     * Uses the same update path as updateUser, but the attributes hold only the language override.
     */
    fun updateIntercomLanguage(){
        val languageOverride = R.string.language.getString()
        logD(LogCategory.UI, "languageOverride: $languageOverride")
        val attributes = UserAttributes.Builder()
            .withLanguageOverride(languageOverride)
            .build()

        Intercom.client().updateUser(attributes, object : IntercomStatusCallback {
            override fun onSuccess() {
                logI(LogCategory.UI, "Intercom update language Succeed")
            }

            override fun onFailure(intercomError: IntercomError) {
                logI(
                    LogCategory.UI,
                    "Intercom update attribute failed: " + intercomError.errorMessage
                )
            }
        })
    }

    private fun setInAppMessageVisibility(visibility: Intercom.Visibility) {
        Intercom.client().setInAppMessageVisibility(visibility)
    }

    private fun setBottomPadding(bottomPadding: Int){
        Intercom.client().setBottomPadding(bottomPadding)
    }

    /**
     * A null space calls present() with no argument; otherwise the given space is opened.
     */
    fun presentIntercom(space: IntercomSpace? = null){
        if (space != null) {
            Intercom.client().present(space)
        } else {
            Intercom.client().present()
        }
    }

    /**
     * Reads the client's count at call time, and only a count above zero gives true.
     */
    fun hasUnreadMessages():Boolean{
        return Intercom.client().unreadConversationCount > 0
    }

    /**
     * The same listener instance must later be passed to removeUnreadMessageListener to stop its
     * updates.
     */
    fun addUnreadMessageListener(listener: UnreadConversationCountListener) {
        Intercom.client().addUnreadConversationCountListener(listener)
    }

    fun removeUnreadMessageListener(listener: UnreadConversationCountListener) {
        Intercom.client().removeUnreadConversationCountListener(listener)
    }

    fun logoutUser() {
        Intercom.client().logout()
    }

    companion object {
        /**
         * Created once and shared by every IntercomHandler instance.
         */
        private val intercomPushClient = IntercomPushClient()
        var isIntercomPushed = false
    }
}
