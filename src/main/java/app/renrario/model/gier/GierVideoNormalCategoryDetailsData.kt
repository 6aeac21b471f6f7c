package app.renrario.model.gier

/**
 * Holds one video's display and file fields plus shortInfo, all non-null strings.
 */
data class GierVideoNormalCategoryDetailsData(
    val videoId: String,
    val videoName: String,
    val videoNameLocalize : String,
    val duration: String,
    val imgUrl: String,
    val fileUrl: String,
    val shortInfo: String
)
