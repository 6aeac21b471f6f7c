/*
 * Holds one video's display and file fields; only nextVideoId may be null.
 */
package app.renrario.model.gier

data class GierVideoMainContentData(
    val videoId: String,
    val videoName: String,
    val videoNameLocalize : String,
    val duration: String,
    val imgUrl: String,
    val fileUrl: String,
    val nextVideoId: String?)
