/*
 * Contract shared by form validators: validate a form into a Konform result, then publish field
 * errors, with two events signalling an age check's outcome.
 */
package app.renrario.utils.validation

import app.renrario.livedata.SingleLiveEvent

import io.konform.validation.ValidationResult

import kotlin.Unit

interface FormValidator<T : Any> {
    val invalidAgeMutableLiveData: SingleLiveEvent<Unit>
    val validAgeMutableLiveData: SingleLiveEvent<Unit>

    fun validateForm(form: T): ValidationResult<T>

    /**
     * Turns a result already returned by validateForm into observable field errors.
     */
    fun postInvalidFields(validationResult: ValidationResult<T>)
}
