/*
 * Flattens one guide's id, name, occupation, image and file URLs and its short and full
 * information into a single value, where all but the id, name and occupation may be null.
 */
package app.renrario.model.gier

data class GierGuideInfoExtendedData(
    val guideId: String,
    val guideName: String,
    val guideImgUrl: String?,
    val guideFileUrl: String?,
    val guideOccupation: String,
    val guideShortInformation: String?,
    val guideFullInformation: String?
)
