/*
 * Checks a ProfileUpdateForm with a Konform validation that applies the shared name, age and
 * gender rules to its fields and returns the result, including any failure hints.
 */
package app.renrario.utils.validation

import app.renrario.model.ProfileUpdateForm
import io.konform.validation.Validation
import io.konform.validation.ValidationResult

class ProfileUpdateFormValidator : FormValidatorCommon<ProfileUpdateForm>() {
    override fun validateForm(form: ProfileUpdateForm): ValidationResult<ProfileUpdateForm> {
        // The validation is rebuilt on every call, and the error texts come from the hints
        // attached inside the extension rules.
        val formValidator = Validation<ProfileUpdateForm> {
            ProfileUpdateForm::firstName {
                name()
            }
            ProfileUpdateForm::lastName {
                name()
            }
            ProfileUpdateForm::age {
                age()
            }
            ProfileUpdateForm::gender {
                gender()
            }
        }
        return formValidator(form)
    }
}
