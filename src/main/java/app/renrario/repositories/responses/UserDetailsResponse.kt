package app.renrario.repositories.responses

import com.google.gson.annotations.SerializedName

/**
 * The tenantId key fills tenantId. An absent active reads as false, while an absent mfa
 * stays null.
 */
data class UserDetailsResponse(
    @SerializedName("username") val username: String? = null,
    @SerializedName("id") val id: String? = null,
    @SerializedName("tenantId") val tenantId: String? = null,
    @SerializedName("active") val active: Boolean = false,
    @SerializedName("mfa") val mfa: Boolean? = null,
)
