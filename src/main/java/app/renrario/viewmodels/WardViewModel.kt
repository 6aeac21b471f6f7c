/*
 * Runs ward (child account) management for a signed-in user: listing wards with their consent and
 * activation state, registering a new ward, reading a ward's privacy flags and resending a ward's
 * invitation mail. Signup rebuilds the incoming form, sends it through performSignup, which turns
 * any failure into a RepositoryResponse.Error, and then either stores the new ward's id and posts
 * success or hands the error to postError. postError turns a failure into a OneButtonDialogModel
 * on networkErrorLiveData. The validation LiveData come straight from the validator, and userId is
 * the only state here that signup writes.
 */
package app.renrario.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import app.renrario.R
import app.renrario.livedata.SingleLiveEvent
import app.renrario.logs.LogCategory
import app.renrario.logs.logD
import app.renrario.logs.logE
import app.renrario.model.OneButtonDialogModel
import app.renrario.model.SignUpForm
import app.renrario.model.Ward
import app.renrario.model.prescriptionTypeIntValue
import app.renrario.network.api.AuthenticatedService
import app.renrario.network.requests.WardSignupRequest
import app.renrario.network.responses.WardSignupResponse
import app.renrario.repositories.UnauthenticatedRepository
import app.renrario.repositories.UserRepository
import app.renrario.repositories.responses.ConsentFlagsResponse
import app.renrario.repositories.responses.RepositoryErrorResponse
import app.renrario.repositories.responses.RepositoryResponse
import app.renrario.repositories.responses.SignUpRepositoryErrorResponse
import app.renrario.repositories.responses.UserProfileUpdateResponseError
import app.renrario.utils.CountryModel
import app.renrario.utils.validation.WardSignupFormValidator
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.standalone.get

/**
 * The repository and validator go to CommonSignupViewModel; every ward call made here goes through
 * authenticatedService.
 */
class WardViewModel(
    private val authenticatedService: AuthenticatedService,
    unauthenticatedRepository: UnauthenticatedRepository,
    validator: WardSignupFormValidator
) : CommonSignupViewModel(unauthenticatedRepository, validator) {

    // region Variables

    var userId: String? = null
        /**
         * Written only by updateWardUserID after a successful signup, so it stays null until then.
         */
        private set

    /**
     * Exposes the validator's own LiveData instance, so values the validator posts reach observers
     * here with no relay.
     */
    val invalidEmailAddressLiveData = validator.invalidEmailAddressLiveData

    // endregion

    /// region Properties

    val invalidFirstNameLiveData = validator.invalidFirstNameLiveData
    val invalidLastNameLiveData = validator.invalidLastNameLiveData
    val emptyAgeLiveData = validator.emptyAgeLiveData
    val invalidAgeLiveData = validator.invalidAgeLiveData
    val validAgeLiveData = validator.validAgeLiveData
    val invalidGenderLiveData = validator.invalidGenderLiveData
    val invalidPhoneCountryCodeLiveData = validator.invalidPhoneCountryCodeLiveData
    val invalidPhoneLiveData = validator.invalidPhoneLiveData
    val invalidPrescriptionLiveData = validator.invalidPrescriptionLiveData

    /**
     * Only resendMailToChild posts here; the public property below is its read-only view.
     */
    private val sendMailMutableSuccessLiveData = SingleLiveEvent<Unit>()
    val sendMailSuccessLiveData : LiveData<Unit>
        get() = sendMailMutableSuccessLiveData

    private val sendMailMutableFailedLiveData = SingleLiveEvent<Unit>()
    val sendMailFailedLiveData : LiveData<Unit>
        get() = sendMailMutableFailedLiveData

    // endregion

    // region Network error management
    private val networkErrorSingleLiveEvent = SingleLiveEvent<OneButtonDialogModel>()
    /**
     * Fed only by postError.
     */
    val networkErrorLiveData: LiveData<OneButtonDialogModel>
        get() = networkErrorSingleLiveEvent
    // endregion Network error management

    // region Functions

    suspend fun getChildren(): List<Ward> {
        // Children are added one by one, so a failure part-way through returns the children
        // already processed.
        val ward_list = ArrayList<Ward>()
        try {
            val children = authenticatedService.getChildren().data
            // Null data skips the loop and returns an empty list.
            children?.let {
                for (child in children) {
                    // no pending consents means the terms are already accepted
                    val consentFlags = authenticatedService.getWardConsent(child.userId)

                    // A null or empty consent list marks terms as accepted; otherwise the flag
                    // keeps the value the service returned.
                    if (consentFlags.consents.isNullOrEmpty()) {
                        child.termsAccepted = true
                    }
                    // getUmsInfo takes no child id and is called again for each child.
                    child.signupCompleted = authenticatedService.getUmsInfo().active
                    ward_list.add(child)
                }
            }
        } catch (t: Throwable) {
            // Any throwable, including one from a single child's consent call, ends the loop, and
            // a dialog is posted through postError.
            logE(LogCategory.Network, t.message)
            postError(t)
        }

        return ward_list
    }

    private fun updateWardUserID(userId: String) {
        logD(LogCategory.UI, "updateWardUserID: ${userId}")

        this.userId = userId
    }

    /**
     * Returns null on any exception instead of throwing, and posts no dialog.
     */
    suspend fun getWardPrivacyFlags(userId: String): ConsentFlagsResponse? {
        var consentParams : ConsentFlagsResponse?
        try {
            consentParams =
                authenticatedService.getUserPrivacyFlags(userId)
        } catch (e: Exception) {
            logE(LogCategory.Network, e.message)
            consentParams = null
        }

        return consentParams
    }

    // endregion

    // region Actions

    override fun signUp(signUpForm: SignUpForm) {
        // This scope is not viewModelScope, so the work is not cancelled with the view model;
        // results go out with postValue from this IO thread.
        CoroutineScope(Dispatchers.IO).launch {
            // add country
            val countryCode = get<UserRepository>().cachedUser.countryCode()
            // A missing country code becomes an empty string before lookup, and the form's
            // countryCode field then carries the country name, not the code.
            val countryName = CountryModel.nameFromCode(countryCode ?: "")

            // add prescription type
            val prescriptionType = signUpForm.prescription.prescriptionTypeIntValue

            // The form is rebuilt to add the country and the prescription type that the incoming
            // form lacks, and no insurance form is sent.
            val formToSend = SignUpForm (
                firstName = signUpForm.firstName,
                lastName = signUpForm.lastName,
                gender = signUpForm.gender,
                countryCode = countryName,
                birthDate = signUpForm.birthDate,
                emailAddress = signUpForm.emailAddress,
                password = signUpForm.password,
                phoneNumber = signUpForm.phoneNumber,
                insuranceForm = null,
                prescription = signUpForm.prescription,
                prescriptionType = prescriptionType

            )

            // performSignup does not throw; failures come back as RepositoryResponse.Error.
            val signUpResponse = performSignup(formToSend)

            when(signUpResponse) {
                is RepositoryResponse.Success -> {
                    val signUpResponse = signUpResponse.data as WardSignupResponse
                    // If the response has no userId, the previous userId is kept and success is
                    // still posted.
                    signUpResponse.userId?.let { updateWardUserID(it) }

                    signUpSucceededMutableLiveData.postValue(Unit)
                }
                is RepositoryResponse.Error -> {
                    postError(signUpResponse.error)
                }
            }
        }
    }

    private suspend fun performSignup(signUpForm: SignUpForm): RepositoryResponse<WardSignupResponse> {
        return try {
            val response =
                authenticatedService.signUpChild(signUpRequest = WardSignupRequest(signUpForm = signUpForm))
            // The service result is wrapped as-is, with no check of its contents.
            RepositoryResponse.Success (response)
        } catch (throwable: Throwable) {
            logE(LogCategory.Network, throwable.localizedMessage)

            // Uses the signup-specific error type, so the superclass-style error handling sees
            // signup errors.
            RepositoryResponse.Error(SignUpRepositoryErrorResponse.fromThrowable(throwable))
        }
    }

    /**
     * Overrides the superclass dialog with the ward-specific invalid-age message.
     */
    override fun invalidAgeDialog() = OneButtonDialogModel(
            R.string.dialog_title_error,
            R.string.sign_up_dialog_invalid_age_ward)

    // resend the invitation mail to the ward
    fun resendMailToChild(userId: String) {
        // Tied to viewModelScope, unlike signUp, so it is cancelled when the view model is
        // cleared.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                authenticatedService.sendWardInvitation(userId)
                sendMailMutableSuccessLiveData.postValue(Unit)
            } catch (throwable: Exception) {
                RepositoryResponse.Error(RepositoryErrorResponse.fromThrowable(throwable))
                // A failure only fires the failed event; no dialog is posted on
                // networkErrorLiveData.
                sendMailMutableFailedLiveData.postValue(Unit)
            }
        }
    }

    // endregion

    private fun postError(t: Throwable) {
        // UnknownHostException maps to the no-internet dialog, and an HTTP 400 whose body has
        // data.phone equal to "Phone is invalid" maps to the phone-format message. Anything else,
        // such as a 500 or a 400 with an unreadable body, gets the generic timeout body.
        val dialogToShow: OneButtonDialogModel = when (t) {
            is java.net.UnknownHostException -> {
                OneButtonDialogModel(R.string.dialog_error_title_no_internet, R.string.dialog_error_body_no_internet)
            }
            is retrofit2.HttpException -> {
                if (t.code() == 400) {
                    val typeUpdateTErrorResponse = object : TypeToken<UserProfileUpdateResponseError>() {}.type
                    // A missing response or body (the !! checks) or JSON that does not parse is
                    // caught here and yields null.
                    val errorResponse: UserProfileUpdateResponseError? = try {
                        Gson().fromJson(t.response()!!.errorBody()!!.charStream(), typeUpdateTErrorResponse)
                    } catch (e: Exception) {
                        null
                    }
                    val phone = errorResponse?.data?.phone

                    // String?.equals returns false for a null phone, so a 400 without a parsed
                    // phone field falls to the generic message.
                    if (phone.equals("Phone is invalid")) {
                        OneButtonDialogModel(R.string.dialog_title_error, R.string.user_phone_error_format)
                    } else {
                        OneButtonDialogModel(R.string.dialog_title_error, R.string.dialog_error_body_timeout)
                    }
                } else {
                    OneButtonDialogModel(R.string.dialog_title_error, R.string.dialog_error_body_timeout)
                }
            }
            else -> OneButtonDialogModel(R.string.dialog_title_error, R.string.dialog_error_body_timeout)
        }

        // Uses postValue because callers such as signUp and getChildren may run off the main
        // thread.
        networkErrorSingleLiveEvent.postValue(dialogToShow)
    }
}
