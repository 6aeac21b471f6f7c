/*
 * Maps a questionnaire notification's JSON fields onto nullable strings for Gson; each serialized
 * name equals its property name, and every field defaults to null.
 */
package app.renrario.model

import com.google.gson.annotations.SerializedName

data class QuestionnaireNotification (@SerializedName("questionnaireId") val questionnaireId: String? = null,
                                      @SerializedName("title") val title: String? = null,
                                      @SerializedName("body") val body: String? = null,
                                      @SerializedName("userId") val userId: String? = null,
                                      @SerializedName("deviceId") val deviceId: String? = null,
                                      @SerializedName("treatmentId") val treatmentId: String? = null)
