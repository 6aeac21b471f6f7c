/*
 * Confirmed consents list read from JSON key consents; null when the key is absent.
 */
package app.renrario.network.responses

import com.google.gson.annotations.SerializedName

data class GetAllUserConfirmedConsentsResponse(

	@field:SerializedName("consents")
	val consents: List<MinimalConsentDataResponse>? = null
)
