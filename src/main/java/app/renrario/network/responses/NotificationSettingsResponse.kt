/*
 * Pairs a user id with that user's notification settings, which Gson reads from the settings key
 * into a NotificationSettingsMask.
 */
package app.renrario.network.responses

import app.renrario.model.NotificationSettingsMask

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class NotificationSettingsResponse(
    @field:SerializedName("settings")
    val settings: NotificationSettingsMask,

    @field:SerializedName("userId")
    val userId: String
)
