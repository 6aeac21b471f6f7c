package app.renrario.repositories.responses

import com.google.gson.annotations.SerializedName

/**
 * A 400 body of a profile update; data names the invalid fields, as at sign-up.
 */
data class UserProfileUpdateResponseError(
    @SerializedName("code") val code: String = "",
    @SerializedName("message") val message: String = "",
    @SerializedName("data") val data: SignupErrorData? = null,
)
