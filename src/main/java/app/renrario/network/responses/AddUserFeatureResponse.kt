/*
 * Describes a user feature record; every field is an optional string, null by default.
 */
package app.renrario.network.responses

data class AddUserFeatureResponse(

	val featureCode: String? = null,
	val id: String? = null,
	val userId: String? = null,
	val expirationDate: String? = null
)
