/*
 * Maps failures from a special-code request to repository errors. Only HTTP 400 bodies are read:
 * the body is parsed as ErrorResponse, and its code selects CodeAlreadyUsed (with the server
 * message) or CodeHasBeenAlreadyRemoved. Other statuses and unknown codes give ServerError.Other,
 * and other throwables go to RepositoryErrorResponse.fromThrowable.
 */
package app.renrario.repositories.responses

import app.renrario.network.responses.ErrorResponse
import com.google.gson.JsonParseException
import com.google.gson.Gson
import retrofit2.HttpException

sealed class SpecialCodeRepositoryErrorResponse : RepositoryErrorResponse.ServerError() {
    data class CodeAlreadyUsed(val message: String?) :
        SpecialCodeRepositoryErrorResponse()
    object CodeHasBeenAlreadyRemoved : SpecialCodeRepositoryErrorResponse()

    companion object {
        fun fromThrowable(t: Throwable): RepositoryErrorResponse {
            return when (t) {
                is HttpException -> {
                    when (t.code()) {
                        400 -> {
                            // A missing error body, or one Gson cannot parse, passes null here and
                            // ends as ServerError.Other.
                            checkForErrorResponse(
                                t.response()?.errorBody()?.string()?.let { json ->
                                    try {
                                        Gson().fromJson(json, ErrorResponse::class.java)
                                    } catch (e: JsonParseException) {
                                        e.printStackTrace()
                                        null
                                    }
                                }
                            )
                        }
                        else -> ServerError.Other
                    }
                }
                else -> RepositoryErrorResponse.fromThrowable(t)
            }
        }

        private fun checkForErrorResponse(parseErrJsonResponse: ErrorResponse?): RepositoryErrorResponse {
            // A null response makes the subject null, so no code branch matches and
            // ServerError.Other is returned.
            return when (parseErrJsonResponse?.code) {
                "FEATURE_CODE_ALREADY_SET_FOR_USER" -> CodeAlreadyUsed(parseErrJsonResponse.message)
                "REQUEST_VALIDATION_FAILED" -> CodeHasBeenAlreadyRemoved
                else -> ServerError.Other
            }
        }
    }
}
