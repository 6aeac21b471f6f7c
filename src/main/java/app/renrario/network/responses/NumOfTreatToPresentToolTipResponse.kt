/*
 * Has the same three nullable string fields as the pop-up response, each mapped to the JSON key of
 * the same name.
 */
package app.renrario.network.responses

import com.google.gson.annotations.SerializedName

class NumOfTreatToPresentToolTipResponse(

	@field:SerializedName("tenantId")
	val tenantId: String? = null,

	@field:SerializedName("propertyKey")
	val propertyKey: String? = null,

	@field:SerializedName("propertyValue")
	val propertyValue: String? = null
)
