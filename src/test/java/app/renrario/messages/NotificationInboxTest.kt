/*
 * Checks the inbox against the server. Two notifications are posted for the signed-in user through
 * admin() before any test, and fetched() reads the list a NotificationListViewModel delivers. One
 * test opens the first row and waits for the message screen and the READ status. The other marks,
 * cancels and executes deletes, then checks both the remaining list and the ids the server
 * received.
 */
package app.renrario.messages

import android.view.View
import androidx.navigation.fragment.NavHostFragment
import app.renrario.R
import app.renrario.databinding.FragmentCustomNotificationBinding
import app.renrario.fragments.main.CustomNotificationFragment
import app.renrario.databinding.FragmentNotificationListBinding
import app.renrario.databinding.ItemNotificationListBinding
import app.renrario.model.NotificationItem
import app.renrario.persistence.AnalyticsSharedPreferences
import app.renrario.settings.SignedInApp
import app.renrario.viewmodels.NotificationListViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.standalone.KoinComponent
import org.koin.standalone.get
import org.robolectric.RobolectricTestRunner

/** J2: the inbox lists the user's messages from the server; opening one shows it and marks it read; a swipe deletes it, undo keeps it. */
@RunWith(RobolectricTestRunner::class)
class NotificationInboxTest : KoinComponent {
    private val app = SignedInApp().apply {
        admin("notifications", """{"title":"Welcome","body":"Hello Ann"}""")
        admin("notifications", """{"title":"Tip","body":"Drink water"}""")
        // My Analytics has been loaded once, so the inbox does not wait for its progress bar.
        get<AnalyticsSharedPreferences>().myAnalyticsWasCached = true
    }

    @After
    fun tearDown() = app.close()

    /**
     * Observes the LiveData without a lifecycle, triggers a fetch and returns once a list has
     * arrived.
     */
    private fun fetched(viewModel: NotificationListViewModel): List<NotificationItem> {
        var list: List<NotificationItem>? = null
        viewModel.notificationsUpdatedLiveData.observeForever { list = it }
        viewModel.fetchNotifications()
        app.awaitUntil { list != null }
        return list!!
    }

    @Test
    fun inboxListsTheMessagesAndOpensOne() {
        val inbox = app.open(R.id.notificationListFragment, graph = R.navigation.nav_main)
        val view = FragmentNotificationListBinding.bind(inbox.requireView())
        app.awaitUntil { view.rvNotificationItems.adapter!!.itemCount == 2 && view.rvNotificationItems.childCount > 0 }
        assertEquals(View.VISIBLE, view.rvNotificationItems.visibility)

        // The first row's title is read rather than assumed, since the order of the two messages
        // is not relied on. The body check below follows that title.
        val row = view.rvNotificationItems.getChildAt(0)
        val title = ItemNotificationListBinding.bind(row).tvNotificationTitle.text.toString()
        row.performClick()
        // app.open placed the inbox in a NavHostFragment, whose primary navigation fragment
        // becomes the opened message.
        val host = inbox.parentFragment as NavHostFragment
        app.awaitUntil { (host.childFragmentManager.primaryNavigationFragment as? CustomNotificationFragment)?.view != null }
        val message = FragmentCustomNotificationBinding.bind(host.childFragmentManager.primaryNavigationFragment!!.requireView())
        assertEquals(title, message.tvTitle.text.toString())
        assertEquals(if (title == "Welcome") "Hello Ann" else "Drink water", message.tvBody.text.toString())
        // Each poll fetches with a view model from Koin until the opened message reads READ.
        app.awaitUntil { fetched(get()).first { it.title == title }.status.name == "READ" }
    }

    @Test
    fun swipedMessageIsDeletedAndUndoKeepsIt() {
        val viewModel = get<NotificationListViewModel>()
        val messages = fetched(viewModel)
        val welcome = messages.first { it.title == "Welcome" }
        val tip = messages.first { it.title == "Tip" }
        // Both messages are marked and Tip is cancelled, so executing deletes only Welcome.
        viewModel.markForDelete(welcome, messages.indexOf(welcome))
        viewModel.markForDelete(tip, messages.indexOf(tip))
        viewModel.cancelDelete(tip.id)
        viewModel.executeDelete()
        app.awaitUntil { fetched(get()).map { it.title } == listOf("Tip") }
        // A later delete sends only the newly marked message.
        viewModel.markForDelete(tip, 0)
        viewModel.executeDelete()
        app.awaitUntil { fetched(get()).isEmpty() }
        // The last deleteNotifications event for the user lists Tip's id alone, so neither Welcome
        // nor the cancelled mark is sent again.
        val sent = app.server.events("ann@example.com").last { it.asJsonObject["type"].asString == "deleteNotifications" }
        assertEquals(listOf(tip.id), sent.asJsonObject["notifications"].asJsonArray.map { it.asString })
    }
}
