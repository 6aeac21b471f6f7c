/*
 * Gson model for the per-field validation messages in a sign-up error body. Each field reads its
 * plain key or its "userData."-prefixed key, and stays null if neither key appears.
 */
package app.renrario.repositories.responses

import com.google.gson.annotations.SerializedName

data class SignupErrorData(
    @SerializedName(value = "firstName", alternate = ["userData.firstName"])
    val firstName: String? = null,
    @SerializedName(value = "lastName", alternate = ["userData.lastName"])
    val lastName: String? = null,
    @SerializedName(value = "gender", alternate = ["userData.gender"])
    val gender: String? = null,
    @SerializedName(value = "phone", alternate = ["userData.phone"])
    val phone: String? = null,
)
