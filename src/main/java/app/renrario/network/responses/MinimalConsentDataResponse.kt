/*
 * Holds only the name, description and id of a consent, each left null when the JSON omits it.
 */
package app.renrario.network.responses

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class MinimalConsentDataResponse(

	@field:SerializedName("name")
	val name: String? = null,

	@field:SerializedName("description")
	val description: String? = null,

	@field:SerializedName("id")
	val id: String? = null

)
