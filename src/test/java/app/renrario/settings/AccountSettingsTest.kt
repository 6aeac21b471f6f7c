/*
 * Drives the account settings screens in a SignedInApp and reads results back from
 * AuthenticatedService, the shared preferences or the navigation controller. Switch taps are
 * checked by polling the server's feature list or notification mask with awaitUntil, because the
 * screen saves them asynchronously. The class is a KoinComponent, so get() resolves the same
 * repositories and services the app uses, and the app is closed after each test. Sign out goes
 * through UserViewModel directly instead of the screen.
 */
package app.renrario.settings

import android.content.DialogInterface
import android.os.SystemClock
import android.view.MotionEvent
import android.widget.ListView
import androidx.appcompat.app.AlertDialog
import androidx.navigation.fragment.NavHostFragment
import app.renrario.R
import app.renrario.constants.AutoSignOut
import app.renrario.constants.enumValueOf
import app.renrario.databinding.FragmentAccountSettingsBinding
import app.renrario.databinding.FragmentSignOutSettingBinding
import app.renrario.fragments.main.settings.account.settings.NotificationSettingsFeatureState
import app.renrario.fragments.main.settings.account.settings.NotificationSettingsFeatureState.Companion.featureCodeToState
import app.renrario.model.NotificationSettingsMask
import app.renrario.network.api.AuthenticatedService
import app.renrario.persistence.UserSharedPreferences
import app.renrario.persistence.TokenSharedPreferences
import app.renrario.repositories.NotificationSettingsRepository
import app.renrario.repositories.SpecialCodeRepository
import app.renrario.repositories.UserRepository
import app.renrario.viewmodels.UserViewModel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.standalone.KoinComponent
import org.koin.standalone.get
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** K3 to K7: the account settings switches, account deletion, sign out and the automatic sign-out period. */
@RunWith(RobolectricTestRunner::class)
class AccountSettingsTest : KoinComponent {
    /**
     * JUnit makes a new instance for each test, so each test gets its own SignedInApp.
     */
    private val app = SignedInApp()

    @After
    fun tearDown() = app.close()

    /**
     * Reads feature codes from the service, so checks see what was sent, not what the screen
     * shows. A null list counts as empty.
     */
    private fun features() = runBlocking { get<AuthenticatedService>().userFeatures().listOfFeatures.orEmpty().map { it.featureCode } }

    /**
     * Returns the diary mask as a list of codes, compared below by exact content and order.
     */
    private fun diaryMask() = runBlocking { get<AuthenticatedService>().getUserNotificationSettings().settings.maskMessages }

    @Test
    fun nameInDiarySwitchIsStoredAsAFeature() {
        val view = FragmentAccountSettingsBinding.bind(app.open(R.id.accountSettingsFragment).requireView())
        view.swPersonalInfoInDiary.performClick()
        // Waits for the local flag to turn off first, then expects the server list to hold exactly
        // one entry ending in ":false".
        app.awaitUntil { !get<SpecialCodeRepository>().isUserInfoInPdfEnabled() }
        assertEquals(listOf("enable_pdf_name:false"), features())

        view.swPersonalInfoInDiary.performClick()
        app.awaitUntil { features() == listOf("enable_pdf_name:true") }
    }

    @Test
    fun diaryReminderSwitchIsStoredInTheSettings() {
        val view = FragmentAccountSettingsBinding.bind(app.open(R.id.accountSettingsFragment).requireView())
        // The switch is marked pressed before the click, as a finger tap would leave it.
        view.swGetDiaryNotification.isPressed = true
        view.swGetDiaryNotification.performClick()
        // Polls the server mask until it is exactly the single code "1".
        app.awaitUntil { diaryMask() == listOf("1") }
        // Only the exact joined codes are known; any other text means every reminder is on.
        assertEquals(NotificationSettingsFeatureState.DiaryDisabledTreatmentDisabled, featureCodeToState("1,2"))
        assertEquals(NotificationSettingsFeatureState.AllEnabled, featureCodeToState("2,1"))
    }

    @Test
    fun diaryReminderSwitchKeepsTheTreatmentReminderOff() {
        // The mask is seeded with "2" before the screen opens, so the tap must add "1" while
        // keeping "2", in that order.
        runBlocking { get<NotificationSettingsRepository>().updateNotificationSettings(NotificationSettingsMask(listOf("2"))) }
        val view = FragmentAccountSettingsBinding.bind(app.open(R.id.accountSettingsFragment).requireView())
        view.swGetDiaryNotification.isPressed = true
        view.swGetDiaryNotification.performClick()
        app.awaitUntil { diaryMask() == listOf("1", "2") }
    }

    @Test
    fun deleteRequestIsSentAndConfirmed() {
        val screen = app.open(R.id.accountSettingsFragment)
        FragmentAccountSettingsBinding.bind(screen.requireView()).tvDeleteAccount.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The screen's parent is the NavHostFragment, whose controller shows where the confirmed
        // deletion led.
        val navController = (screen.parentFragment as NavHostFragment).navController
        app.awaitUntil { navController.currentDestination?.id == R.id.deleteAccountRequestedFragment }
    }

    @Test
    fun signOutClearsTheUserAndLeadsToLogin() {
        runBlocking { get<UserViewModel>().logout() }
        // ifEmpty turns an empty id into null, so the check passes whether logout clears the id to
        // null or to "".
        assertEquals(null, get<UserRepository>().cachedUser.userId?.ifEmpty { null })
        assertEquals("", get<TokenSharedPreferences>().refreshToken)
        // After logout the next screen is the login navigation action.
        assertEquals(R.id.navigate_to_login, get<UserRepository>().getNextScreenIdRes())
    }

    @Test
    fun signOutPeriodIsChosenFromTheMenu() {
        val view = FragmentSignOutSettingBinding.bind(app.open(R.id.signOutSettingFragment).requireView())
        // "Year" is the stored value before any choice, and the field shows its string resource
        // title.
        assertEquals("Year", get<UserSharedPreferences>().autoSignOut)
        assertEquals(app.app.getString(R.string.sign_out_setting_year), view.edSignOutSetting.text.toString())

        val now = SystemClock.uptimeMillis()
        // The menu is opened by dispatching a bare ACTION_UP at the view's origin, not by
        // performClick.
        view.edSignOutSetting.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 0f, 0f, 0))
        // A lambda, so each call fetches the latest popup rather than one captured before the menu
        // appeared.
        val shownMenu = { shadowOf(app.app).latestPopupWindow }
        app.awaitUntil { shownMenu()?.isShowing == true }
        val items = shownMenu().contentView as ListView
        // The row at position 1 is expected to store "SixMonths".
        items.performItemClick(items.getChildAt(1), 1, 1)
        assertEquals("SixMonths", get<UserSharedPreferences>().autoSignOut)
        // A title that names no period keeps the default.
        assertEquals(AutoSignOut.Year, enumValueOf("Forever"))
    }
}
