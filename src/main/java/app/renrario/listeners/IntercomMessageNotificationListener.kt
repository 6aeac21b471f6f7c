/*
 * Registers this object with IntercomHandler in onStart and removes it in onStop, so counts arrive
 * only while the owner is started. Each count is posted to unreadMessagesLiveData.
 */
package app.renrario.listeners

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import app.renrario.utils.intercom.IntercomHandler
import io.intercom.android.sdk.UnreadConversationCountListener
import org.koin.standalone.KoinComponent
import org.koin.standalone.inject

/**
 * Follows Intercom's unread conversation count while the observing screen is started and posts
 * each new count to unreadMessagesLiveData.
 */
class IntercomMessageNotificationListener : DefaultLifecycleObserver, UnreadConversationCountListener, KoinComponent {

    private val intercomHandler: IntercomHandler by inject()

    /**
     * Holds no value until the first count, so observers receive nothing before then.
     */
    val unreadMessagesLiveData = MutableLiveData<Int>()

    override fun onStart(owner: LifecycleOwner) {
        intercomHandler.addUnreadMessageListener(this)
    }

    override fun onStop(owner: LifecycleOwner) {
        intercomHandler.removeUnreadMessageListener(this)
    }

    override fun onCountUpdate(conversationCount: Int) {
        // postValue may be called from any thread; if several counts arrive before the main thread
        // runs, observers see only the last one.
        unreadMessagesLiveData.postValue(conversationCount)
    }
}
