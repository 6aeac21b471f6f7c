/*
 * Holds one tenant-scoped key/value property read by Gson, and any JSON key that is absent leaves
 * its field null.
 */
package app.renrario.network.responses

import com.google.gson.annotations.SerializedName

class NumOfTreatToPresentPopUpResponse(

	@field:SerializedName("tenantId")
	val tenantId: String? = null,

	@field:SerializedName("propertyKey")
	val propertyKey: String? = null,

	@field:SerializedName("propertyValue")
	val propertyValue: String? = null
)
