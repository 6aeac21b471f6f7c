/*
 * Holds one tenant's property as a propertyKey and propertyValue string pair, which Gson maps from
 * the JSON keys of the same names.
 */
package app.renrario.network.responses

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class GierTimestampResponse(
    @field:SerializedName("tenantId")
    val tenantId: String,

    @field:SerializedName("propertyKey")
    val propertyKey: String,

    @field:SerializedName("propertyValue")
    val propertyValue: String
)
