/*
 * Base validator that holds one single-shot event per form field and exposes each one only as
 * read-only LiveData. Subclasses supply validateForm, and the caller passes its result to
 * postInvalidFields, which pushes the first error message for each field. The two age events are
 * public, so the validateUserAge extension can fire them.
 */
package app.renrario.utils.validation

import androidx.lifecycle.LiveData

import app.renrario.livedata.SingleLiveEvent
import app.renrario.model.InsuranceForm
import app.renrario.model.SignUpForm

import io.konform.validation.ValidationResult

import kotlin.Unit

abstract class FormValidatorCommon<T : Any> : FormValidator<T> {
    final override val validAgeMutableLiveData = SingleLiveEvent<Unit>()
    final override val invalidAgeMutableLiveData = SingleLiveEvent<Unit>()

    private val invalidFirstNameMutableLiveData = SingleLiveEvent<String>()
    private val invalidLastNameMutableLiveData = SingleLiveEvent<String>()
    private val emptyAgeMutableLiveData = SingleLiveEvent<String>()
    private val invalidGenderMutableLiveData = SingleLiveEvent<String>()
    private val invalidInsuranceTypeMutableLiveData = SingleLiveEvent<String>()

    val invalidFirstNameLiveData: LiveData<String> = invalidFirstNameMutableLiveData
    val invalidLastNameLiveData: LiveData<String> = invalidLastNameMutableLiveData
    val emptyAgeLiveData: LiveData<String> = emptyAgeMutableLiveData
    val invalidAgeLiveData: LiveData<Unit> = invalidAgeMutableLiveData
    val validAgeLiveData: LiveData<Unit> = validAgeMutableLiveData
    val invalidGenderLiveData: LiveData<String> = invalidGenderMutableLiveData
    val invalidInsuranceTypeLiveData: LiveData<String> = invalidInsuranceTypeMutableLiveData

    /**
     * Looks up errors by SignUpForm and InsuranceForm property references whatever T is, so a
     * field the form lacks simply gives no errors. Each event gets the first message or null, and
     * null lets observers clear an error that is no longer present.
     */
    override fun postInvalidFields(validationResult: ValidationResult<T>) {
        invalidFirstNameMutableLiveData.postValue(validationResult.get(SignUpForm::firstName)?.get(0))
        invalidLastNameMutableLiveData.postValue(validationResult.get(SignUpForm::lastName)?.get(0))
        emptyAgeMutableLiveData.postValue(validationResult.get(SignUpForm::age)?.get(0))
        invalidGenderMutableLiveData.postValue(validationResult.get(SignUpForm::gender)?.get(0))
        invalidInsuranceTypeMutableLiveData.postValue(validationResult.get(InsuranceForm::insuranceTypeText)?.get(0))
    }
}
