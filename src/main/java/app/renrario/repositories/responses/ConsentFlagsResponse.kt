/*
 * Gson-mapped consent flags whose property names match their JSON keys through SerializedName.
 */
package app.renrario.repositories.responses

import com.google.gson.annotations.SerializedName

/**
 * Only isGdpr is non-null with a false default; the other four are nullable, so an unset value
 * stays distinct from false.
 */
data class ConsentFlagsResponse(
        @SerializedName("isGdpr")
        val isGdpr: Boolean = false,
        @SerializedName("mandatoryData")
        val mandatoryData: Boolean? = null,
        @SerializedName("nonMandatoryData")
        val nonMandatoryData: Boolean? = null,
        @SerializedName("exportTo3rdParty")
        val exportTo3rdParty: Boolean? = null,
        @SerializedName("processDataToGenerateNotifications")
        val processDataToGenerateNotifications: Boolean? = null
)
