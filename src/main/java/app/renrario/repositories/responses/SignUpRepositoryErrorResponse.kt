package app.renrario.repositories.responses

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import retrofit2.HttpException

sealed class SignUpRepositoryErrorResponse : RepositoryErrorResponse.ServerError() {
    class RequestValidationFailed(val code: String) : SignUpRepositoryErrorResponse()
    object UserAlreadyExist : SignUpRepositoryErrorResponse()
    object AccessDenied : SignUpRepositoryErrorResponse()
    object InternalServerError : SignUpRepositoryErrorResponse()

    companion object {

        /**
         * Sign-up errors map by HTTP status. Any throwable that is not an HttpException goes to
         * the generic RepositoryErrorResponse mapping.
         */
        fun fromThrowable(t: Throwable): RepositoryErrorResponse {
            return when (t) {
                is HttpException -> {
                    // Statuses other than 400, 403, 409 and 500 become ServerError.Other.
                    when (t.code()) {
                        403 -> AccessDenied
                        409 -> UserAlreadyExist
                        500 -> InternalServerError
                        400 -> {
                            //get body
                            //try parse it to SignupResponseError
                            //get code and if phone is invalid -> INVALID_PHONE
                            val type = object : TypeToken<SignupResponseError>() {}.type
                            val dataModel: SignupResponseError? = try {
                                Gson().fromJson(
                                    t.response()!!.errorBody()!!.charStream(),
                                    type
                                )
                            } catch (e: Exception) {
                                null
                            }
                            // The phone text check runs before the body's code. A 400 whose
                            // data.phone equals "Phone is invalid" gives INVALID_PHONE. Any other
                            // 400 passes on the server code, or an empty string if the body is
                            // missing, malformed or parses to null.
                            val errorResponse =
                                if (dataModel?.data?.phone == "Phone is invalid") {
                                    RequestValidationFailed(INVALID_PHONE)
                                } else {
                                    RequestValidationFailed(dataModel?.code.orEmpty())
                                }
                            errorResponse
                        }
                        else -> ServerError.Other
                    }
                }
                else -> RepositoryErrorResponse.fromThrowable(t)
            }
        }

        const val INVALID_PHONE = "INVALID_PHONE"
        const val INVALID_AGE = "INVALID_AGE"
    }
}
