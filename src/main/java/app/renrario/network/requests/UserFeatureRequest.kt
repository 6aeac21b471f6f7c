/*
 * Pairs a feature code with its expiration date, both held as plain strings.
 */
package app.renrario.network.requests

data class UserFeatureRequest(
    val featureCode: String,
    val expirationDate: String
)
