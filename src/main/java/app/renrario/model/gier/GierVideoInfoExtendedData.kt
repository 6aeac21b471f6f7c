/*
 * Flat, immutable video record combining ids, localized name, duration, media URLs and descriptive
 * text; learning points are a list, and the guide may be null.
 */
package app.renrario.model.gier

data class GierVideoInfoExtendedData(
    val videoId: String,
    val videoName: String,
    val videoNameLocalize: String,
    val duration: String,
    val videoImgUrl: String,
    val videoFileUrl: String,
    val videoFullInformation: String,
    val videoShortInformation: String,
    val videoLearning: List<String>,
    val guide: GierGuideInfoExtendedData?,
)
