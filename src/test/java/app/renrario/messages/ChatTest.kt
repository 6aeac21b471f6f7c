/*
 * Checks the Intercom chat for a SignedInApp user. register() registers the cached user with a
 * push token. The tests then check the stored registration flag and the user's e-mail, and the
 * chat opened from More and from the review dialog's link. They also cover the unread badge, the
 * language attribute, a repeated login and a user without e-mail. tearDown closes the app after
 * each test.
 */
package app.renrario.messages

import android.text.Spanned
import android.text.style.ClickableSpan
import android.widget.TextView
import androidx.navigation.fragment.findNavController
import app.renrario.R
import app.renrario.databinding.FragmentSettingsMainBinding
import app.renrario.fragments.dialogs.ReviewDialogFragment
import app.renrario.persistence.IntercomSharedPreferences
import app.renrario.repositories.UserRepository
import app.renrario.settings.SignedInApp
import app.renrario.ui.settings.language.LanguageScreenActions
import app.renrario.ui.settings.language.LanguageViewModel
import app.renrario.utils.intercom.IntercomHandler
import app.renrario.utils.intercom.registerUserToIntercom
import app.renrario.viewmodels.MainActivityViewModel
import io.intercom.android.sdk.Intercom
import io.intercom.android.sdk.IntercomActivity
import io.intercom.android.sdk.IntercomSpace
import io.intercom.android.sdk.push.IntercomPushClient
import java.util.Locale
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.standalone.KoinComponent
import org.koin.standalone.get
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** J1: the chat opens for the signed-in user (More → Chat) in the app's language and the Messages badge follows the unread count. */
@RunWith(RobolectricTestRunner::class)
class ChatTest : KoinComponent {
    /**
     * JUnit makes a new instance for each test, so each test gets its own signed-in app.
     */
    private val app = SignedInApp()

    @After
    fun tearDown() = app.close()

    private fun register() = runBlocking {
        // The two get() calls resolve the remaining parameters by type from Koin.
        registerUserToIntercom(get<UserRepository>().cachedUser, "push-token", get(), get())
    }

    @Test
    fun chatOpensForTheSignedInUserAndTheBadgeFollowsUnreadMessages() {
        register()
        assertTrue(get<IntercomSharedPreferences>().isIntercomRegistered)
        assertEquals("ann@example.com", Intercom.client().user?.email)

        val view = FragmentSettingsMainBinding.bind(app.open(R.id.moreMainFragment).requireView())
        view.tvChat.performClick()
        // nextStartedActivity takes the next launch recorded by the shadow application, so each
        // check consumes one launch.
        assertEquals(IntercomActivity::class.java.name, shadowOf(app.app).nextStartedActivity.component?.className)

        val main = get<MainActivityViewModel>()
        // After a push addressed to the SDK, the refreshed LiveData reports unread messages.
        // refreshIntercomUI must run before the value is read.
        IntercomPushClient().handlePush(app.app, mapOf("receiver" to "intercom_sdk"))
        main.refreshIntercomUI()
        assertEquals(true, main.showIntercomRedDotLiveData.value)
        // After the Messages space is presented, the next refresh clears the dot.
        main.presentIntercom(IntercomSpace.Messages)
        main.refreshIntercomUI()
        assertEquals(false, main.showIntercomRedDotLiveData.value)
    }

    @Test
    fun reviewPromptsChatWithUsLinkReportsItsEventAndOpensTheChat() {
        register()
        // G4: the review prompt, as the More and questionnaire screens open it, for this US user.
        val more = app.open(R.id.moreMainFragment)
        more.findNavController().navigate(R.id.reviewDialogFragment)
        // Runs the pending navigation so the review dialog fragment exists before it is looked up.
        more.parentFragmentManager.executePendingTransactions()
        val dialog = more.parentFragmentManager.fragments.filterIsInstance<ReviewDialogFragment>().single()
        val description = dialog.requireView().findViewById<TextView>(R.id.tvDescription)
        // Its text holds the words "chat with us", which are the link.
        val text = description.text as Spanned
        val words = dialog.getString(R.string.review_dialog_chat_with_us_hyperlink)
        val at = text.indexOf(words)
        // Finds the one clickable span covering the link words and calls its onClick directly, as
        // a tap would. single() fails if the words carry no span or several.
        text.getSpans(at, at + words.length, ClickableSpan::class.java).single().onClick(description)
        assertEquals(IntercomActivity::class.java.name, shadowOf(app.app).nextStartedActivity.component?.className)
        // Waits until the server holds an event for this user with the analytics code the link
        // reports.
        app.awaitUntil { app.server.events("ann@example.com").any { it.asJsonObject["analyticsCode"]?.asInt == 83 } }
    }

    @Test
    fun chatIsToldTheLanguageChosen() {
        register()
        // K12: Español chosen on the language screen; the main screen made again tells the chat.
        get<LanguageViewModel>().onAction(LanguageScreenActions.LanguageSelected(Locale("es")))
        get<IntercomHandler>().updateIntercomLanguage()
        // The chat's user attributes carry the chosen language's code under language_override.
        assertEquals("es", Intercom.client().userAttributes["language_override"])
    }

    @Test
    fun alreadyLoggedInChatCountsAsRegistered() {
        // Logging out first makes the first register a fresh login. Clearing the flag afterwards
        // leaves the second register alone to set it.
        get<IntercomHandler>().logoutUser()
        register()
        get<IntercomSharedPreferences>().isIntercomRegistered = false
        // The chat answers 3002 to a second login of the same user: that still means registered.
        register()
        assertTrue(get<IntercomSharedPreferences>().isIntercomRegistered)
    }

    @Test
    fun userWithoutEmailIsNotRegistered() {
        runBlocking {
            // Only the e-mail is removed from the cached user, so that alone keeps the flag unset.
            registerUserToIntercom(get<UserRepository>().cachedUser.copy(email = null), "push-token", get(), get())
        }
        assertFalse(get<IntercomSharedPreferences>().isIntercomRegistered)
    }
}
