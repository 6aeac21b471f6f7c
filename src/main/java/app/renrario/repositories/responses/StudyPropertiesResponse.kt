/*
 * Gson model of study properties, where an absent userState or userCode key stays null.
 */
package app.renrario.repositories.responses

import com.google.gson.annotations.SerializedName

data class StudyPropertiesResponse(
    @SerializedName("userState") val userState: String? = null,
    @SerializedName("userCode") val userCode: String? = null
)
