/*
 * Holds one feature entry where only featureCode is required.
 */
package app.renrario.network.responses

/**
 * The id, userId and expirationDate values default to null when the caller leaves them out.
 */
data class ListOfFeaturesItem(
    val featureCode: String,
    val id: String? = null,
    val userId: String? = null,
    val expirationDate: String? = null
)
