/*
 * Checks a SignUpForm against konform rules and reports the first error message for four fields
 * through LiveData. validateForm runs every rule and returns the result. postInvalidFields then
 * hands the other fields to the shared base logic and posts messages for email, phone prefix,
 * phone number and prescription.
 */
package app.renrario.utils.validation

import androidx.lifecycle.LiveData
import app.renrario.livedata.SingleLiveEvent
import app.renrario.model.SignUpForm
import io.konform.validation.Validation
import io.konform.validation.ValidationResult

open class WardSignupFormValidator: FormValidatorCommon<SignUpForm>() {

    /**
     * Each private event is the writable side behind the public LiveData below it, so only this
     * class posts values.
     */
    private val invalidEmailAddressMutableLiveData = SingleLiveEvent<String>()
    val invalidEmailAddressLiveData: LiveData<String> = invalidEmailAddressMutableLiveData
    private val invalidPhoneCountryCodeMutableLiveData = SingleLiveEvent<String>()
    val invalidPhoneCountryCodeLiveData: LiveData<String> = invalidPhoneCountryCodeMutableLiveData
    private val invalidPhoneMutableLiveData = SingleLiveEvent<String>()
    val invalidPhoneLiveData: LiveData<String> = invalidPhoneMutableLiveData
    private val invalidPrescriptionMutableLiveData = SingleLiveEvent<String>()
    val invalidPrescriptionLiveData: LiveData<String> = invalidPrescriptionMutableLiveData

    /**
     * The Validation is rebuilt on each call because the phone rule captures the form passed in.
     */
    override fun validateForm(form: SignUpForm): ValidationResult<SignUpForm> {
        return Validation<SignUpForm> {
            SignUpForm::emailAddress {
                email()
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
            SignUpForm::prescription {
                prescription()
            }
            SignUpForm::phonePrefixCode {
                phonePrefixCode()
            }
            SignUpForm::phoneNumberWithoutPrefixCode {
                // The phone number is checked against the form's region code, so both fields come
                // from this form instance.
                phoneNumber(form.phoneNumberWithoutPrefixCode, form.phoneRegionCodeName)
            }
        }(form)
    }

    /**
     * The base class posts its fields first.
     */
    override fun postInvalidFields(validationResult: ValidationResult<SignUpForm>) {
        super.postInvalidFields(validationResult)
        // Posts only the first message, or null when the field has none.
        invalidEmailAddressMutableLiveData.postValue(validationResult.get(SignUpForm::emailAddress)?.get(0))
        invalidPhoneCountryCodeMutableLiveData.postValue(validationResult.get(SignUpForm::phonePrefixCode)?.get(0))
        invalidPhoneMutableLiveData.postValue(validationResult.get(SignUpForm::phoneNumberWithoutPrefixCode)?.get(0))
        invalidPrescriptionMutableLiveData.postValue(validationResult.get(SignUpForm::prescription)?.get(0))
    }
}
