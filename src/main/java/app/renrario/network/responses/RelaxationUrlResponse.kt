/*
 * Pairs a version with a download URL; responseType sits outside the constructor, so equals,
 * hashCode and copy ignore it.
 */
package app.renrario.network.responses

data class RelaxationUrlResponse(
    val version: String,
    val downloadUrl: String
) {
    var responseType: RelaxationVideoType = RelaxationVideoType.Default
}
