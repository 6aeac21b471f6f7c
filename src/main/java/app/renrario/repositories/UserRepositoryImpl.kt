/*
 * Keeps the signed-in user's state in line between the authenticated REST service, AppSync queries
 * and the local shared-preference stores, and reports each change to the LoginPresenter so it can
 * choose the next screen. Construction seeds the presenter from cached flags, or asks the server
 * for privacy flags first. Most suspend calls wrap service results in RepositoryResponse.Success
 * or Error and write confirmed values back to preferences. logout clears every store, background
 * job and notification it holds, then deletes the messaging token in the background.
 */
package app.renrario.repositories

import androidx.core.app.NotificationManagerCompat
import androidx.work.WorkManager

import app.renrario.LoginPresenter
import app.renrario.application.MainApplication
import app.renrario.aws.events.AppSyncUpdateUserEvent
import app.renrario.aws.queries.AppSyncGetInfinityDeviceCountQuery
import app.renrario.aws.queries.AppSyncGetNerivioDeviceCountQuery
import app.renrario.aws.queries.AppSyncGetUserQuery
import app.renrario.aws.queries.AppSyncQueryApolloException
import app.renrario.ble.enums.DeviceType
import app.renrario.logs.LogCategory
import app.renrario.logs.logD
import app.renrario.logs.logE
import app.renrario.model.UserConsent
import app.renrario.model.UserData
import app.renrario.model.UserLocale
import app.renrario.network.api.AuthenticatedService
import app.renrario.network.requests.ConfirmConsentRequest
import app.renrario.network.requests.UserUpdateRequest
import app.renrario.network.responses.GetAllUserConfirmedConsentsResponse
import app.renrario.network.responses.GetAllUserConsentsResponse
import app.renrario.network.responses.GetCredentialsResponse
import app.renrario.network.responses.GetUserConsentResponse
import app.renrario.network.responses.SignUpResponse
import app.renrario.network.responses.findConsentByName
import app.renrario.persistence.GierSharedPreferences
import app.renrario.persistence.IntercomSharedPreferences
import app.renrario.persistence.TokenSharedPreferences
import app.renrario.persistence.TreatmentSharedPreferences
import app.renrario.persistence.UserSharedPreferences
import app.renrario.persistence.model.CachedUser
import app.renrario.repositories.responses.RepositoryErrorResponse
import app.renrario.repositories.responses.RepositoryResponse
import app.renrario.repositories.responses.ResendEmailRepositoryErrorResponse
import app.renrario.repositories.responses.UserDetailsResponse
import app.renrario.utils.AppStartEventManager
import app.renrario.utils.intercom.IntercomHandler
import app.renrario.utils.language.LanguageRepository

import com.amazonaws.mobileconnectors.appsync.fetcher.AppSyncResponseFetchers
import com.google.firebase.messaging.FirebaseMessaging

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.koin.standalone.KoinComponent
import org.koin.standalone.get

/**
 * Implements UserRepository over the injected services and stores; IntercomHandler is not injected
 * but fetched from Koin at logout, which is why KoinComponent is implemented.
 */
class UserRepositoryImpl(private val authenticatedService: AuthenticatedService,
                         private val userSharedPreferences: UserSharedPreferences,
                         private val tokenSharedPreferences: TokenSharedPreferences,
                         private val specialCodeRepository: SpecialCodeRepository,
                         private val loginPresenter: LoginPresenter,
                         private val workManager: WorkManager,
                         private val appStartEventManager: AppStartEventManager,
                         private val languageRepository: LanguageRepository,
                         private val notificationSettingsRepository: NotificationSettingsRepository,
                         private val treatmentReminderRepository: ReminderRepository,
                         private val intercomSharedPreferences: IntercomSharedPreferences,
                         private val gierSharedPreferences: GierSharedPreferences,
                         private val treatmentSharedPreferences: TreatmentSharedPreferences) : UserRepository, KoinComponent {

    /**
     * Runs once per instance and always ends in exactly one loginPresenter.init call, either right
     * away or from the background coroutine in handleGdprInitFromServer.
     */
    init {
        val user = userSharedPreferences.getUser()
        val token = tokenSharedPreferences.getToken()?.accessToken
        val emailVerified = user.emailVerified()
        val consentVerified = user.consentVerified()
        val associatedWithDevice = user.associatedWithDevice()
        var mandatoryGdprAccepted = user.mandatoryGdprAccepted()
        var nonMandatoryGdprAccepted = user.nonMandatoryGdprAccepted()
        val isHartford = specialCodeRepository.isUserInHardford()

        // The cached flags are trusted if the user is known to be GDPR or a mandatory answer was
        // already stored; otherwise nothing local says which GDPR case applies and the server is
        // asked.
        if (user.isGdpr() || mandatoryGdprAccepted != null) {
            // For a non-GDPR user with a stored answer both GDPR flags are forced to true, so the
            // presenter never asks for consent; a GDPR user gets the cached values, which may
            // still be null.
            loginPresenter.init(token, emailVerified, consentVerified, if (user.isGdpr()) mandatoryGdprAccepted else true,
                    if (user.isGdpr()) nonMandatoryGdprAccepted else true,
                    associatedWithDevice, isUserHartford = isHartford)

        } else {
            // In this branch presenter initialisation happens later on an IO thread, so the
            // presenter state is not ready when the constructor returns.
            handleGdprInitFromServer(token, emailVerified, consentVerified, mandatoryGdprAccepted, nonMandatoryGdprAccepted,
                    associatedWithDevice, isHartford)
        }
    }

    /**
     * Read from preferences on each access, so it always reflects the latest writes made by this
     * class.
     */
    override val cachedUser: CachedUser
        get() = userSharedPreferences.getUser()

    override suspend fun getRemoteUserDetails(): UserData {
        // NETWORK_ONLY skips the AppSync cache, so the locale checked by checkLanguage is the
        // server's current value; query failures propagate to the caller.
        val appSyncGetUserQuery = AppSyncGetUserQuery(AppSyncResponseFetchers.NETWORK_ONLY)
        return appSyncGetUserQuery.runQuery().data
    }

    override suspend fun verifyEmail(): RepositoryResponse<UserDetailsResponse> {
        return try {
            val result = authenticatedService.getUmsInfo()
            // The presenter is told only when the email became active, but the stored flag is
            // overwritten either way, so a false result clears an earlier true.
            if (result.active) {
                loginPresenter.verifiedEmail()
            }
            userSharedPreferences.emailVerified = result.active
            RepositoryResponse.Success(result)
        } catch (t: Throwable) {
            logE(LogCategory.UI, t.message)
            RepositoryResponse.Error(RepositoryErrorResponse.fromThrowable(t))
        }
    }

    override fun saveLastSessionStartTime(currentTimeMillis: Long) {
        userSharedPreferences.lastSessionStartTime = currentTimeMillis
    }

    override fun getLastSessionStartTime(): Long {
        return userSharedPreferences.lastSessionStartTime
    }

    override suspend fun getAllUserConsents(): RepositoryResponse<GetAllUserConsentsResponse> {
        return try {
            val result = authenticatedService.getAllUserConsents()
            logD(LogCategory.System, "getAllUserConsents response: $result")
            // An account with no consent named "EULA" is treated as having accepted it, so the
            // EULA screen is skipped.
            val eulaConsentResponse = result.consents.findConsentByName("EULA")
            if (eulaConsentResponse == null) {
                logD(LogCategory.System, "getAllUserConsents eula consent null ao approved eula")
                eulaApproved()
            }
            // Feature checks run after the consent lookup; an exception thrown here also turns the
            // whole result into an Error.
            specialCodeRepository.checkUserFeatures()
            RepositoryResponse.Success(result)
        } catch (t: Throwable) {
            RepositoryResponse.Error(RepositoryErrorResponse.fromThrowable(t))
        }
    }

    override suspend fun checkHartfordMode() {
        if (specialCodeRepository.isUserInHardford()) {
            loginPresenter.hartfordMode()
        }
    }

    override suspend fun getSignupData(): RepositoryResponse<SignUpResponse> {
        return try {
            val result = authenticatedService.getUserDetails()
            RepositoryResponse.Success(result)
        } catch (t: Throwable) {
            RepositoryResponse.Error(RepositoryErrorResponse.fromThrowable(t))
        }
    }

    /**
     * Only AppSyncQueryApolloException is caught; if the second query fails after the first
     * succeeded, no count is written.
     */
    override suspend fun checkUserDeviceCount() {
        try {
            val nerivio = AppSyncGetNerivioDeviceCountQuery()
            val nerivioData = nerivio.runQuery().data
            val infinity = AppSyncGetInfinityDeviceCountQuery()
            val infinityData = infinity.runQuery().data
            logD(LogCategory.System, "nerivioResult result: $nerivioData numberOfDevices:${nerivioData.numberOfDevices}")
            logD(LogCategory.System, "infinityResult result: $infinityData numberOfDevices:${infinityData.numberOfDevices}")
            userSharedPreferences.nerivioDeviceCount = nerivioData.numberOfDevices
            userSharedPreferences.infinityDeviceCount = infinityData.numberOfDevices
            // The total is the sum of both types, e.g. 2 Nerivio and 1 Infinity devices store 3.
            userSharedPreferences.deviceCount = nerivioData.numberOfDevices + infinityData.numberOfDevices
            // Associated as soon as a device of either type is associated
            val isAssociated = nerivioData.isAssociated || infinityData.isAssociated
            // The associated flag is only ever raised here, never cleared, so a user who once had
            // a device stays associated even when both queries now report none.
            if (isAssociated) {
                userSharedPreferences.associatedWithDevice = isAssociated
                loginPresenter.associatedWithDevice()
            }
        } catch (cause: AppSyncQueryApolloException) {
            logE(LogCategory.System, cause)
        }
    }

    override suspend fun getUserConsent(consentId: String, localeName: String): RepositoryResponse<GetUserConsentResponse> {
        return try {
            val result = authenticatedService.getUserConsent(consentId = consentId, localeName = localeName)
            RepositoryResponse.Success(result)
        } catch (t: Throwable) {
            RepositoryResponse.Error(RepositoryErrorResponse.fromThrowable(t))
        }
    }


    override suspend fun confirmConsent(userConsent: UserConsent): RepositoryResponse<Unit> {
        return try {
            val result = authenticatedService.confirmConsent(ConfirmConsentRequest(userConsent.revisionId,
                    userConsent.localeName))
            // Any successfully confirmed consent marks the EULA approved, whatever revision or
            // locale was sent.
            eulaApproved()
            RepositoryResponse.Success(result)
        } catch (t: Throwable) {
            RepositoryResponse.Error(RepositoryErrorResponse.fromThrowable(t))
        }
    }

    override suspend fun getCredentials(provider: String): RepositoryResponse<GetCredentialsResponse> {
        return try {
            RepositoryResponse.Success(authenticatedService.getCredentials(provider))
        } catch (t: Throwable) {
            logE(LogCategory.Network, t)
            RepositoryResponse.Error(RepositoryErrorResponse.fromThrowable(t))
        }
    }

    override suspend fun getConfirmedConsents(): RepositoryResponse<GetAllUserConfirmedConsentsResponse> {
        return try {
            RepositoryResponse.Success(authenticatedService.getConfirmedConsents())
        } catch (t: Throwable) {
            RepositoryResponse.Error(RepositoryErrorResponse.fromThrowable(t))
        }
    }

    override suspend fun getLastConfirmedConsent(consentId: String): RepositoryResponse<GetUserConsentResponse> {
        return try {
            val result = authenticatedService.getLastConfirmedConsent(consentId = consentId)
            RepositoryResponse.Success(result)
        } catch (t: Throwable) {
            RepositoryResponse.Error(RepositoryErrorResponse.fromThrowable(t))
        }
    }

    /**
     * Sets the local consent flag before informing the presenter, so state read during the
     * presenter callback is already updated.
     */
    private fun eulaApproved() {
        userSharedPreferences.consentVerified = true
        loginPresenter.approvedEula()
    }

    override suspend fun updateUserEmail(email: String): RepositoryResponse<Unit> {
        return try {
            val user = userSharedPreferences.getUser()
            // An unchanged address only triggers a new verification email; no profile update is
            // sent and the cache is left alone.
            if (email == user.email()) {
                authenticatedService.resendEmailVerification()
            } else {
                val firstName = user.firstName() ?: ""
                val lastName = user.lastName() ?: ""
                // The update request needs all three fields, so cached names are resent, with null
                // names sent as empty strings.
                authenticatedService.updateUser(UserUpdateRequest(firstName, lastName, email))
                // The new email is cached only after the server call succeeds, so a failure keeps
                // the old address locally.
                userSharedPreferences.email = email
            }
            RepositoryResponse.Success(Unit)
        } catch (t: Throwable) {
            // Errors here use the resend-specific error type, unlike the other calls in this
            // class.
            RepositoryResponse.Error(ResendEmailRepositoryErrorResponse.fromThrowable(t))
        }
    }

    /**
     * Purely local: no request is sent, and it always returns Success.
     */
    override suspend fun postAssociatedWithDevice(): RepositoryResponse<Unit> {
        userSharedPreferences.associatedWithDevice = true
        loginPresenter.associatedWithDevice()
        return RepositoryResponse.Success(Unit)
    }

    /**
     * True only when this type has no devices yet and the other type has at least one, e.g.
     * Nerivio 0 and Infinity 2 gives true for NERIVIO; a user with no devices at all gets false.
     * Counts come from the last checkUserDeviceCount.
     */
    override suspend fun isFirstTimeDeviceTypeConnection(deviceType: DeviceType): Boolean {
        val nerivioCount = userSharedPreferences.nerivioDeviceCount
        val infinityCount = userSharedPreferences.infinityDeviceCount

        return when (deviceType) {
            DeviceType.NERIVIO -> {
                nerivioCount == 0 && infinityCount > 0
            }

            DeviceType.INFINITY -> {
                infinityCount == 0 && nerivioCount > 0
            }

            else -> {
                false
            }
        }
    }


    /**
     * Local clearing and the presenter update run on the caller's thread before this returns; only
     * token deletion is asynchronous.
     */
    override fun logout() {
        tokenSharedPreferences.clear()
        userSharedPreferences.clear()
        treatmentSharedPreferences.clear()
        gierSharedPreferences.clear()
        specialCodeRepository.clearUserFeatureData()
        notificationSettingsRepository.clearNotificationSettings()
        treatmentReminderRepository.clearReminderConfiguration()
        intercomSharedPreferences.clear()
        get<IntercomHandler>().logoutUser()
        loginPresenter.loggedOut()
        workManager.cancelAllWork()
        // Re-arms the app-start event so the next session sends it again.
        appStartEventManager.shouldSendStartAppEvent.set(true)
        clearNotifications()
        // Fire-and-forget on a new scope not tied to any lifecycle, so logout returns before the
        // token is deleted; a failure is only logged.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                withContext(Dispatchers.IO) {
                    FirebaseMessaging.getInstance().deleteToken()
                }
            } catch (e: Exception) {
                logE(LogCategory.System, e)
            }
        }
    }

    private fun clearNotifications() {
        NotificationManagerCompat.from(MainApplication.appContext()).cancelAll()
    }

    /**
     * Depends on the presenter having been initialised, which may still be pending if the
     * constructor went to the server.
     */
    override fun getNextScreenIdRes(): Int {
        return loginPresenter.state.nextScreenIdRes
    }

    override suspend fun checkLanguage(): Boolean {
        // An empty user id means nobody is signed in, so no network call is made.
        if (cachedUser.userId() == "") {
            return false
        }

        try {
            val response = getRemoteUserDetails()
            val remoteLocale = response.locale
            // A server locale with a non-empty code wins and the result of handleLanguage is
            // returned; otherwise the device locale is reported upward and false is returned.
            return if (remoteLocale != null && remoteLocale.code.isNotEmpty()) {
                languageRepository.handleLanguage(remoteLocale.language())
            } else {
                reportLanguage()
                false
            }
        } catch (e: Exception) {
            // Query failures are logged and treated as no language change.
            logE(LogCategory.AppSync, e)
        }
        return false
    }

    /**
     * Returns immediately; the flags are fetched and applied on an IO coroutine, and errors are
     * only logged.
     */
    override fun updateConsentFlags() {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val flags = authenticatedService.getUserPrivacyFlags("self")
                logD(LogCategory.System, "flags: $flags isFlagGdpr server flag: ${flags.isGdpr}")
                userSharedPreferences.isGdpr = flags.isGdpr
                // A null flag counts as not accepted. Mandatory consent is asked first;
                // non-mandatory only once mandatory is true; with both true, or a non-GDPR user,
                // the presenter is not called.
                if (flags.isGdpr) {
                    if (flags.mandatoryData != true) {
                        loginPresenter.gdprMandatory()
                    } else if (flags.nonMandatoryData != true) {
                        loginPresenter.gdprNonMandatory()
                    }
                }
            } catch (e: Exception) {
                logE(LogCategory.Network, e.localizedMessage)
            }
        }

    }

    override fun gdprAccepted() {
        loginPresenter.gdprAccepted()
    }

    private fun reportLanguage() {
        // The cached phone is sent along, so a language report leaves the stored number as it is.
        val user = AppSyncUpdateUserEvent(
                firstName = userSharedPreferences.firstName,
                lastName = userSharedPreferences.lastName,
                email = userSharedPreferences.email,
                phone = userSharedPreferences.phone,
                locale = UserLocale.fromSystemLocale().code
        )
        // Sends the profile with the device's system locale code so the server gains a locale for
        // later checkLanguage calls.
        user.reportEvent()
    }

    private fun handleGdprInitFromServer(token: String?, emailVerified: Boolean, consentVerified: Boolean, mandatoryGdprAccepted: Boolean?,
                                         nonMandatoryGdprAccepted: Boolean?, associatedWithDevice: Boolean, isHartford: Boolean) {
        // Local copies are needed because the coroutine reassigns them and the finally block reads
        // whichever values were reached.
        var isMandatoryGdprAccepted = mandatoryGdprAccepted
        var isNonMandatoryGdprAccepted = nonMandatoryGdprAccepted
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val privacyFlag = authenticatedService.getUserPrivacyFlags("self")
                logD(LogCategory.System, "handleGdprInitFromServer: privacy flag: $privacyFlag")
                // A GDPR user's null answers become false, so consent is asked; a non-GDPR user
                // gets true for both.
                if (privacyFlag.isGdpr) {
                    isMandatoryGdprAccepted = privacyFlag.mandatoryData ?: false
                    isNonMandatoryGdprAccepted = privacyFlag.nonMandatoryData ?: false
                    logD(LogCategory.UI, "GDPR user, mandatoryGdprAccepted = $isMandatoryGdprAccepted , nonMandatoryGdprAccepted = $isNonMandatoryGdprAccepted")
                } else {
                    logD(LogCategory.UI, "Non-GDPR user")
                    isMandatoryGdprAccepted = true
                    isNonMandatoryGdprAccepted = true
                }
            } catch (e: Exception) {
                logD(LogCategory.System, "handleGdprInitFromServer exception getUserPrivacyFlags")
                logE(LogCategory.Network, e)
            } finally {
                // Running in finally makes the presenter initialise even if the flag request
                // fails; it then receives the values passed in, where the mandatory flag is null
                // on this path.
                loginPresenter.init(token, emailVerified, consentVerified, isMandatoryGdprAccepted, isNonMandatoryGdprAccepted, associatedWithDevice, isUserHartford = isHartford)
            }
        }
    }

    override suspend fun updateUserProCareStatus() {
        try {
            // Only the pharmacy field of the user details is kept; on any failure it is logged and
            // the cached value stays unchanged.
            val signUpResponse = authenticatedService.getUserDetails()
            userSharedPreferences.pharmacy = signUpResponse.pharmacy
            logD(LogCategory.Network, "pharmacy was updated to ${signUpResponse.pharmacy}")
        } catch (e: Throwable) {
            logE(LogCategory.Network, e.localizedMessage)
        }
    }
}
