/*
 * Gson model of a sign-up error body. On a 400 response, its code and data.phone fields decide the
 * RequestValidationFailed value.
 */
package app.renrario.repositories.responses

import com.google.gson.annotations.SerializedName

data class SignupResponseError(
    @SerializedName("code") val code: String = "",
    @SerializedName("message") val message: String = "",
    @SerializedName("serviceName") val serviceName: String = "",
    @SerializedName("traceId") val traceId: String = "",
    @SerializedName("data") val data: SignupErrorData? = null,
)
