/*
 * Holds a ward's profile mapped from JSON by Gson. The annotations tie each property to its JSON
 * key, so birthday reads "dateOfBirth" and isActive reads "authUserActivated".
 */
package app.renrario.model

import com.google.gson.annotations.SerializedName

/**
 * signupCompleted and termsAccepted carry no annotation, are mutable and default to false.
 */
data class Ward(
    @SerializedName("userId")
    val userId: String,

    @SerializedName("firstName")
    val firstName: String,

    @SerializedName("lastName")
    val lastName: String,

    @SerializedName("email")
    val email: String,

    @SerializedName("dateOfBirth")
    val birthday: String,

    @SerializedName("gender")
    val gender: String,

    @SerializedName("locale")
    val locale: String,

    @SerializedName("phone")
    val phone: String,

    @SerializedName("authUserActivated")
    val isActive: Boolean?,

    var signupCompleted: Boolean = false,
    var termsAccepted: Boolean = false
)
