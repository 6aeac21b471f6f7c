/*
 * Carries a user's whole-number rating of a video, keyed by both ids.
 */
package app.renrario.network.requests.gier

data class GierRatingRequest(
    val userId: String,
    val videoId: String,
    val rate: Int
)
