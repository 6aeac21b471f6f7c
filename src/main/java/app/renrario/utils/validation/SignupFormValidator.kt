/*
 * Validates a sign-up form with a Konform rule set that is built and applied in a single call,
 * then publishes the first error message for the password and the country through observable
 * values. validateForm returns the result, and postInvalidFields takes that result, calls the
 * parent's handler first, then posts its two messages.
 */
package app.renrario.utils.validation

import androidx.lifecycle.LiveData
import app.renrario.livedata.SingleLiveEvent
import app.renrario.model.SignUpForm
import io.konform.validation.Validation
import io.konform.validation.ValidationResult

class SignupFormValidator : WardSignupFormValidator() {

    private val invalidPasswordMutableLiveData = SingleLiveEvent<String?>()
    val invalidPasswordLiveData: LiveData<String?> = invalidPasswordMutableLiveData

    private val invalidCountryMutableLiveData = SingleLiveEvent<String?>()
    val invalidCountryLiveData: LiveData<String?> = invalidCountryMutableLiveData

    override fun validateForm(form: SignUpForm): ValidationResult<SignUpForm> {
        return Validation<SignUpForm> {
            SignUpForm::emailAddress {
                email()
            }

            SignUpForm::password {
                password()
            }

            SignUpForm::firstName {
                name()
            }

            SignUpForm::lastName {
                name()
            }

            SignUpForm::age {
                age()
            }

            SignUpForm::gender {
                gender()
            }

            SignUpForm::countryCode {
                country()
            }

            SignUpForm::prescription {
                prescription()
            }

            SignUpForm::phonePrefixCode {
                phonePrefixCode()
            }

            SignUpForm::phoneNumberWithoutPrefixCode {
                // The phone rule receives the form's own number and region name, which is why the
                // validation is rebuilt on each call instead of being held once.
                phoneNumber(form.phoneNumberWithoutPrefixCode, form.phoneRegionCodeName)
            }
        }(form)
    }

    override fun postInvalidFields(validationResult: ValidationResult<SignUpForm>) {
        super.postInvalidFields(validationResult)
        // Posts null when the lookup yields no list, letting observers clear a shown error;
        // postValue allows calls from any thread.
        invalidPasswordMutableLiveData.postValue(validationResult[SignUpForm::password]?.get(0))
        invalidCountryMutableLiveData.postValue(validationResult[SignUpForm::countryCode]?.get(0))
    }
}
