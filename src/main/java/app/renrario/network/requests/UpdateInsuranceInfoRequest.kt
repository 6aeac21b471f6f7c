/*
 * Wraps an InsuranceForm as the only field of an insurance update request.
 */
package app.renrario.network.requests

import app.renrario.model.InsuranceForm

data class UpdateInsuranceInfoRequest(
    val insuranceData: InsuranceForm
)
