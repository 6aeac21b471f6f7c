/*
 * Maps a failed join-study request to a RepositoryErrorResponse. Only HTTP 400 is inspected
 * further: its error body is parsed with Gson into ErrorResponse, and the code field then chooses
 * between CodeAlreadyUsed and Other. Other HTTP codes give Other. Non-HTTP throwables use the base
 * mapping.
 */
package app.renrario.repositories.responses

import app.renrario.network.responses.ErrorResponse
import com.google.gson.JsonParseException
import com.google.gson.Gson
import retrofit2.HttpException

sealed class JoinStudyRepositoryErrorResponse : RepositoryErrorResponse.ServerError() {
    object CodeAlreadyUsed : JoinStudyRepositoryErrorResponse()

    companion object {
        fun fromThrowable(throwable: Throwable): RepositoryErrorResponse =
                when (throwable) {
                    is HttpException -> when (throwable.code()) {
                        400 -> {
                            // string() consumes the response body, so it is read only once here
                            // and the result is reused.
                            val parsedErrorMessage = throwable.response()?.errorBody()?.string()
                            // A malformed body yields null instead of throwing, and
                            // checkForErrorResponse then returns Other for it.
                            val parsedError: ErrorResponse? = try {
                                parsedErrorMessage?.let { Gson().fromJson(parsedErrorMessage, ErrorResponse::class.java) }

                            } catch (e: JsonParseException) {
                                e.printStackTrace()
                                null
                            }

                            checkForErrorResponse(parsedError)
                        }
                        else -> Other
                    }
                    else -> RepositoryErrorResponse.fromThrowable(throwable)
                }

        private fun checkForErrorResponse(parseErrJsonResponse: ErrorResponse?): RepositoryErrorResponse =
            when (parseErrJsonResponse?.code) {
                "USER_CODE_ALREADY_USED" -> CodeAlreadyUsed
                else -> Other
            }
    }
}
