/*
 * Registers a user from a SignUpForm and then logs them in with the same email and password. A
 * valid form fires validFormLiveData and starts the sign-up request, while an invalid form goes
 * back to the validator to post field errors and never reaches the network. After registration
 * succeeds, the treatment and GIER counters are seeded with zero and the login runs. Outcomes
 * reach the UI through three single-shot LiveData streams: form valid, sign-up succeeded, and an
 * error dialog model. Subclasses may override signUp and invalidAgeDialog.
 */
package app.renrario.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

import app.renrario.R
import app.renrario.livedata.SingleLiveEvent
import app.renrario.model.OneButtonDialogModel
import app.renrario.model.SignUpForm
import app.renrario.model.UserAgeForm
import app.renrario.repositories.GierRepository
import app.renrario.repositories.UnauthenticatedRepository
import app.renrario.repositories.UserFeaturesRepository
import app.renrario.repositories.responses.RepositoryErrorResponse
import app.renrario.repositories.responses.RepositoryResponse
import app.renrario.repositories.responses.SignUpRepositoryErrorResponse
import app.renrario.utils.validation.FormValidator
import app.renrario.utils.validation.FormValidatorCommon
import app.renrario.utils.validation.validateUserAge

import io.konform.validation.Valid

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.koin.standalone.KoinComponent
import org.koin.standalone.get
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneOffset

abstract class CommonSignupViewModel constructor(
    private val unauthenticatedRepository: UnauthenticatedRepository,
    private val validator: FormValidatorCommon<SignUpForm>
) : ViewModel(), KoinComponent {

    /**
     * Posted before the sign-up coroutine is launched, so observers hear about a valid form before
     * any network result.
     */
    private val validFormMutableLiveData = SingleLiveEvent<Unit>()
    val validFormLiveData: LiveData<Unit> = validFormMutableLiveData

    /**
     * Internal rather than private, so other code in the module, such as a subclass overriding
     * signUp, can post success itself.
     */
    internal val signUpSucceededMutableLiveData = SingleLiveEvent<Unit>()
    val signUpSucceededLiveData: LiveData<Unit> = signUpSucceededMutableLiveData

    /**
     * For some errors the posted model is null, so observers must expect a null value on this
     * stream.
     */
    private val signUpFailedMutableLiveData = SingleLiveEvent<OneButtonDialogModel>()
    val signUpFailedLiveData: LiveData<OneButtonDialogModel> = signUpFailedMutableLiveData

    fun notifySignUpClicked(signUpForm: SignUpForm) {
        val validationResult = validator.validateForm(signUpForm)

        if (validationResult is Valid) {
            validFormMutableLiveData.postValue(Unit)
            signUp(signUpForm = signUpForm)
        } else {
            validator.postInvalidFields(validationResult)
        }
    }

    /**
     * Requires the injected validator to also be a FormValidator, otherwise this cast throws
     * ClassCastException.
     */
    fun validateUserAge(signUpForm: UserAgeForm) {
        (validator as FormValidator<*>).validateUserAge(signUpForm)
    }

    open fun signUp(signUpForm: SignUpForm) {
        // Runs on the IO dispatcher, which is why every result below is delivered with postValue
        // rather than setValue.
        CoroutineScope(Dispatchers.IO).launch {
            val singUpResponse = unauthenticatedRepository.signUp(signUpForm)
            when (singUpResponse) {
                is RepositoryResponse.Success -> {
                    // Counters are seeded only after registration succeeds and before login, so a
                    // later login failure leaves them stored.
                    setInitialNumOfTreatmentsSettings()
                    setInitialNumOfGIERSettings()
                    signIn(signUpForm.emailAddress, signUpForm.password)
                }
                is RepositoryResponse.Error -> postError(singUpResponse.error)
            }
        }
    }


    // Called after a successful sign-up: stores a zero treatment count with the current UTC epoch second
    private fun setInitialNumOfTreatmentsSettings(){
        val numberOfTreatment = "0 " + LocalDateTime.now().toEpochSecond(ZoneOffset.UTC)
        // The same string goes to both the user-features repository and the GIER repository's
        // local copy, and both repositories are resolved from Koin on each call.
        val userFeaturesRep = this.get<UserFeaturesRepository>()
        userFeaturesRep.saveNumOfUserTreatmentsNotSuspend(numOfTreat = numberOfTreatment)

        val gierRep = this.get<GierRepository>()
        gierRep.setLocalNumOfTreatments(numberOfTreatment)
    }

    private fun setInitialNumOfGIERSettings(){
        // Uses the same "count space epoch-second" format as the treatment value, e.g. "0 1000".
        // It reads the clock again, so it can differ from the treatment timestamp by a second.
        val numberOfGier = "0 " + LocalDateTime.now().toEpochSecond(ZoneOffset.UTC) // Will represent at beginning der GIR number of treatment as zero
        val userFeaturesRep = this.get<UserFeaturesRepository>()
        userFeaturesRep.saveNumOfUserGIERNotSuspend(numOfGIER = numberOfGier)

        val gierRep = this.get<GierRepository>()
        gierRep.setLocalNumOfGIER(numberOfGier)
    }


    /**
     * Called from inside the sign-up coroutine, so it also runs on the IO dispatcher.
     */
    private suspend fun signIn(emailAddress: String, password: String) {
        val signInResponse = unauthenticatedRepository.login(emailAddress, password)
        when (signInResponse) {
            is RepositoryResponse.Success -> signUpSucceededMutableLiveData.postValue(Unit)
            is RepositoryResponse.Error -> postSignInError(signInResponse.error)
        }
    }

    internal fun postError(error: RepositoryErrorResponse) {
        // Branch order matters here: ServerError.Other is matched before the general ServerError
        // branch, so only the remaining server errors reach the cast below.
        val errorDialogModel = when (error) {
            RepositoryErrorResponse.TimeOut -> OneButtonDialogModel(
                title = R.string.dialog_title_error,
                message = R.string.dialog_error_body_timeout
            )
            RepositoryErrorResponse.NoInternetConnection -> OneButtonDialogModel(
                title = R.string.dialog_error_title_no_internet,
                message = R.string.dialog_error_body_no_internet
            )
            is RepositoryErrorResponse.ServerError.Other -> OneButtonDialogModel(
                title = R.string.dialog_title_error,
                message = R.string.sign_up_dialog_error_body_request_validation_failed
            )
            // These errors produce no dialog model, and null is posted.
            RepositoryErrorResponse.Unknown, RepositoryErrorResponse.EmptyContent -> null
            is RepositoryErrorResponse.ServerError -> {
                // Assumes every ServerError other than Other is a SignUpRepositoryErrorResponse,
                // otherwise this cast throws ClassCastException.
                when (error as SignUpRepositoryErrorResponse) {
                    is SignUpRepositoryErrorResponse.RequestValidationFailed -> {
                        val errorCode = (error as SignUpRepositoryErrorResponse.RequestValidationFailed).code
                        // The server code string chooses the message: "INVALID_AGE" goes through
                        // the overridable invalidAgeDialog, "INVALID_PHONE" has its own text, and
                        // any other code gets the generic validation-failed text.
                        when (errorCode) {
                            "INVALID_AGE" -> invalidAgeDialog()
                            "INVALID_PHONE" -> OneButtonDialogModel(
                                title = R.string.dialog_title_error,
                                message = R.string.sign_up_dialog_invalid_phone
                            )
                            else -> OneButtonDialogModel(
                                title = R.string.dialog_title_error,
                                message = R.string.sign_up_dialog_error_body_request_validation_failed
                            )
                        }
                    }
                    SignUpRepositoryErrorResponse.AccessDenied -> OneButtonDialogModel(
                        title = R.string.dialog_title_error,
                        message = R.string.sign_up_dialog_error_body_access_denied
                    )
                    SignUpRepositoryErrorResponse.UserAlreadyExist -> OneButtonDialogModel(
                        title = R.string.sign_up_dialog_error_title_user_already_exist,
                        message = R.string.sign_up_dialog_error_body_user_already_exist
                    )
                    SignUpRepositoryErrorResponse.InternalServerError -> OneButtonDialogModel(
                        title = R.string.dialog_title_error,
                        message = R.string.dialog_error_body_internal_server_error
                    )
                }
            }
        }

        signUpFailedMutableLiveData.postValue(errorDialogModel)
    }

    /**
     * Open so subclasses can change the invalid-age message without redoing the rest of the error
     * mapping.
     */
    open fun invalidAgeDialog(): OneButtonDialogModel {
        return OneButtonDialogModel(
                title = R.string.dialog_title_error,
                message = R.string.sign_up_dialog_invalid_age
            )
    }

    /**
     * Login errors reuse the sign-up failure stream. Only timeout and no-internet get a dialog,
     * and every other error posts null even though the account already exists.
     */
    private fun postSignInError(error: RepositoryErrorResponse) {
        val errorDialogModel = when (error) {
            RepositoryErrorResponse.TimeOut -> OneButtonDialogModel(
                title = R.string.dialog_title_error,
                message = R.string.dialog_error_body_timeout
            )
            RepositoryErrorResponse.NoInternetConnection -> OneButtonDialogModel(
                title = R.string.dialog_error_title_no_internet,
                message = R.string.dialog_error_body_no_internet
            )
            else -> null
        }

        signUpFailedMutableLiveData.postValue(errorDialogModel)
    }
}
