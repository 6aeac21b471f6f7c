/*
 * Holds one userCode, and Gson's SerializedName fixes its JSON key as userCode.
 */
package app.renrario.network.requests

import com.google.gson.annotations.SerializedName

data class StudySettingsRequest(
    @SerializedName("userCode")
    val userCode: String
)
