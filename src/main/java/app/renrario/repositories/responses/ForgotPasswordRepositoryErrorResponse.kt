/*
 * Maps a failed forgot-password call to a RepositoryErrorResponse. HTTP 404 becomes EmailNotExist
 * and 400 becomes InvalidEmail. Any other HTTP code becomes ServerError.Other. Non-HTTP throwables
 * fall back to the generic RepositoryErrorResponse mapping.
 */
package app.renrario.repositories.responses

import retrofit2.HttpException

sealed class ForgotPasswordRepositoryErrorResponse : RepositoryErrorResponse.ServerError() {
    object EmailNotExist : ForgotPasswordRepositoryErrorResponse()
    object InvalidEmail : ForgotPasswordRepositoryErrorResponse()

    companion object {
        fun fromThrowable(throwable: Throwable): RepositoryErrorResponse =
            when (throwable) {
                is HttpException -> when (throwable.code()) {
                    404 -> EmailNotExist
                    400 -> InvalidEmail
                    else -> RepositoryErrorResponse.ServerError.Other
                }
                else -> RepositoryErrorResponse.fromThrowable(throwable)
            }
    }
}
