/*
 * Gson-mapped consent entry; any field absent from the JSON stays null.
 */
package app.renrario.network.responses

import com.google.gson.annotations.SerializedName

/**
 * findConsentByName picks by case-insensitive name substring, with the highest revisionNumber
 * winning and null counted as 0.
 */
data class ConsentsItem(

	@field:SerializedName("revisionNumber")
	val revisionNumber: Int? = null,

	@field:SerializedName("name")
	val name: String? = null,

	@field:SerializedName("description")
	val description: String? = null,

	@field:SerializedName("id")
	val id: String? = null,

	@field:SerializedName("availableLocales")
	val availableLocales: List<AvailableLocalesItem>? = null
)
