/*
 * Validates only the age of a UserAgeForm and reports the outcome through exactly one of the
 * validator's two age events.
 */
@file:JvmName("FormValidatorKt")

package app.renrario.utils.validation

import app.renrario.model.SignUpForm
import app.renrario.model.UserAgeForm

import io.konform.validation.Valid
import io.konform.validation.Validation

import kotlin.Unit

fun FormValidator<*>.validateUserAge(
    signUpForm: UserAgeForm
) {
    val validationResult = Validation<UserAgeForm> {
        UserAgeForm::age {
            age()
        }
    }(signUpForm)

    // The early return stops the invalid event from also firing on success.
    if (validationResult is Valid) {
        validAgeMutableLiveData.postValue(Unit)
        return
    }
    validationResult.get(SignUpForm::age)?.get(0)
    invalidAgeMutableLiveData.postValue(Unit)
}
