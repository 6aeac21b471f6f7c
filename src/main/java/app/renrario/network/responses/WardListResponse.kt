/*
 * Gson reads the JSON "data" key into a nullable list of Ward.
 */
package app.renrario.network.responses

import app.renrario.model.Ward
import com.google.gson.annotations.SerializedName

data class WardListResponse(

	@field:SerializedName("data")
	val data: List<Ward>? = null
)
