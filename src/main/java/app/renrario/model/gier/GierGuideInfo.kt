/*
 * Describes a guide by id and name; Gson maps the JSON keys "file" and "img" to the two URL
 * fields.
 */
package app.renrario.model.gier

import com.google.gson.annotations.SerializedName

data class GierGuideInfo(
    val id: String,
    val name: String,
    @SerializedName("file")
    val fileUrl: String?,
    @SerializedName("img")
    val imgUrl: String
)
