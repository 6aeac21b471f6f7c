/*
 * Polls the user repository until the account's email counts as verified, then runs
 * post-registration setup and tells the UI. checkVerificationStatus starts a fresh Job on the IO
 * dispatcher, and its loop calls isEmailVerified every 3 seconds. onPause cancels that job. A
 * no-internet error also cancels it and posts a dialog whose button restarts polling. On success
 * the refreshed token is stored, messaging, support, analytics, reminder and device state are
 * updated, and emailVerifiedLiveData fires once.
 */
package app.renrario.viewmodels

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import app.renrario.R
import app.renrario.aws.events.AppSyncApplicationStartEvent
import app.renrario.aws.events.LoginType
import app.renrario.ble.enums.DeviceType
import app.renrario.livedata.SingleLiveEvent
import app.renrario.logs.LogCategory
import app.renrario.logs.logD
import app.renrario.logs.logE
import app.renrario.model.LastConnectedDeviceInfo
import app.renrario.model.OneButtonDialogModel
import app.renrario.network.TokenProvider
import app.renrario.persistence.TokenSharedPreferences
import app.renrario.persistence.model.CachedToken
import app.renrario.repositories.BleDeviceRepository
import app.renrario.repositories.FirebaseCloudMessagingRepository
import app.renrario.repositories.GierRepository
import app.renrario.repositories.MyAnalyticsRepository
import app.renrario.repositories.ReminderRepository
import app.renrario.repositories.UserRepository
import app.renrario.repositories.responses.RepositoryErrorResponse
import app.renrario.repositories.responses.RepositoryResponse
import app.renrario.utils.intercom.registerUserToIntercom
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.standalone.KoinComponent
import org.koin.standalone.get

/**
 * Registered as a lifecycle observer so onPause can stop polling; several dependencies are fetched
 * through Koin during verification rather than passed to the constructor.
 */
class VerifyEmailViewModel(
    private val userRepository: UserRepository,
    private val firebaseCloudMessagingRepository: FirebaseCloudMessagingRepository,
    private val tokenSharedPreferences: TokenSharedPreferences,
    private val myAnalyticsRepository: MyAnalyticsRepository,
    private val reminderRepository: ReminderRepository
) : ViewModel(), DefaultLifecycleObserver, KoinComponent {

    /**
     * Reassigned on each checkVerificationStatus call, so stopEmailVerificationJob cancels only
     * the most recent polling loop.
     */
    private lateinit var emailVerificationJob: Job

    /**
     * Both events are posted with postValue because they are emitted from the IO coroutine, not
     * the main thread.
     */
    private val emailVerifiedMutableLiveData = SingleLiveEvent<Unit>()
    val emailVerifiedLiveData: LiveData<Unit> = emailVerifiedMutableLiveData

    private val verifyEmailFailedMutableLiveData = SingleLiveEvent<OneButtonDialogModel>()
    val verifyEmailFailedLiveData: LiveData<OneButtonDialogModel> =
        verifyEmailFailedMutableLiveData

    /**
     * Read from the repository on every access, so it reflects whatever user is cached at that
     * moment.
     */
    val user get() = userRepository.cachedUser

    fun checkVerificationStatus() {
        // A new Job per call lets a retry start cleanly after cancellation; an older job still
        // running is not cancelled here.
        emailVerificationJob = Job()

        val emailCheckCoroutineScope = CoroutineScope(Dispatchers.IO + emailVerificationJob)
        emailCheckCoroutineScope.launch {
            // Poll every 3 seconds until the email is verified
            var isLoading = !isEmailVerified()
            // The loop ends only when isEmailVerified returns true; error results return false and
            // keep polling unless the job was cancelled. Example: false on the first three checks
            // and true on the fourth gives about 9 seconds of waiting.
            while (isLoading) {
                delay(TimeUnit.SECONDS.toMillis(3))
                isLoading = !isEmailVerified()
            }
        }
    }

    fun notifyLeaveClicked() {
        userRepository.logout()
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        stopEmailVerificationJob()
    }

    private fun stopEmailVerificationJob() {
        // checkVerificationStatus must have run first, because the lateinit job is unassigned
        // until then.
        emailVerificationJob.cancel()
    }

    private suspend fun isEmailVerified(): Boolean {
        return when (val response = userRepository.verifyEmail()) {
            is RepositoryResponse.Success -> {
                val user = response.data

                return if (user.active) {
                    val refreshedToken = get<TokenProvider>().refreshToken()

                    // With no refreshed token, consent flags are updated and polling stops, but
                    // none of the setup below runs and no verified event is posted.
                    if (refreshedToken == null) {
                        userRepository.updateConsentFlags()
                        return true
                    } else {
                        tokenSharedPreferences.putToken(
                            CachedToken(
                                refreshedToken.accessToken,
                                refreshedToken.refreshToken
                            )
                        )
                        logD(LogCategory.UI, "email was verified")

                        firebaseCloudMessagingRepository.attachMobile()
                        registerUserToIntercom(
                            userRepository.cachedUser,
                            get<FirebaseCloudMessagingRepository>().firebaseToken,
                            get(),
                            get()
                        )
                        val gierRepository = get<GierRepository>()
                        gierRepository.checkAndUpdateGIERDataIfNeeded()

                        // The UI is signalled after the GIER check completes and before the
                        // analytics, reminder and device updates.
                        emailVerifiedMutableLiveData.postValue(Unit)

                        AppSyncApplicationStartEvent(LoginType.Register).reportEvent()

                        myAnalyticsRepository.startLoadMyAnalytics()
                        reminderRepository.checkReminderConfiguration()

                        get<BleDeviceRepository>().updateLastConnectedDeviceType(
                            LastConnectedDeviceInfo.fromDeviceType(DeviceType.UNKNOWN)
                        )

                        userRepository.updateConsentFlags()
                        return true
                    }

                } else {
                    logD(LogCategory.UI, "email wasn't verified")
                    false
                }
            }
            is RepositoryResponse.Error -> {
                val dialogModel = when (response.error) {
                    RepositoryErrorResponse.NoInternetConnection -> {
                        // This cancels the job this coroutine runs in, so the loop stops at its
                        // next delay even though false is returned; the dialog's button calls
                        // checkVerificationStatus to start a new job.
                        stopEmailVerificationJob()
                        OneButtonDialogModel(
                            R.string.dialog_error_title_no_internet,
                            R.string.dialog_error_body_no_internet,
                            R.string.dialog_button_try_again,
                            { _, _ ->
                                checkVerificationStatus()
                            }
                        )
                    }
                    else -> null
                }

                dialogModel?.let {
                    verifyEmailFailedMutableLiveData.postValue(dialogModel)
                }
                logE(LogCategory.UI, "couldn't verify email")

                return false
            }
        }
    }

}
