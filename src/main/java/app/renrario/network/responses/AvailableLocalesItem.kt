/*
 * Reads one locale entry whose only field, name, may be null.
 */
package app.renrario.network.responses

import com.google.gson.annotations.SerializedName

data class AvailableLocalesItem(

	@field:SerializedName("name")
	val name: String? = null
)
