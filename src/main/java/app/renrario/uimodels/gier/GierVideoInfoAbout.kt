/*
 * Holds profile details: a name, a profession, long and short descriptions, and image and video
 * sources.
 */
package app.renrario.uimodels.gier

data class GierVideoInfoAbout(
    val id: String,
    val name: String,
    val profession: String,
    val fullDescription: String,
    val shortDescription: String,
    val imageSrc: String,
    val videoSrc: String
)
