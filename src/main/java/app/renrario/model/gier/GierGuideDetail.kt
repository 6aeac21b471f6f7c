/*
 * Carries a guide's name, its author and both a full and a short information text.
 */
package app.renrario.model.gier

data class GierGuideDetail(
    val name: String,
    val fullInformation: String,
    val shortInformation: String,
    val author: String
)
