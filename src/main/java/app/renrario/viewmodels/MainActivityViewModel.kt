/*
 * Coordinates app-wide state for the main activity: it exposes LiveData signals for the UI, reacts
 * to activity lifecycle callbacks as a DefaultLifecycleObserver, and delegates work to many
 * repositories. On create it checks features and firmware and, for a logged-in user, retries
 * Intercom registration and refreshes GIER data. On pause it schedules a unique delayed
 * auto-logout job, and on resume it cancels that job and logs out if the refresh token has already
 * expired. Translations arrive in two steps, availability then fetch, and are pushed into
 * Restring, while treatment and GIER counts are reconciled between remote user config and local
 * storage by timestamp.
 */
package app.renrario.viewmodels

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager

import app.renrario.aws.AppSyncSessionManager
import app.renrario.ble.BleSessionManager
import app.renrario.constants.AutoSignOut
import app.renrario.constants.toSeconds
import app.renrario.listeners.IntercomMessageNotificationListener
import app.renrario.livedata.SingleLiveEvent
import app.renrario.logs.LogCategory
import app.renrario.logs.logD
import app.renrario.model.Translation
import app.renrario.network.TokenProvider
import app.renrario.persistence.IntercomSharedPreferences
import app.renrario.persistence.UserSharedPreferences
import app.renrario.repositories.BleDeviceRepository
import app.renrario.repositories.DeviceFotaRepository
import app.renrario.repositories.FirebaseCloudMessagingRepository
import app.renrario.repositories.GierRepository
import app.renrario.repositories.NotificationSettingsRepository
import app.renrario.repositories.RelaxationRepository
import app.renrario.repositories.ReminderRepository
import app.renrario.repositories.SpecialCodeRepository
import app.renrario.repositories.TranslationRepository
import app.renrario.repositories.UserFeaturesRepository
import app.renrario.repositories.UserRepository
import app.renrario.repositories.VersionSource
import app.renrario.uimodels.NavigationTab
import app.renrario.utils.intercom.IntercomHandler
import app.renrario.utils.intercom.registerUserToIntercom
import app.renrario.workers.AutoLogoutWorker

import com.auth0.android.jwt.JWT

import dev.b3nedikt.restring.Restring

import io.intercom.android.sdk.IntercomSpace

import java.util.Locale
import java.util.concurrent.TimeUnit

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneOffset

/**
 * Shared by the scheduled request, the WorkInfo LiveData and the cancel call, so all three must
 * use this same value.
 */
private const val TAG_AUTO_LOGOUT: String = "tag.AUTO_LOGOUT"
/**
 * Unique-work name; with the REPLACE policy at most one auto-logout request is pending under it.
 */
private const val AUTO_LOGOUT_WORK_NAME = "work.AUTO_LOGOUT"

class MainActivityViewModel(
    private val userSharedPreferences: UserSharedPreferences,
    private val workManager: WorkManager,
    private val relaxationRepository: RelaxationRepository,
    private val userRepository: UserRepository,
    private val specialCodeRepository: SpecialCodeRepository,
    private val notificationSettingsRepository: NotificationSettingsRepository,
    private val reminderRepository: ReminderRepository,
    private val tokenProvider: TokenProvider,
    private val bleDeviceRepository: BleDeviceRepository,
    private val appSyncSessionManager: AppSyncSessionManager,
    private val translationRepository: TranslationRepository,
    private val intercomMessageNotificationListener: IntercomMessageNotificationListener,
    private val intercomSharedPreferences: IntercomSharedPreferences,
    private val firebaseCloudMessagingRepository: FirebaseCloudMessagingRepository,
    private val intercomHandler: IntercomHandler,
    private val userFeaturesRepository: UserFeaturesRepository,
    private val gierRepository: GierRepository,
    private val deviceFotaRepository: DeviceFotaRepository,
    private val bleSessionManager: BleSessionManager
) : ViewModel(), DefaultLifecycleObserver {

    /**
     * Set only after checkReminderConfiguration finishes, so calls arriving before then launch
     * another check; once true, later calls return at once.
     */
    private var isReminderSettingChecked: Boolean = false

    private val apiCallExecutedMutableLiveData = MutableLiveData<Unit>()
    val apiCallExecutedLiveData: LiveData<Unit> = apiCallExecutedMutableLiveData

    private val apiCallReturnedMutableLiveData = MutableLiveData<Unit>()
    val apiCallReturnedLiveData: LiveData<Unit> = apiCallReturnedMutableLiveData

    private val languageChangeMutableLiveData = SingleLiveEvent<Unit>()
    val languageChangeLiveData: LiveData<Unit> = languageChangeMutableLiveData

    /**
     * Reports every work request carrying the auto-logout tag, including ones cancelled on resume.
     */
    val autoLogoutWorkInfoLiveData: LiveData<List<WorkInfo>> =
        workManager.getWorkInfosByTagLiveData(TAG_AUTO_LOGOUT)

    val downloadOnNotWifi: LiveData<Unit> = relaxationRepository.getDownloadOnNotWifi()

    private val logoutDueTokenExpirationMutableLiveData = SingleLiveEvent<Unit>()
    val logoutDueTokenExpirationLiveData: LiveData<Unit> = logoutDueTokenExpirationMutableLiveData

    private val wardSignupStartedMutableLiveData = MutableLiveData<Unit>()
    val wardSignupStartedLiveData: LiveData<Unit> = wardSignupStartedMutableLiveData

    private val wardSignupCompletedMutableLiveData = MutableLiveData<Unit>()
    val wardSignupCompletedLiveData: LiveData<Unit> = wardSignupCompletedMutableLiveData

    private val readyFetchTranslationMutableLiveData = SingleLiveEvent<Pair<String, VersionSource>>()
    val readyFetchTranslationLiveData: LiveData<Pair<String, VersionSource>> = readyFetchTranslationMutableLiveData

    private val translationUpdatedMutableLiveData = SingleLiveEvent<Unit>()
    val translationUpdatedLiveData: LiveData<Unit> = translationUpdatedMutableLiveData

    private val nonMandatoryTextUpdateMutableLiveData = MutableLiveData<Unit>()
    val nonMandatoryTextUpdateLiveData: LiveData<Unit> = nonMandatoryTextUpdateMutableLiveData

    private val currentSelectedNavigationTabMutableLiveData = SingleLiveEvent<NavigationTab>()
    val currentSelectedNavigationTabLiveData: LiveData<NavigationTab> = currentSelectedNavigationTabMutableLiveData

    private val showIntercomRedDotIconMutableLiveData = MutableLiveData<Boolean>()
    val showIntercomRedDotLiveData : LiveData<Boolean> = showIntercomRedDotIconMutableLiveData

    private val isGierOnMutableLiveData = MutableLiveData(false)
    val isGierOnLiveData : LiveData<Boolean> = isGierOnMutableLiveData

    /**
     * Ignores the unread count it receives and re-queries intercomHandler for the current state
     * instead.
     */
    private val intercomUnreadMessagesObserver = Observer<Int> { handleIntercomUIIndications() }

    init {
        // observeForever has no lifecycle owner, so only the removal in onCleared stops these
        // callbacks.
        intercomMessageNotificationListener.unreadMessagesLiveData.observeForever(intercomUnreadMessagesObserver)
    }

    fun isLoggedIn(): Boolean {
        // Both conditions are required: a cached user with a non-empty id but an unverified email
        // counts as logged out.
        return !userRepository.cachedUser.userId().isNullOrEmpty() && userRepository.cachedUser.emailVerified()
    }

    fun notifyAPICallExecuted() {
        // postValue lets these notifiers be called from any thread; delivery happens on the main
        // thread, and several posts before delivery collapse into one.
        apiCallExecutedMutableLiveData.postValue(Unit)
    }

    fun notifyAPICallReturned() {
        apiCallReturnedMutableLiveData.postValue(Unit)
    }

    fun notifyWardSignupStarted() {
        wardSignupStartedMutableLiveData.postValue(Unit)
    }

    fun notifyWardSignupCompleted() {
        wardSignupCompletedMutableLiveData.postValue(Unit)
    }

    fun onTabChanged(tabId: NavigationTab) {
        // Direct assignment requires the main thread, unlike the postValue notifiers above.
        currentSelectedNavigationTabMutableLiveData.value = tabId
        handleIntercomUIIndications()
    }

    fun refreshIntercomUI() {
        handleIntercomUIIndications()
    }

    fun notifyGierIsOn() {
        isGierOnMutableLiveData.postValue(true)
    }

    fun notifyGierIsOff() {
        isGierOnMutableLiveData.postValue(false)
    }

    private fun handleIntercomUIIndications() {
        val unreadMessages = intercomHandler.hasUnreadMessages()
        // Set directly, so this must run on the main thread; the forever observer and the UI entry
        // points call it there.
        showIntercomRedDotIconMutableLiveData.value = unreadMessages
    }

    fun presentIntercom(space: IntercomSpace? = null) {
        intercomHandler.presentIntercom(space)
    }

    private fun updateIntercomLanguage() {
        intercomHandler.updateIntercomLanguage()
    }

    fun shouldRequestReminderPermission(): Boolean {
        // True only when scheduling reminders is not allowed while the reminder configuration is
        // enabled.
        return !reminderRepository.isScheduleReminderAllowed() && reminderRepository.getReminderConfiguration().isEnable
    }

    fun checkNotificationSettings() {
        notificationSettingsRepository.checkNotificationSettings()
    }

    fun checkReminderSetting() {
        logD(LogCategory.System, "MainActivityViewModel checkReminderSetting isReminderSettingChecked: $isReminderSettingChecked")
        if (isReminderSettingChecked) return

        // Uses a standalone scope rather than viewModelScope, so clearing the view model does not
        // cancel this check.
        CoroutineScope(Dispatchers.IO).launch {
            reminderRepository.checkReminderConfiguration()
            isReminderSettingChecked = true
        }
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        specialCodeRepository.checkUserFeatures()
        deviceFotaRepository.checkForFirmwareUpdate()
        // Feature and firmware checks run for everyone; Intercom and GIER work runs only for users
        // passing isLoggedIn.
        if (isLoggedIn()) {
            reattemptIntercomRegistrationIfNeeded()
            checkAndUpdateGierData()
        }
    }

    private fun checkAndUpdateGierData() {
        viewModelScope.launch(Dispatchers.IO){
            gierRepository.checkAndUpdateGIERDataIfNeeded()
        }
    }

    private fun reattemptIntercomRegistrationIfNeeded() {
        viewModelScope.launch {
            // Registration is retried only while the stored flag says unregistered; an already
            // registered user just gets the Intercom language refreshed.
            if (!intercomSharedPreferences.isIntercomRegistered) {
                registerUserToIntercom(
                    userRepository.cachedUser,
                    firebaseCloudMessagingRepository.firebaseToken,
                    intercomHandler,
                    intercomSharedPreferences
                )
            } else {
                updateIntercomLanguage()
            }
        }
    }

    fun checkInitialTranslationAppOrFile() {
        // Publishes the pair as version string then source; fetchLanguageTranslation takes them in
        // the reverse order.
        readyFetchTranslationMutableLiveData.value = translationRepository.getAvailabilityTranslationAppOrFile()
    }

    fun fetchLanguageTranslation(versionSource: VersionSource, version: String) {
        // The main dispatcher allows the LiveData value to be set directly after the suspend
        // fetch; a null translation leaves strings and observers untouched.
        CoroutineScope(Dispatchers.Main).launch {
            val translation = translationRepository.fetchTranslationData(versionSource, version)
            logD(LogCategory.UI,"fetchLanguageTranslation translation: $translation")
            translation?.let {
                updateStringsResources(it)
                translationUpdatedMutableLiveData.value = Unit
            }
        }
    }

    private fun updateStringsResources(translation: Translation) {
        if (translation.translations.isNotEmpty()) {
            // Each language map is converted and stored under its own locale, then the active
            // locale is set to curLanguage, the same on every pass.
            for ((language, values) in translation.translations) {
                // Convert iOS-style placeholders to Java format specifiers
                val updatedValues = values.mapValues { (_, text) ->
                    val updatedText = text
                        .replace("%@", "%s")
                        .replace("%1\$@", "%s")
                    // Example: "Hello %@" becomes "Hello %s", and "%1$@ left" becomes "%s left",
                    // dropping the positional index.
                    logD(LogCategory.UI,"Translation - " + "Original: $text, Updated: $updatedText")
                    updatedText
                }

                val updatedValuesWithoutFileVersion = updatedValues.toMutableMap().apply {
                    // Removed so the version entry is not registered as a string resource.
                    remove("file_version")
                }
                Restring.putStrings(Locale(language), updatedValuesWithoutFileVersion)
                Restring.setLocale(Locale(translation.curLanguage))

                val updatedTitle = updatedValuesWithoutFileVersion["onboarding_welcome_title"]
                logD(LogCategory.UI,"Translation - " + "Updated Title: $updatedTitle")
            }
        } else {
            // With no translations, the current language receives an empty string map; the active
            // locale is not changed here.
            Restring.putStrings(Locale(translation.curLanguage), emptyMap())
        }
    }

    fun getCurrentTranslationVersion(): String {
        return translationRepository.getCurrentTranslationVersion()
    }

    private fun isTokenExpired(): Boolean {
        // No stored token or refresh token counts as not expired, so no logout follows.
        val refreshToken = tokenProvider.getToken()?.refreshToken ?: return false
        val expirationTime = JWT(refreshToken).expiresAt
        // A token without an expiry claim gives null, which becomes 0 and is therefore always
        // treated as expired.
        return (expirationTime?.time ?: 0L) < System.currentTimeMillis()
    }

    fun logout() {
        // Tears down the remote session, user state and paired device, then posts the one-shot
        // logout event before stopping the BLE session.
        appSyncSessionManager.stopSession()
        userRepository.logout()
        bleDeviceRepository.forgetDevice()
        logoutDueTokenExpirationMutableLiveData.postValue(Unit)
        bleSessionManager.stopSession()
    }

    private fun cancelAutoLogoutWork() {
        // Cancels the delayed job scheduled in onPause when the app returns before it fires.
        workManager.cancelAllWorkByTag(TAG_AUTO_LOGOUT)

        // If token is already expired while user in background.
        if (isTokenExpired()) {
            logout()
        }
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        cancelAutoLogoutWork()
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        logD(LogCategory.UI, "MainActivity view model onPause")
        autoLogout()
    }

    private fun autoLogout() {
        logD(LogCategory.System, "autoLogout getAutoLogoutDelayInSeconds: ${getAutoLogoutDelayInSeconds()}")
        // Example: a delay of 300 seconds runs the worker five minutes after the pause unless
        // onResume cancels it first.
        val request = OneTimeWorkRequest.Builder(AutoLogoutWorker::class.java)
            .setInitialDelay(getAutoLogoutDelayInSeconds(), TimeUnit.SECONDS)
            .addTag(TAG_AUTO_LOGOUT)
            .build()
        // REPLACE discards any still-pending auto-logout job, so the countdown always restarts
        // from the latest pause.
        workManager.enqueueUniqueWork(
            AUTO_LOGOUT_WORK_NAME,
            ExistingWorkPolicy.REPLACE,
            request
        )
    }

    fun isDiaryDefaultScreen(): Boolean {
        // True only when the special-code check passes and the cached user has no associated
        // device.
        return specialCodeRepository.isUserInHardford() && !userRepository.cachedUser.associatedWithDevice()
    }

    private fun getAutoLogoutDelayInSeconds(): Long {
        // The preference string must match an AutoSignOut constant name exactly; Enum.valueOf
        // throws IllegalArgumentException otherwise, and that propagates out of onPause.
        return AutoSignOut.valueOf(userSharedPreferences.autoSignOut).toSeconds()
    }

    fun requireLanguageChange() {
        languageChangeMutableLiveData.postValue(Unit)
    }

    fun downloadLatestVideo(forceMobileDownload: Boolean) {
        relaxationRepository.downloadLatestVideoFromUserAction(forceMobileDownload)
    }

    suspend fun checkLanguage(): Boolean {
        return userRepository.checkLanguage()
    }

    fun triggerNonMandatoryTextUpdate() {
        // Direct assignment, so this must be called on the main thread.
        nonMandatoryTextUpdateMutableLiveData.value = Unit
    }

    override fun onCleared() {
        super.onCleared()
        intercomMessageNotificationListener.unreadMessagesLiveData.removeObserver(intercomUnreadMessagesObserver)
    }

    // Syncs the treatment count between the user's remote config and local storage, keeping the newer one
    fun checkNumOfTreatmentsSettings() {

        val numberUserTreatments = userFeaturesRepository.getNumOfUserTreatmentsConfig()
        val numberLocalTreatments = gierRepository.getLocalNumOfTreatments()

        // Timestamps are compared as integers and values are written as count, space, timestamp.
        // Example: remote "5 2000" and local "3 1000" sets local to "5 2000"; remote "3 1000" and
        // local "5 2000" saves "5 2000" remotely; equal timestamps write nothing.
        if (numberUserTreatments.numOfTreatments != null && numberUserTreatments.timestamp != null) {
            if (numberLocalTreatments.numOfTreatments != null && numberLocalTreatments.timestamp != null) {
                if (numberUserTreatments.timestamp!!.toInt() > numberLocalTreatments.timestamp!!.toInt()) {
                    val updatedTreatments =
                        numberUserTreatments.numOfTreatments + " " + numberUserTreatments.timestamp
                    gierRepository.setLocalNumOfTreatments(updatedTreatments)
                }
                else if(numberUserTreatments.timestamp!!.toInt() < numberLocalTreatments.timestamp!!.toInt()){
                    val updatedTreatments =
                        numberLocalTreatments.numOfTreatments + " " + numberLocalTreatments.timestamp
                    userFeaturesRepository.saveNumOfUserTreatmentsNotSuspend(updatedTreatments)
                }
            } else {
                val updatedTreatments =
                    numberUserTreatments.numOfTreatments + " " + numberUserTreatments.timestamp
                gierRepository.setLocalNumOfTreatments(updatedTreatments)
            }
        } else {
            // With no complete remote value, the local count is copied up; toInt then toString
            // normalizes it, so "03" becomes "3".
            val localTreatments = numberLocalTreatments.numOfTreatments
            if (localTreatments != null) {
                val updatedTreatments =
                    localTreatments.toInt()
                        .toString() + " " + numberLocalTreatments.timestamp
                userFeaturesRepository.saveNumOfUserTreatmentsNotSuspend(updatedTreatments)
            }
            else{
                // When neither side has a count, both are seeded with "0" plus the current epoch
                // seconds taken in UTC.
                val timeNow = LocalDateTime.now()
                val updatedTreatments =
                    "0" + " " + timeNow.toEpochSecond(ZoneOffset.UTC)
                userFeaturesRepository.saveNumOfUserTreatmentsNotSuspend(updatedTreatments)
                gierRepository.setLocalNumOfTreatments(updatedTreatments)
            }
        }
    }

    // Syncs the GIER count between the user's remote config and local storage, keeping the newer one
    fun checkNumOfGIERSettings() {

        val numberUserGIER = userFeaturesRepository.getNumOfUserGIERConfig()
        val numberLocalGIER = gierRepository.getLocalNumOfGIER()

        // Same reconciliation as for treatments: the newer timestamp wins, equal timestamps change
        // nothing, and missing remote data is filled from local or seeded with zero.
        if (numberUserGIER.numOfGIER != null && numberUserGIER.timestamp != null) {
            if (numberLocalGIER.numOfGIER != null && numberLocalGIER.timestamp != null) {
                if (numberUserGIER.timestamp!!.toInt() > numberLocalGIER.timestamp!!.toInt()) {
                    val updatedGIER =
                        numberUserGIER.numOfGIER + " " + numberUserGIER.timestamp
                    gierRepository.setLocalNumOfGIER(updatedGIER)
                }
                else if(numberUserGIER.timestamp!!.toInt() < numberLocalGIER.timestamp!!.toInt()){
                    val updatedGIER =
                        numberLocalGIER.numOfGIER + " " + numberLocalGIER.timestamp
                    userFeaturesRepository.saveNumOfUserGIERNotSuspend(updatedGIER)
                }
            } else {
                val updatedGIER =
                    numberUserGIER.numOfGIER + " " + numberUserGIER.timestamp
                gierRepository.setLocalNumOfGIER(updatedGIER)
            }
        } else {
            val localGIER = numberLocalGIER.numOfGIER
            if (localGIER != null) {
                val updatedGIER =
                    localGIER.toInt()
                        .toString() + " " + numberLocalGIER.timestamp
                userFeaturesRepository.saveNumOfUserGIERNotSuspend(updatedGIER)
            }
            else{
                val timeNow = LocalDateTime.now()
                val updatedGIER =
                    "0" + " " + timeNow.toEpochSecond(ZoneOffset.UTC)
                userFeaturesRepository.saveNumOfUserGIERNotSuspend(updatedGIER)
                gierRepository.setLocalNumOfGIER(updatedGIER)
            }
        }
    }

    fun getGierConfiguration(){
        // Both lookups run on the IO dispatcher inside viewModelScope, so they are cancelled if
        // the view model is cleared.
        viewModelScope.launch(Dispatchers.IO) {
            gierRepository.getNumOfTreatToPresentGIERToolTip()
            gierRepository.getNumOfGIERToPresentPopUp()
        }
    }
}
