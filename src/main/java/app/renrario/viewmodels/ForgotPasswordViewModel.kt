/*
 * Checks a forgot-password form's email address and, if it passes, asks the repository to send a
 * reset. Every outcome is reported through four observable streams. validate is the entry point: a
 * valid form first emits on validFormLiveData and then starts the network call, while an invalid
 * form only emits the first validation hint. The call runs on the IO dispatcher, so its results
 * arrive through postValue. Success carries the submitted address, known errors become dialog
 * models or an inline email hint, and any other error becomes a generic error dialog.
 */
package app.renrario.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import app.renrario.R
import app.renrario.extensions.getString
import app.renrario.livedata.SingleLiveEvent
import app.renrario.model.ForgotPasswordForm
import app.renrario.model.OneButtonDialogModel
import app.renrario.repositories.UnauthenticatedRepository
import app.renrario.repositories.responses.ForgotPasswordRepositoryErrorResponse
import app.renrario.repositories.responses.RepositoryErrorResponse
import app.renrario.repositories.responses.RepositoryResponse
import android.util.Patterns
import io.konform.validation.Valid
import io.konform.validation.Validation
import io.konform.validation.ValidationResult
import io.konform.validation.jsonschema.pattern
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ForgotPasswordViewModel(private val unauthenticatedRepository: UnauthenticatedRepository) : ViewModel() {
    private val validFormMutableLiveData = SingleLiveEvent<Unit>()
    val validFormLiveData: LiveData<Unit> = validFormMutableLiveData

    private val invalidEmailAddressMutableLiveData = SingleLiveEvent<String>()
    val invalidEmailAddressLiveData: LiveData<String> = invalidEmailAddressMutableLiveData

    private val resetPasswordSucceededMutableLiveData = SingleLiveEvent<String>()
    val resetPasswordSucceededLiveData: LiveData<String> = resetPasswordSucceededMutableLiveData

    private val resetPasswordFailedMutableLiveData = SingleLiveEvent<OneButtonDialogModel>()
    val resetPasswordFailedLiveData: LiveData<OneButtonDialogModel> = resetPasswordFailedMutableLiveData

    /**
     * validFormLiveData is set synchronously with value, so observers see it before any result
     * posted later from the background call.
     */
    fun validate(forgotPasswordForm: ForgotPasswordForm) {
        val validationResult = validateForgotPasswordForm(forgotPasswordForm)
        if (validationResult is Valid) {
            validFormMutableLiveData.value = Unit
            resetPassword(forgotPasswordForm)
        } else {
            postInvalidFields(validationResult)
        }
    }

    /**
     * Builds a Konform validation with one rule: emailAddress must match Android's email pattern,
     * and a failure carries the localized invalid-email text as its hint.
     */
    private fun validateForgotPasswordForm(forgotPasswordForm: ForgotPasswordForm): ValidationResult<ForgotPasswordForm> =
        Validation<ForgotPasswordForm> {
            ForgotPasswordForm::emailAddress {
                pattern(Patterns.EMAIL_ADDRESS.toRegex()) hint getString(R.string.forgot_password_error_invalid_email)
            }
        }(forgotPasswordForm)

    private fun postInvalidFields(validationResult: ValidationResult<ForgotPasswordForm>) {
        // Only the first error message for emailAddress is kept; when that field has no errors,
        // get yields null and that null is what gets posted.
        val firstInvalidEmailAddress = validationResult.get(ForgotPasswordForm::emailAddress)?.get(0)
        invalidEmailAddressMutableLiveData.postValue(firstInvalidEmailAddress)
    }

    private fun resetPassword(forgotPasswordForm: ForgotPasswordForm) {
        // The work runs off the main thread, so each outcome is delivered with postValue rather
        // than by assigning value.
        CoroutineScope(Dispatchers.IO).launch {
            val response = unauthenticatedRepository.forgotPassword(forgotPasswordForm.emailAddress)
            if (response is RepositoryResponse.Success) {
                resetPasswordSucceededMutableLiveData.postValue(forgotPasswordForm.emailAddress)
            } else if (response is RepositoryResponse.Error) {
                // The connectivity failure is checked first and maps to the no-internet dialog.
                if (response.error is RepositoryErrorResponse.NoInternetConnection) {
                    resetPasswordFailedMutableLiveData.postValue(
                        OneButtonDialogModel(
                            R.string.dialog_error_title_no_internet,
                            R.string.dialog_error_body_no_internet
                        )
                    )
                } else if (response.error is ForgotPasswordRepositoryErrorResponse.EmailNotExist) {
                    resetPasswordFailedMutableLiveData.postValue(
                        OneButtonDialogModel(
                            R.string.forgot_password_no_email_error_title,
                            R.string.forgot_password_no_email_error_body
                        )
                    )
                } else if (response.error is ForgotPasswordRepositoryErrorResponse.InvalidEmail) {
                    // When the server rejects the address, the same inline hint as local
                    // validation is shown instead of a dialog.
                    invalidEmailAddressMutableLiveData.postValue(getString(R.string.forgot_password_error_invalid_email))
                } else {
                    // Any other error, including ones the branches above don't recognise, falls
                    // back to the generic error title with the timeout body.
                    resetPasswordFailedMutableLiveData.postValue(
                        OneButtonDialogModel(
                            R.string.dialog_title_error,
                            R.string.dialog_error_body_timeout
                        )
                    )
                }
            }
        }
    }
}
