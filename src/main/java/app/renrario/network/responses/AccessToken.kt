/*
 * Reads a token and its expiration from JSON; both may be null.
 */
package app.renrario.network.responses

import com.google.gson.annotations.SerializedName

data class AccessToken(

	@field:SerializedName("token")
	val token: String? = null,

	@field:SerializedName("expiration")
	val expiration: String? = null
)
