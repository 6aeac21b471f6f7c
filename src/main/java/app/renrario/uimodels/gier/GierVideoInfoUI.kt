/*
 * Immutable UI model for one video: its id, media and image sources, length, texts, guide details
 * and learning points; isPopular defaults to false.
 */
package app.renrario.uimodels.gier

data class GierVideoInfoUI(
    val videoId: String,
    val videoName: String,
    val videoSrc: String,
    val imageSrc: String,
    val videoLength: String,
    val videoNameLocalize: String,
    val videoDescription: String,
    val aboutGuide: GierVideoInfoAbout,
    val learn: List<String>,
    val isPopular: Boolean = false,
)
