/*
 * Holds the login reply: the access and refresh tokens, read from the accessJwt and refreshJwt
 * keys, plus the user and tenant ids and flags for further steps.
 */
package app.renrario.network.responses

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Every property has a default, so Kotlin makes a no-argument constructor, and flags absent from
 * the JSON stay false.
 */
@Keep
data class LoginResponse(

    @field:SerializedName("accessJwt")
    val accessToken: AccessToken? = null,

    @field:SerializedName("userId")
    val userId: String? = null,

    @field:SerializedName("tenantId")
    val tenantId: String? = null,

    @SerializedName("mfaRequired")
    val mfaRequired: Boolean = false,

    @SerializedName("passwordResetRequired")
    val passwordResetRequired: Boolean = false,

    @SerializedName("mfaRequestToken")
    val mfaRequestToken: String? = null,

    @field:SerializedName("refreshJwt")
    val refreshToken: AccessToken? = null
)
