/*
 * Pairs a version string with a download URL, and both are non-null.
 */
package app.renrario.network.responses

data class TranslationUrlResponse(
    val version: String,
    val downloadUrl: String
)
