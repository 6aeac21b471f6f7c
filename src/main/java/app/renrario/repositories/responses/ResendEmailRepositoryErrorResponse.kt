/*
 * Maps a failed resend-email call to a RepositoryErrorResponse. HTTP 409 becomes EmailExist and
 * 400 becomes InvalidEmail. Other HTTP codes become ServerError.Other. Non-HTTP throwables go to
 * the base RepositoryErrorResponse mapping.
 */
package app.renrario.repositories.responses

import retrofit2.HttpException

sealed class ResendEmailRepositoryErrorResponse : RepositoryErrorResponse.ServerError() {
    object EmailExist : ResendEmailRepositoryErrorResponse()
    object InvalidEmail : ResendEmailRepositoryErrorResponse()

    companion object {
        fun fromThrowable(throwable: Throwable): RepositoryErrorResponse =
            when (throwable) {
                is HttpException -> when (throwable.code()) {
                    409 -> EmailExist
                    400 -> InvalidEmail
                    else -> Other
                }
                else -> RepositoryErrorResponse.fromThrowable(throwable)
            }
    }
}
