package app.renrario.network.responses.gier

import com.google.gson.annotations.SerializedName

/**
 * One guide, with the keys of GierGuideInfo; file is the URL of its intro video.
 */
data class GierGuideResponse(
    val id: String,
    val name: String,
    @SerializedName("file")
    val fileUrl: String?,
    @SerializedName("img")
    val imgUrl: String?
)
