/*
 * Wraps the list of consents read from the JSON key consents, which may be null.
 */
package app.renrario.network.responses

import com.google.gson.annotations.SerializedName

data class AdolescentConsentResponse(

	@SerializedName("consents")
	val consents: List<GetUserConsentResponse>? = null
)
