/*
 * Drives a profile-edit screen by validating a submitted form, sending it to the authenticated
 * service on a background coroutine, and reporting the outcome through one-shot LiveData events.
 * submitClicked runs the validator first. Only on a Valid result does it post the valid event and
 * call executeUpdate; otherwise the validator posts per-field errors onto the LiveData exposed
 * here. refreshUser separately reloads account, details and consent flags from the service into
 * shared preferences, and reports through a callback instead of LiveData.
 */
package app.renrario.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

import app.renrario.R
import app.renrario.constants.CalendarForm
import app.renrario.extensions.toForm
import app.renrario.extensions.toStringValue
import app.renrario.livedata.SingleLiveEvent
import app.renrario.logs.LogCategory
import app.renrario.logs.logE
import app.renrario.model.OneButtonDialogModel
import app.renrario.model.ProfileUpdateForm
import app.renrario.model.intercom.createUserIntercomAttribute
import app.renrario.network.api.AuthenticatedService
import app.renrario.network.requests.UpdateExtendedUserInfoRequest
import app.renrario.persistence.UserSharedPreferences
import app.renrario.persistence.model.CachedUser
import app.renrario.repositories.UserRepository
import app.renrario.repositories.responses.UserProfileUpdateResponseError
import app.renrario.utils.constToGender
import app.renrario.utils.intercom.IntercomHandler
import app.renrario.utils.validation.FormValidatorCommon

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import io.konform.validation.Valid
import io.konform.validation.ValidationResult

import java.net.UnknownHostException

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.koin.standalone.KoinComponent
import org.koin.standalone.get

import retrofit2.HttpException

class ProfileEditViewModel(
    private val userRepository: UserRepository,
    private val validator: FormValidatorCommon<ProfileUpdateForm>,
    private val authService: AuthenticatedService,
    private val userSharedPreferences: UserSharedPreferences
) : ViewModel(), KoinComponent {
    /**
     * Each mutable event stays private and is exposed only as a read-only LiveData, so observers
     * cannot post to it.
     */
    private val validFormMutableLiveData: SingleLiveEvent<Unit> =
        SingleLiveEvent()

    val validFormLiveData: LiveData<Unit> =
        validFormMutableLiveData

    private val submitSucceededMutableLiveData: SingleLiveEvent<Unit> =
        SingleLiveEvent()

    val submitSucceededLiveData: LiveData<Unit> =
        submitSucceededMutableLiveData

    private val submitFailedMutableLiveData: SingleLiveEvent<OneButtonDialogModel> =
        SingleLiveEvent()

    val submitFailedLiveData: LiveData<OneButtonDialogModel> =
        submitFailedMutableLiveData

    /**
     * These forward the validator's own LiveData, so the view sees the field errors that
     * postInvalidFields sets.
     */
    val invalidFirstNameLiveData = validator.invalidFirstNameLiveData
    val invalidLastNameLiveData = validator.invalidLastNameLiveData
    val invalidGenderLiveData = validator.invalidGenderLiveData

    fun submitClicked(signUpForm: ProfileUpdateForm) {
        val validateForm: ValidationResult<ProfileUpdateForm> = validator.validateForm(signUpForm)

        if (validateForm is Valid) {
            // The valid event is posted before the update starts, so observers get it even if the
            // network call later fails.
            validFormMutableLiveData.postValue(Unit)
            executeUpdate(signUpForm)
        } else {
            validator.postInvalidFields(validateForm)
        }
    }

    /**
     * onFinish runs on the IO coroutine, not the main thread. Any exception from any service call
     * skips all preference writes. An UnknownHostException reports a no-internet dialog; every
     * other failure reports false with no dialog.
     */
    fun refreshUser(onFinish: ((success: Boolean, errorDialogModel: OneButtonDialogModel?) -> Unit)?) {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val medicalAdvice: Boolean?
                val mandatoryGdprResponse: Boolean
                // Both calls run before branching, so user details are fetched even for an
                // inactive account.
                val userActive = authService.getUmsInfo()
                val userResponse = authService.getUserDetails()
                // For an inactive account, privacy flags are not requested: the mandatory consent
                // is false and the medical advice consent is null.
                if (!userActive.active) {
                    medicalAdvice = null
                    mandatoryGdprResponse = false
                } else {
                    val consentFlagsResponse =
                        authService.getUserPrivacyFlags("self")
                    if (consentFlagsResponse.isGdpr) {
                        // A null mandatoryData counts as false, while nonMandatoryData is passed
                        // on as it is, even when null.
                        mandatoryGdprResponse = consentFlagsResponse.mandatoryData ?: false
                        medicalAdvice = consentFlagsResponse.nonMandatoryData
                    } else {
                        // Without GDPR both consents count as accepted
                        medicalAdvice = true
                        mandatoryGdprResponse = true
                    }
                }

                // Missing values are stored as empty strings. The country code falls back to "US"
                // when the address or its countryCode key is absent.
                userSharedPreferences.firstName = userResponse.firstName ?: ""
                userSharedPreferences.lastName = userResponse.lastName ?: ""
                userSharedPreferences.email = userResponse.email ?: ""
                userSharedPreferences.countryCode = userResponse.address?.get("countryCode") ?: "US"
                userSharedPreferences.userId = userActive.id ?: ""
                userSharedPreferences.dob = userResponse.dateOfBirth ?: ""
                userSharedPreferences.gender = constToGender(userResponse.gender ?: "")
                userSharedPreferences.phone = userResponse.phone ?: ""
                // isMinor is true only when the userType "id" equals this fixed identifier. A
                // missing key yields "" and therefore false.
                userSharedPreferences.isMinor = userResponse.userType.getOrDefault(
                    "id",
                    ""
                ) == "392234c3-792b-4e5d-b2b3-7dfe25b25288"
                // The consent Booleans are stored as strings through toStringValue.
                userSharedPreferences.mandatoryGdprAccepted = mandatoryGdprResponse.toStringValue()
                userSharedPreferences.nonMandatoryGdprAccepted = medicalAdvice.toStringValue()
                // This runs only after every preference write. If it throws, the callback reports
                // failure even though the preferences were already updated.
                userRepository.updateConsentFlags()
                onFinish?.invoke(true, null)
            } catch (t: Throwable) {
                if (t is UnknownHostException) {
                    val error = OneButtonDialogModel(
                        R.string.dialog_error_title_no_internet,
                        R.string.dialog_error_body_no_internet
                    )
                    onFinish?.invoke(false, error)
                } else {
                    onFinish?.invoke(false, null)
                }
            }
        }
    }

    /**
     * Reads the repository on every access; nothing is cached in the ViewModel.
     */
    val user: CachedUser get() = userRepository.cachedUser

    private fun executeUpdate(form: ProfileUpdateForm) {

        // Logs the throwable, maps it to a dialog model and posts it as the failure event.
        fun handleError(t: Throwable) {
            logE(LogCategory.Network, t.localizedMessage)
            val error: OneButtonDialogModel = if (t is UnknownHostException) {
                OneButtonDialogModel(
                    R.string.dialog_error_title_no_internet,
                    R.string.dialog_error_body_no_internet
                )
            } else if (t is HttpException && t.code() == 400) {
                // On HTTP 400, the error body is parsed as UserProfileUpdateResponseError. A null
                // response or body (through !!) or a parse error yields null, which falls through
                // to the generic timeout message.
                val type = object : TypeToken<UserProfileUpdateResponseError>() {}.type
                val errorData: UserProfileUpdateResponseError? = try {
                    Gson().fromJson(t.response()!!.errorBody()!!.charStream(), type)
                } catch (e: Exception) {
                    null
                }
                // The nullable equals gives false when any link in the chain is null, so only this
                // exact server text selects the phone-format message.
                val isPhoneInvalid = errorData?.data?.phone.equals("Phone is invalid")
                if (isPhoneInvalid) OneButtonDialogModel(
                    R.string.dialog_title_error,
                    R.string.user_phone_error_format
                ) else OneButtonDialogModel(
                    R.string.dialog_title_error,
                    R.string.dialog_error_body_timeout
                )
            } else {
                OneButtonDialogModel(
                    R.string.dialog_title_error,
                    R.string.dialog_error_body_timeout
                )
            }
            submitFailedMutableLiveData.postValue(error)

        }

        CoroutineScope(Dispatchers.IO).launch {
            try {
                // A null birthDate makes the !! throw here; the catch below turns that into the
                // generic error dialog.
                authService.updateExtendedUserInfo(
                    UpdateExtendedUserInfoRequest(
                        form.firstName,
                        form.lastName,
                        form.birthDate!!.toForm(CalendarForm.YYYY_MM_DD),
                        form.gender,
                        form.phone
                    )
                )
                // The handler is resolved from Koin at call time. If the attribute update throws
                // after the server update succeeded, the failure dialog is still posted.
                val handler: IntercomHandler = get()
                handler.updateUser(
                    createUserIntercomAttribute(
                        userSharedPreferences.countryCode,
                        form.firstName,
                        form.phone
                    )
                )
                // Success is posted only after both the server update and the attribute update
                // finish without throwing.
                submitSucceededMutableLiveData.postValue(Unit)
            } catch (applied: Throwable) {
                handleError(applied)
            }
        }
    }
}
