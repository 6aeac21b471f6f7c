/*
 * Extends the shared signup view model by re-exposing the validator's per-field error streams as
 * read-only LiveData for the sign-up screen to observe. Each property holds the validator's own
 * instance, so values posted there reach observers here.
 */
package app.renrario.viewmodels

import androidx.lifecycle.LiveData

import app.renrario.repositories.UnauthenticatedRepository
import app.renrario.utils.validation.SignupFormValidator

open class SignUpViewModel(
    unauthenticatedRepository: UnauthenticatedRepository,
    validator: SignupFormValidator
) : CommonSignupViewModel(unauthenticatedRepository, validator) {
    val invalidPasswordLiveData: LiveData<String?> = validator.invalidPasswordLiveData
    val invalidEmailAddressLiveData: LiveData<String> = validator.invalidEmailAddressLiveData
    val invalidFirstNameLiveData: LiveData<String> = validator.invalidFirstNameLiveData
    val invalidLastNameLiveData: LiveData<String> = validator.invalidLastNameLiveData
    val emptyAgeLiveData: LiveData<String> = validator.emptyAgeLiveData
    /**
     * Age has both an invalid and a valid Unit signal, so observers can react to either outcome.
     * Most other fields carry a message String.
     */
    val invalidAgeLiveData: LiveData<Unit> = validator.invalidAgeLiveData
    val validAgeLiveData: LiveData<Unit> = validator.validAgeLiveData
    val invalidGenderLiveData: LiveData<String> = validator.invalidGenderLiveData
    val invalidCountryLiveData: LiveData<String?> = validator.invalidCountryLiveData
    val invalidPrescriptionLiveData: LiveData<String> = validator.invalidPrescriptionLiveData
    val invalidPhoneCountryCodeLiveData: LiveData<String> = validator.invalidPhoneCountryCodeLiveData
    val invalidPhoneLiveData: LiveData<String> = validator.invalidPhoneLiveData
}
