/*
 * Wraps an optional list of ListOfFeaturesItem, which stays null when absent.
 */
package app.renrario.network.responses

data class UserFeaturesResponse(
	val listOfFeatures: List<ListOfFeaturesItem>? = null
)
