/*
 * Gson-mapped holder for the maskMessages JSON list, which is null when the list is absent.
 */
package app.renrario.model

import com.google.gson.annotations.SerializedName

data class NotificationSettingsMask(
    @SerializedName("maskMessages")
    val maskMessages: List<String>?
)
