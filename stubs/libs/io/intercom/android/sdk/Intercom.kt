// Stand-in for the Intercom chat SDK (io.intercom.android:intercom-sdk-base), whose Compose
// dependencies no registry here serves; the chat service itself is not rebuilt: the client. It
// keeps the logged-in user, their attributes, the push token and the count of unread
// conversations, tells the unread count listeners when that count changes, and presents
// IntercomActivity, a plain Messages screen. Showing the messages marks them read.
package io.intercom.android.sdk

import android.app.Application
import android.content.Intent
import io.intercom.android.sdk.identity.Registration
import java.util.concurrent.CopyOnWriteArrayList

class Intercom private constructor(
    private val application: Application,
    val apiKey: String,
    val appId: String,
) {
    enum class Visibility { VISIBLE, GONE }

    var user: Registration? = null
        private set
    val userAttributes = mutableMapOf<String, Any?>()
    var pushToken: String? = null
        internal set
    var unreadConversationCount = 0
        private set
    var inAppMessageVisibility = Visibility.VISIBLE
        private set
    var bottomPadding = 0
        private set
    private val unreadListeners = CopyOnWriteArrayList<UnreadConversationCountListener>()

    /** Fails with code 3002 while a user is logged in, and without a user id or email. */
    fun loginIdentifiedUser(registration: Registration, callback: IntercomStatusCallback?) {
        val error = when {
            user != null -> IntercomError(ERROR_USER_EXISTS, "A user is already logged in")
            registration.userId.isNullOrEmpty() && registration.email.isNullOrEmpty() ->
                IntercomError(ERROR_NO_USER, "A registration needs a user id or an email")
            else -> null
        }
        if (error == null) {
            user = registration
            callback?.onSuccess()
        } else {
            callback?.onFailure(error)
        }
    }

    /** Adds the attributes to the logged-in user's; fails when no user is logged in. */
    fun updateUser(attributes: UserAttributes, callback: IntercomStatusCallback?) {
        if (user == null) {
            callback?.onFailure(IntercomError(ERROR_NO_USER, "No user is logged in"))
        } else {
            userAttributes.putAll(attributes.attributes)
            callback?.onSuccess()
        }
    }

    fun setInAppMessageVisibility(visibility: Visibility) {
        inAppMessageVisibility = visibility
    }

    fun setBottomPadding(bottomPadding: Int) {
        this.bottomPadding = bottomPadding
    }

    fun present() = present(IntercomSpace.Home)

    fun present(space: IntercomSpace) {
        application.startActivity(
            Intent(application, IntercomActivity::class.java)
                .putExtra(IntercomActivity.EXTRA_SPACE, space.name)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
        if (space == IntercomSpace.Messages) {
            setUnreadCount(0)
        }
    }

    fun addUnreadConversationCountListener(listener: UnreadConversationCountListener) {
        unreadListeners.add(listener)
    }

    fun removeUnreadConversationCountListener(listener: UnreadConversationCountListener) {
        unreadListeners.remove(listener)
    }

    /** A pushed message for the logged-in user is one more unread conversation. */
    internal fun onMessagePushed() {
        if (user != null) {
            setUnreadCount(unreadConversationCount + 1)
        }
    }

    private fun setUnreadCount(count: Int) {
        if (count != unreadConversationCount) {
            unreadConversationCount = count
            unreadListeners.forEach { it.onCountUpdate(count) }
        }
    }

    fun logout() {
        user = null
        userAttributes.clear()
        setUnreadCount(0)
    }

    companion object {
        @JvmField
        val VISIBLE = Visibility.VISIBLE

        @JvmField
        val GONE = Visibility.GONE

        const val ERROR_NO_USER = 1001
        const val ERROR_USER_EXISTS = 3002

        var logLevel = 0
            private set
        private var client: Intercom? = null

        @JvmStatic
        fun initialize(application: Application, apiKey: String, appId: String) {
            client = Intercom(application, apiKey, appId)
        }

        @JvmStatic
        fun client(): Intercom = checkNotNull(client) { "Intercom.initialize has not been called" }

        internal fun clientOrNull() = client

        @JvmStatic
        fun setLogLevel(level: Int) {
            logLevel = level
        }
    }
}
