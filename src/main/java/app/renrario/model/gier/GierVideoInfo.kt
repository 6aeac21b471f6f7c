/*
 * Gson-mapped video record whose guide and next video id may be absent.
 */
package app.renrario.model.gier

import com.google.gson.annotations.SerializedName

data class GierVideoInfo(
    val id: String,
    val name: String,
    @SerializedName("file")
    val fileUrl: String,
    @SerializedName("img")
    val imgUrl: String,
    val guide: GierGuideInfo?,
    val nextVideoId: String?,
)
