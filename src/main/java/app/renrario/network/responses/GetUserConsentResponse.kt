/*
 * Holds one consent record read from JSON by Gson, with its revision id and number, download URL,
 * name, description, id and locales, each matched by its SerializedName key.
 */
package app.renrario.network.responses

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable and defaults to null, so a key missing from the JSON gives null, and
 * availableLocales may also hold null items.
 */
@Keep
data class GetUserConsentResponse(

    @field:SerializedName("revisionId")
    val revisionId: String? = null,

    @field:SerializedName("revisionNumber")
    val revisionNumber: Int? = null,

    @field:SerializedName("downloadUrl")
    val downloadUrl: String? = null,

    @field:SerializedName("name")
    val name: String? = null,

    @field:SerializedName("description")
    val description: String? = null,

    @field:SerializedName("id")
    val id: String? = null,

    @field:SerializedName("localeName")
    val localeName: String? = null,

    @field:SerializedName("availableLocales")
    val availableLocales: List<AvailableLocalesItem?>? = null
)
