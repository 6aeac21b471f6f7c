/*
 * Gson response body holding the pharmacy list under the JSON key pharmacies.
 */
package app.renrario.network.responses.refill

import app.renrario.model.refill.Pharmacy

import com.google.gson.annotations.SerializedName

data class PharmacyDataResponse(
    @SerializedName("pharmacies")
    val pharmacies: List<Pharmacy>,
)
