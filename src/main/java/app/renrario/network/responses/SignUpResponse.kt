/*
 * Profile data returned after sign-up and read by Gson, where every field is optional and a
 * missing key leaves null, except userType, which falls back to an empty map.
 */
package app.renrario.network.responses

import app.renrario.model.InsuranceForm
import com.google.gson.annotations.SerializedName

/**
 * insuranceData has no SerializedName, so Gson matches it by its Kotlin field name, while address
 * and userType decode as string-to-string maps.
 */
data class SignUpResponse(


	@field:SerializedName("email")
	val email: String? = null,

	@field:SerializedName("firstName")
	val firstName: String? = null,

	@field:SerializedName("lastName")
	val lastName: String? = null,

	@field:SerializedName("locale")
	val locale: String? = null,

	@field:SerializedName("address")
	val address: Map<String, String>? = null,

	@field:SerializedName("gender")
	val gender: String? = null,

	@field:SerializedName("dateOfBirth")
	val dateOfBirth: String? = null,

	@field:SerializedName("countryIso3")
	val countryIso3: String? = null,

	@field:SerializedName("phone")
	val phone: String? = null,

	@field:SerializedName("pharmacy")
	val pharmacy: String? = null,

    val insuranceData : InsuranceForm? = null,

	@field:SerializedName("userType")
	val userType: Map<String, String> = mapOf()
)
