/*
 * Drives the sign-in screen: it checks the entered email and password, and for a valid form logs
 * in and runs a chain of post-login sync steps before telling the UI which screen to open.
 * notifySignInClicked is the entry point; it either posts per-field error hints or posts
 * validFormLiveData and starts login on the IO dispatcher. A successful login for an active user
 * flows into checkAdditionalStatus, which refreshes consents, study, firmware, features,
 * reminders, local counters and language, starts analytics, registers the user with Intercom and
 * finally posts the next screen id. Failed logins are mapped to a dialog model in postError. Every
 * output is a SingleLiveEvent exposed as read-only LiveData and set with postValue, because the
 * work runs off the main thread.
 */
package app.renrario.viewmodels

import android.util.Patterns
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import app.renrario.R
import app.renrario.aws.events.AppSyncApplicationStartEvent
import app.renrario.aws.events.LoginType
import app.renrario.extensions.getString
import app.renrario.livedata.SingleLiveEvent
import app.renrario.model.LastConnectedDeviceInfo
import app.renrario.model.OneButtonDialogModel
import app.renrario.model.SignInForm
import app.renrario.network.responses.findConsentByName
import app.renrario.persistence.IntercomSharedPreferences
import app.renrario.repositories.BleDeviceRepository
import app.renrario.repositories.DeviceFotaRepository
import app.renrario.repositories.FirebaseCloudMessagingRepository
import app.renrario.repositories.GierRepository
import app.renrario.repositories.MyAnalyticsRepository
import app.renrario.repositories.RelaxationRepository
import app.renrario.repositories.ReminderRepository
import app.renrario.repositories.SpecialCodeRepository
import app.renrario.repositories.StudySettingsRepository
import app.renrario.repositories.UnauthenticatedRepository
import app.renrario.repositories.UserFeaturesRepository
import app.renrario.repositories.UserRepository
import app.renrario.repositories.responses.LoginRepositoryErrorResponse
import app.renrario.repositories.responses.RepositoryErrorResponse
import app.renrario.repositories.responses.RepositoryResponse
import app.renrario.utils.intercom.IntercomHandler
import app.renrario.utils.intercom.registerUserToIntercom
import io.konform.validation.Valid
import io.konform.validation.Validation
import io.konform.validation.ValidationResult
import io.konform.validation.jsonschema.minLength
import io.konform.validation.jsonschema.pattern
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.emptyParameterDefinition
import org.koin.standalone.KoinComponent
import org.koin.standalone.get
import org.koin.standalone.inject
import org.threeten.bp.Instant

class LoginViewModel(
        private val unauthenticatedRepository: UnauthenticatedRepository,
        private val firebaseCloudMessagingRepository: FirebaseCloudMessagingRepository,
        private val userRepository: UserRepository,
        private val studySettingsRepository: StudySettingsRepository,
        private val specialCodeRepository: SpecialCodeRepository,
        private val relaxationRepository: RelaxationRepository,
        private val myAnalyticsRepository: MyAnalyticsRepository,
        private val userFeaturesRepository: UserFeaturesRepository,
        private val reminderRepository: ReminderRepository,
        private val deviceFotaRepository: DeviceFotaRepository,
        private val bleDeviceRepository: BleDeviceRepository
) : ViewModel(), KoinComponent {

    /**
     * Fires once for each valid submission, before login begins; the UI observes it through
     * validFormLiveData.
     */
    private val validFormMutableLiveData = SingleLiveEvent<Unit>()

    val validFormLiveData: LiveData<Unit> = validFormMutableLiveData

    /**
     * Carries the password hint text, or null when the password passed, which lets the observer
     * clear an earlier error.
     */
    private val invalidPasswordMutableLiveData = SingleLiveEvent<String?>()

    val invalidPasswordLiveData: LiveData<String?> = invalidPasswordMutableLiveData

    private val invalidEmailAddressMutableLiveData = SingleLiveEvent<String?>()

    val invalidEmailAddressLiveData: LiveData<String?> = invalidEmailAddressMutableLiveData

    /**
     * Carries unauthenticatedRepository.nextScreenIdRes; it is posted both for inactive users and
     * at the end of the full post-login sequence.
     */
    private val loginSucceededMutableLiveData = SingleLiveEvent<Int>()

    val loginSucceededLiveData: LiveData<Int> = loginSucceededMutableLiveData

    /**
     * Receives the dialog chosen in postError for a failed login.
     */
    private val loginFailedMutableLiveData = SingleLiveEvent<OneButtonDialogModel>()

    val loginFailedLiveData: LiveData<OneButtonDialogModel> = loginFailedMutableLiveData

    /**
     * Posted only when userRepository.checkLanguage reports a change during the post-login checks.
     */
    private val languageChangedMutableViewModel = SingleLiveEvent<Unit>()

    val languageChangedViewModel: LiveData<Unit> = languageChangedMutableViewModel

    fun notifySignInClicked(signInForm: SignInForm) {
        // The validator is rebuilt and run on every click; a Valid result starts login, and any
        // other result posts field hints.
        val validationResult = validateSignInForm(signInForm)
        if (validationResult is Valid) {
            validFormMutableLiveData.postValue(Unit)
            login(signInForm)
        } else {
            postInvalidFields(validationResult)
        }
    }

    private fun validateSignInForm(signInForm: SignInForm): ValidationResult<SignInForm> {
        // The email must match Android's Patterns.EMAIL_ADDRESS, and the password needs at least
        // one character; each rule's localized hint becomes the error text. For example, a
        // password of "" fails minLength(1), so the result carries login_error_empty_password for
        // the password field.
        val signInFormValidator = Validation<SignInForm> {
            SignInForm::emailAddress {
                pattern(Patterns.EMAIL_ADDRESS
                        .toRegex()) hint getString(R.string.login_error_invalid_email)
            }
            SignInForm::password {
                minLength(1) hint getString(R.string.login_error_empty_password)
            }
        }
        return signInFormValidator(signInForm)
    }

    private fun postInvalidFields(validationResult: ValidationResult<SignInForm>) {
        // Only the first hint per field is used, and a field with no errors yields null. Both
        // fields are always posted, so a form with only a bad email posts null for the password
        // and clears its old error.
        val passwordValidationResult = validationResult[SignInForm::password]?.elementAt(0)
        invalidPasswordMutableLiveData.postValue(passwordValidationResult)

        val emailAddressValidationResult =
                validationResult[SignInForm::emailAddress]?.elementAt(0)
        invalidEmailAddressMutableLiveData.postValue(emailAddressValidationResult)
    }

    private fun login(signInForm: SignInForm) {
        // Runs on the IO dispatcher, so every result reaches the UI through postValue rather than
        // setValue.
        CoroutineScope(Dispatchers.IO).launch {
            when (val response = unauthenticatedRepository.login(signInForm.emailAddress, signInForm.password)) {
                is RepositoryResponse.Success -> {
                    val userDetailsResponse = response.data
                    // An inactive account skips all post-login sync and goes straight to the next
                    // screen.
                    if (!userDetailsResponse.active) {
                        loginSucceededMutableLiveData.postValue(unauthenticatedRepository.nextScreenIdRes)
                        return@launch
                    }
                    // These suspend calls run in order. checkAdditionalStatus posts the success
                    // event itself at its end, so the start event is reported only after
                    // navigation has been signalled.
                    firebaseCloudMessagingRepository.attachMobile()
                    specialCodeRepository.checkUserFeatures()
                    checkAdditionalStatus()
                    AppSyncApplicationStartEvent(LoginType.Login).reportEvent()
                }
                is RepositoryResponse.Error -> postError(response.error)
            }
        }
    }

    private suspend fun checkAdditionalStatus() {
        // A failed consents fetch is ignored, and the remaining checks still run.
        val consentsResponse = userRepository.getAllUserConsents()
        when (consentsResponse) {
            is RepositoryResponse.Success -> {
                userRepository.checkHartfordMode()
                // When no consent named "EULA" is found, the user's device count is checked as
                // well.
                val eulaConsent = consentsResponse.data.consents.findConsentByName("EULA")
                if (eulaConsent == null) {
                    userRepository.checkUserDeviceCount()
                }
            }
            is RepositoryResponse.Error -> {}
        }

        studySettingsRepository.checkStudyRegistrationState()
        deviceFotaRepository.checkForFirmwareUpdate()

        userFeaturesRepository.refreshFeatures()

        reminderRepository.checkReminderConfiguration()

        checkNumOfTreatmentsSettings()
        checkNumOfGIERPopUpSettings()

        // Resolved lazily from Koin inside the function rather than taken from the constructor.
        val gierRepository: GierRepository by inject()
        gierRepository.checkAndUpdateGIERDataIfNeeded()

        // When no device type is stored, LastConnectedDeviceInfo.getDefault() is used, so the
        // local value is always set after login.
        val lastConnectedDeviceInfo = userFeaturesRepository.getLastConnectedDeviceType()

        if (lastConnectedDeviceInfo == null)
            bleDeviceRepository.updateLastConnectedDeviceTypeLocal(LastConnectedDeviceInfo.getDefault())
        else
            bleDeviceRepository.updateLastConnectedDeviceTypeLocal(lastConnectedDeviceInfo)

        val languageChanged = userRepository.checkLanguage()

        if (languageChanged) {
            languageChangedMutableViewModel.postValue(Unit)
        }
        
        startAnalyticsFetch()

        val user = userRepository.cachedUser
        // The token comes from the FirebaseCloudMessagingRepository that the Koin registry
        // resolves under an empty name, not from the constructor field. The Intercom helpers are
        // fetched with get(), and all four values go to registerUserToIntercom.
        val token = (getKoin().instanceRegistry.resolve(InstanceRequest("", FirebaseCloudMessagingRepository::class, null, emptyParameterDefinition())) as FirebaseCloudMessagingRepository).firebaseToken
        val intercomHandler: IntercomHandler = get()
        val intercomSharedPreferences: IntercomSharedPreferences = get()
        registerUserToIntercom(user, token, intercomHandler, intercomSharedPreferences)

        // Posted last, so the UI navigates only after every check above has finished.
        loginSucceededMutableLiveData.postValue(unauthenticatedRepository.nextScreenIdRes)
    }

    // Stored locally as "<count> <timestamp>", falling back to a zero count at the epoch.
    private fun checkNumOfTreatmentsSettings() {
        val numOfTreatmentsGet = userFeaturesRepository.getNumOfUserTreatmentsConfig()
        val gierRepository: GierRepository by inject()
        // Both values must be present. A count of 3 with timestamp 1700000000 is stored as "3
        // 1700000000"; if either is missing, "0 0" is stored, because Instant.EPOCH.epochSecond is
        // 0.
        if (numOfTreatmentsGet.numOfTreatments != null && numOfTreatmentsGet.timestamp != null)
            gierRepository.setLocalNumOfTreatments("${numOfTreatmentsGet.numOfTreatments} ${numOfTreatmentsGet.timestamp}")
        else
            gierRepository.setLocalNumOfTreatments("0 ${Instant.EPOCH.epochSecond}")
    }

    private fun checkNumOfGIERPopUpSettings() {
        val numOfGIERPopUpsGet = userFeaturesRepository.getNumOfUserGIERConfig()
        val gierRepository: GierRepository by inject()
        // Uses the same "<count> <timestamp>" format and epoch fallback as the treatment counter,
        // applied to GIER pop-up counts.
        if (numOfGIERPopUpsGet.numOfGIER != null && numOfGIERPopUpsGet.timestamp != null)
            gierRepository.setLocalNumOfGIER("${numOfGIERPopUpsGet.numOfGIER} ${numOfGIERPopUpsGet.timestamp}")
        else
            gierRepository.setLocalNumOfGIER("0 ${Instant.EPOCH.epochSecond}")
    }

    private fun postError(repositoryResponse: RepositoryErrorResponse) {
        // Branch order matters because when takes the first match. ServerError.Other must stay
        // ahead of the general ServerError branch, which treats the remaining server errors as
        // LoginRepositoryErrorResponse and maps them to the wrong-credentials text.
        val errorDialogTextModel: OneButtonDialogModel? = when (repositoryResponse) {
            is RepositoryErrorResponse.TimeOut -> {
                OneButtonDialogModel(R.string.dialog_title_error, R.string.dialog_error_body_timeout)
            }
            is RepositoryErrorResponse.ServerError.Other -> {
                OneButtonDialogModel(R.string.dialog_title_error, R.string.login_dialog_error_body_server_problem)
            }
            is RepositoryErrorResponse.ServerError -> {
                when (repositoryResponse as LoginRepositoryErrorResponse) {
                    is LoginRepositoryErrorResponse.WrongCredentials -> {
                        OneButtonDialogModel(R.string.dialog_title_error, R.string.login_dialog_error_body_wrong_credentials)
                    }
                }
            }
            is RepositoryErrorResponse.NoInternetConnection -> {
                OneButtonDialogModel(R.string.dialog_error_title_no_internet, R.string.dialog_error_body_no_internet)
            }
            is RepositoryErrorResponse.Unknown, is RepositoryErrorResponse.EmptyContent -> {
                // Unknown and EmptyContent produce no dialog model, so null is posted.
                null
            }
        }

        loginFailedMutableLiveData.postValue(errorDialogTextModel)
    }
    
    private fun startAnalyticsFetch() {
        // Starts loading analytics; it is called once, near the end of the post-login sequence.
        myAnalyticsRepository.startLoadMyAnalytics()
    }
}
