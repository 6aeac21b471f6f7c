/*
 * Drives the relaxation-code screen: it checks on entry whether the user is registered, validates
 * an entered code, and then registers, unregisters or cancels through SpecialCodeRepository. The
 * UI calls the public notify methods. Repository work runs in viewModelScope on Dispatchers.IO,
 * and results reach the UI only as posts to private SingleLiveEvent fields that are exposed as
 * read-only LiveData. A code is validated on the calling thread first, and only a valid code
 * reaches the repository. Every failure becomes a OneButtonDialogModel built from string resource
 * ids.
 */
package app.renrario.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import app.renrario.R
import app.renrario.extensions.getString
import app.renrario.livedata.SingleLiveEvent
import app.renrario.logs.LogCategory
import app.renrario.logs.logE
import app.renrario.model.OneButtonDialogModel
import app.renrario.model.SpecialCodeForm
import app.renrario.repositories.SpecialCodeRepository
import app.renrario.repositories.responses.RepositoryErrorResponse
import app.renrario.repositories.responses.RepositoryResponse
import app.renrario.repositories.responses.SpecialCodeRepositoryErrorResponse
import app.renrario.utils.validation.checkSum

import io.konform.validation.Valid
import io.konform.validation.Validation
import io.konform.validation.ValidationResult
import io.konform.validation.jsonschema.minLength

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.koin.standalone.KoinComponent

class RelaxationCodeViewModel(
    private val relaxationCodeRepository: SpecialCodeRepository
) : ViewModel(), KoinComponent {

    /**
     * Carries the registration flag read on screen entry; nothing is posted here when the check
     * throws.
     */
    private val userIsRegisteredToRelaxationCodeMutableLiveData = SingleLiveEvent<Boolean>()
    val userIsRegisteredToRelaxationCodeLiveData: LiveData<Boolean> =
        userIsRegisteredToRelaxationCodeMutableLiveData

    private val validFormMutableLiveData = SingleLiveEvent<Unit>()
    val validFormLiveData: LiveData<Unit> = validFormMutableLiveData

    /**
     * Holds the first validation error listed for the code field, or null when the code field has
     * no error. Null is posted too, so observers can clear an earlier error message.
     */
    private val invalidRelaxationCodeLengthMutableLiveData = SingleLiveEvent<String?>()
    val invalidRelaxationCodeLengthLiveData: LiveData<String?> =
        invalidRelaxationCodeLengthMutableLiveData

    /**
     * Posted only when the code field has no error but the form is still invalid.
     */
    private val invalidRelaxationCodeValueMutableLiveData = SingleLiveEvent<OneButtonDialogModel>()
    val invalidRelaxationCodeValueLiveData: LiveData<OneButtonDialogModel> =
        invalidRelaxationCodeValueMutableLiveData

    private val sendRelaxationCodeSucceededMutableLiveData = SingleLiveEvent<Unit>()
    val sendRelaxationCodeSucceededLiveData: LiveData<Unit> =
        sendRelaxationCodeSucceededMutableLiveData

    private val sendRelaxationCodeFailedMutableLiveData = SingleLiveEvent<OneButtonDialogModel>()
    val sendRelaxationCodeFailedLiveData: LiveData<OneButtonDialogModel> =
        sendRelaxationCodeFailedMutableLiveData

    private val unregisterRelaxationCodeSucceededMutableLiveData = SingleLiveEvent<Unit>()
    val unregisterRelaxationCodeSucceededLiveData: LiveData<Unit> =
        unregisterRelaxationCodeSucceededMutableLiveData

    private val unregisterRelaxationCodeFailedMutableLiveData = SingleLiveEvent<OneButtonDialogModel>()
    val unregisterRelaxationCodeFailedLiveData: LiveData<OneButtonDialogModel> =
        unregisterRelaxationCodeFailedMutableLiveData

    /**
     * Only notifyEnteredRelaxationCodeScreen posts here; the other paths put their no-internet
     * dialogs on their own failure events.
     */
    private val networkErrorMutableLiveData = SingleLiveEvent<OneButtonDialogModel>()
    val networkErrorLiveData: LiveData<OneButtonDialogModel> = networkErrorMutableLiveData

    fun notifyEnteredRelaxationCodeScreen() {
        // The work runs off the main thread, so results are delivered with postValue, because
        // setValue would require the main thread.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // The registration flag is read only after this call returns without throwing; if
                // it throws, the flag is never read.
                relaxationCodeRepository.checkUserFeaturesSuspend()

                val isRelaxationCodeActiveValue =
                    relaxationCodeRepository.isUserRegisteredForRelaxationFeature()
                userIsRegisteredToRelaxationCodeMutableLiveData.postValue(isRelaxationCodeActiveValue)
            } catch (e: Throwable) {
                // Any throwable is converted, but only NoInternetConnection posts a dialog. Any
                // other error is dropped silently, and the screen then receives no registration
                // value at all.
                val repositoryErrorResponse = RepositoryErrorResponse.fromThrowable(e)

                if (repositoryErrorResponse is RepositoryErrorResponse.NoInternetConnection) {
                    networkErrorMutableLiveData.postValue(
                        OneButtonDialogModel(
                            title = R.string.dialog_error_title_no_internet,
                            message = R.string.dialog_error_body_no_internet
                        )
                    )
                }
            }
        }
    }

    /**
     * Validation runs on the calling thread before any coroutine starts, so an invalid form never
     * reaches the repository.
     */
    fun notifySendButtonClicked(specialCodeForm: SpecialCodeForm, isDeleteCode: Boolean) {
        val result = validateSpecialCodeForm(specialCodeForm)

        if (result is Valid) {
            // This is posted before the repository call starts, so observers get it even if the
            // later request fails.
            validFormMutableLiveData.postValue(Unit)

            // The last two characters are the checksum and are not sent
            val relaxationCode = specialCodeForm.code.dropLast(2).lowercase()

            // The same trimmed code is sent for both actions; isDeleteCode alone decides between
            // them.
            if (isDeleteCode) {
                unregisterFeatureCode(relaxationCode)
            } else {
                registerFeatureCode(relaxationCode)
            }

        } else {
            postInvalidFields(result)
        }
    }

    /**
     * Unlike screen entry, this has no try/catch; failures are expected to arrive as
     * RepositoryResponse.Error and are mapped through badRequestValue.
     */
    fun notifyCancelCodeClicked() {
        viewModelScope.launch(Dispatchers.IO) {
            val response = relaxationCodeRepository.unRegisterUserFromRelaxation()

            // Responses that are neither Success nor Error fall into the empty branch, and no
            // event is posted for them.
            when (response) {
                is RepositoryResponse.Success -> {
                    unregisterRelaxationCodeSucceededMutableLiveData.postValue(Unit)
                }
                is RepositoryResponse.Error -> {
                    unregisterRelaxationCodeFailedMutableLiveData.postValue(
                        badRequestValue(response)
                    )
                }
                else -> {  }
            }
        }
    }

    /**
     * A new Validation is built on every call and applied at once through invoke. Both blocks
     * target the code property, so any errors they report are collected under that one property.
     */
    private fun validateSpecialCodeForm(specialCodeForm: SpecialCodeForm): ValidationResult<SpecialCodeForm> =
        Validation<SpecialCodeForm> {
            SpecialCodeForm::code {
                // Codes shorter than 10 characters fail here with the hint text from the string
                // resource.
                minLength(10) hint getString(R.string.special_code_error_code_validation)
            }

            SpecialCodeForm::code {
                // The checksum check reads the code from the method parameter, lowercased, rather
                // than from the value the builder passes in.
                val code = specialCodeForm.code.lowercase()
                checkSum(code)
            }
        }.invoke(specialCodeForm)

    private fun postInvalidFields(invalidFields: ValidationResult<SpecialCodeForm>) {
        // Indexing the result by property returns the error list for that field, or null when the
        // field has none.
        val relaxationCode = invalidFields[SpecialCodeForm::code]
        val relaxationCodeFirstValidationError = relaxationCode?.get(0)
        // The length event is posted first, even when its value is null.
        invalidRelaxationCodeLengthMutableLiveData.postValue(relaxationCodeFirstValidationError)

        // For example, a 9-character code yields the minLength hint here, and no dialog is shown.
        // A code with a code-field error never gets the dialog.
        if (relaxationCodeFirstValidationError == null) {
            val relaxationCodeValue = invalidFields[SpecialCodeForm::specialCode]
            val relaxationCodeValueFirstValidationError = relaxationCodeValue?.get(0)

            invalidRelaxationCodeValueMutableLiveData.postValue(
                OneButtonDialogModel(
                    title = R.string.special_code_invalid,
                    message = R.string.special_code_invalid_message,
                    buttonText = R.string.dialog_button_ok
                )
            )
        }
    }

    private fun unregisterFeatureCode(featureCode: String) {
        viewModelScope.launch(Dispatchers.IO) {
            // Success and failure both post to the send events that registerFeatureCode also uses.
            // An observer therefore cannot tell a removal from an addition by the event alone.
            val response = relaxationCodeRepository.unRegisterUserFromFeature(featureCode)

            when (response) {
                is RepositoryResponse.Success -> {
                    // User has been unregistered from code successfully
                    sendRelaxationCodeSucceededMutableLiveData.postValue(Unit)
                }
                is RepositoryResponse.Error -> {
                    // The error is logged under the UI category before the dialog is chosen.
                    logE(LogCategory.UI, response.error.toString())
                    // The checks run in order: no internet first, then an already-removed code,
                    // then a generic retry message for any other error.
                    sendRelaxationCodeFailedMutableLiveData.postValue(
                        when (response.error) {
                            is RepositoryErrorResponse.NoInternetConnection -> {
                                OneButtonDialogModel(
                                    title = R.string.dialog_error_title_no_internet,
                                    message = R.string.dialog_error_body_no_internet
                                )
                            }
                            is SpecialCodeRepositoryErrorResponse.CodeHasBeenAlreadyRemoved -> {
                                // User tries to delete special code even though it has already been deleted.
                                OneButtonDialogModel(
                                    title = R.string.something_went_wrong,
                                    message = R.string.special_code_error_feature_is_already_deleted,
                                    buttonText = R.string.dismiss
                                )
                            }
                            else -> {
                                // If any other exception is thrown.
                                OneButtonDialogModel(
                                    title = R.string.something_went_wrong,
                                    message = R.string.try_again,
                                    buttonText = R.string.dismiss
                                )
                            }
                        }
                    )
                }
                else -> { /*Not used*/
                }
            }
        }
    }

    private fun registerFeatureCode(featureCode: String) {
        viewModelScope.launch(Dispatchers.IO) {
            // Mirrors unregisterFeatureCode, except that the specific error matched here is
            // CodeAlreadyUsed instead of CodeHasBeenAlreadyRemoved.
            val response = relaxationCodeRepository.registerUserForFeature(featureCode)

            when (response) {
                is RepositoryResponse.Success -> {
                    // User has been registered to code successfully
                    sendRelaxationCodeSucceededMutableLiveData.postValue(Unit)
                }
                is RepositoryResponse.Error -> {
                    logE(LogCategory.UI, response.error.toString())
                    // Posts exactly one dialog per error: no internet, code already active, or a
                    // generic retry message.
                    sendRelaxationCodeFailedMutableLiveData.postValue(
                        when (response.error) {
                            is RepositoryErrorResponse.NoInternetConnection -> {
                                OneButtonDialogModel(
                                    title = R.string.dialog_error_title_no_internet,
                                    message = R.string.dialog_error_body_no_internet
                                )
                            }
                            is SpecialCodeRepositoryErrorResponse.CodeAlreadyUsed -> {
                                // User tries to add special code even though it is already active.
                                OneButtonDialogModel(
                                    title = R.string.something_went_wrong,
                                    message = R.string.special_code_error_feature_is_already_active,
                                    buttonText = R.string.dismiss
                                )
                            }
                            else -> {
                                // If any other exception is thrown.
                                OneButtonDialogModel(
                                    title = R.string.something_went_wrong,
                                    message = R.string.try_again,
                                    buttonText = R.string.dismiss
                                )
                            }
                        }
                    )
                }
                else -> { /*Not used*/
                }
            }
        }
    }

    /**
     * Maps only a no-internet error to its own dialog; every other error gets the generic dialog.
     */
    private fun badRequestValue(response: RepositoryResponse.Error): OneButtonDialogModel =
        if (response.error is RepositoryErrorResponse.NoInternetConnection) {
            // No buttonText is given here, so the button text comes from OneButtonDialogModel's
            // default.
            OneButtonDialogModel(
                title = R.string.dialog_error_title_no_internet,
                message = R.string.dialog_error_body_no_internet
            )
        } else {
            // This generic dialog uses the special-code negative action button text, whereas the
            // register and unregister paths use the dismiss text.
            OneButtonDialogModel(
                title = R.string.something_went_wrong,
                message = R.string.try_again,
                buttonText = R.string.special_code_dialog_negative_action_button
            )
        }
}
