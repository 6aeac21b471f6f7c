/*
 * Validator for InsuranceForm that checks only the insurance type text; its errors are published
 * through the shared postInvalidFields.
 */
package app.renrario.utils.validation

import app.renrario.model.InsuranceForm

import io.konform.validation.Validation
import io.konform.validation.ValidationResult

open class InsuranceFormValidator : FormValidatorCommon<InsuranceForm>() {
    override fun validateForm(form: InsuranceForm): ValidationResult<InsuranceForm> =
        Validation<InsuranceForm> {
            InsuranceForm::insuranceTypeText {
                insuranceType()
            }
        }(form)
}
