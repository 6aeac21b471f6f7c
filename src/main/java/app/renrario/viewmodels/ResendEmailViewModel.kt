/*
 * Validates the email address form and, if it passes, asks the user repository to update the
 * user's email. Each outcome becomes a one-shot event that the screen observes.
 * notifyResendClicked runs validation first: a valid form posts validFormLiveData and starts the
 * request, while an invalid one posts the first error text. The request runs on the IO dispatcher.
 * Success posts resendEmailSucceeded, known errors map to a dialog model or the invalid-email
 * message, and any other error falls back to a generic timeout dialog.
 */
package app.renrario.viewmodels

import android.util.Patterns
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import app.renrario.R
import app.renrario.extensions.getString
import app.renrario.livedata.SingleLiveEvent
import app.renrario.model.OneButtonDialogModel
import app.renrario.model.ResendEmailForm
import app.renrario.repositories.UserRepository
import app.renrario.repositories.responses.RepositoryErrorResponse
import app.renrario.repositories.responses.RepositoryResponse
import app.renrario.repositories.responses.ResendEmailRepositoryErrorResponse
import io.konform.validation.Valid
import io.konform.validation.Validation
import io.konform.validation.ValidationResult
import io.konform.validation.jsonschema.pattern
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ResendEmailViewModel(private val userRepository: UserRepository) : ViewModel() {
    private val validFormMutableLiveData = SingleLiveEvent<Unit>()
    val validFormLiveData: LiveData<Unit> get() = validFormMutableLiveData

    private val invalidEmailAddressMutableLiveData = SingleLiveEvent<String>()
    val invalidEmailAddressLiveData: LiveData<String> get() = invalidEmailAddressMutableLiveData

    private val resendEmailSucceededMutableLiveData = SingleLiveEvent<Unit>()
    val resendEmailSucceededLiveData: LiveData<Unit> get() = resendEmailSucceededMutableLiveData

    private val resendEmailFailedMutableLiveData = SingleLiveEvent<OneButtonDialogModel>()
    val resendEmailFailedLiveData: LiveData<OneButtonDialogModel> get() = resendEmailFailedMutableLiveData

    fun notifyResendClicked(resendEmailForm: ResendEmailForm) {
        val result = validateResendEmailForm(resendEmailForm)
        when (result) {
            is Valid -> {
                // The valid-form event is posted before the request starts, so the observer sees
                // it ahead of any success or failure event.
                validFormMutableLiveData.postValue(Unit)
                resendEmail(resendEmailForm)
            }
            else -> {
                postInvalidFields(result)
            }
        }
    }

    /**
     * A new Validation is built on each call, and the form is checked against it at once. Its only
     * rule matches emailAddress against Android's EMAIL_ADDRESS regex, and the hint string becomes
     * the error text.
     */
    private fun validateResendEmailForm(resendEmailForm: ResendEmailForm): ValidationResult<ResendEmailForm> =
            Validation<ResendEmailForm> {
                ResendEmailForm::emailAddress {
                    pattern(Patterns.EMAIL_ADDRESS.toRegex()) hint
                            getString(R.string.forgot_password_error_invalid_email)
                }
            } (resendEmailForm)

    private fun postInvalidFields(validationResult: ValidationResult<ResendEmailForm>) {
        // Takes the first error message recorded for emailAddress; if there is none, null is
        // posted.
        invalidEmailAddressMutableLiveData.postValue(validationResult.get(ResendEmailForm::emailAddress)?.get(0))
    }

    private fun resendEmail(resendEmailForm: ResendEmailForm) {
        // postValue is used throughout because this block runs off the main thread.
        CoroutineScope(Dispatchers.IO).launch {
            when (val response = userRepository.updateUserEmail(resendEmailForm.emailAddress)) {
                is RepositoryResponse.Success -> {
                    resendEmailSucceededMutableLiveData.postValue(Unit)
                }
                is RepositoryResponse.Error -> {
                    // NoInternetConnection is checked before the resend-specific errors. Any other
                    // error type, including ones not listed here, gets the timeout dialog.
                    when (response.error) {
                        is RepositoryErrorResponse.NoInternetConnection -> {
                            resendEmailFailedMutableLiveData.postValue(
                                    OneButtonDialogModel(
                                            title = R.string.dialog_error_title_no_internet,
                                            message = R.string.dialog_error_body_no_internet))
                        }
                        is ResendEmailRepositoryErrorResponse.EmailExist -> {
                            resendEmailFailedMutableLiveData.postValue(
                                    OneButtonDialogModel(
                                            title = R.string.resend_email_email_exist_error_title,
                                            message = R.string.resend_email_email_exist_error_body))
                        }
                        is ResendEmailRepositoryErrorResponse.InvalidEmail -> {
                            // An invalid email reported by the repository reuses the local
                            // validation message, so the screen shows it the same way as a form
                            // error.
                            invalidEmailAddressMutableLiveData.postValue(
                                    getString(R.string.forgot_password_error_invalid_email))
                        }
                        else -> {
                            resendEmailFailedMutableLiveData.postValue(
                                    OneButtonDialogModel(
                                            title = R.string.dialog_title_error,
                                            message = R.string.dialog_error_body_timeout))
                        }
                    }
                }
            }
        }
    }
}
