/*
 * Maps a failed login to a RepositoryErrorResponse. HTTP 403 and 404 both become WrongCredentials,
 * and other HTTP codes become ServerError.Other. Non-HTTP throwables use the base mapping.
 */
package app.renrario.repositories.responses

import retrofit2.HttpException

sealed class LoginRepositoryErrorResponse : RepositoryErrorResponse.ServerError() {
    object WrongCredentials : LoginRepositoryErrorResponse()

    companion object {
        fun fromThrowable(throwable: Throwable): RepositoryErrorResponse =
            when (throwable) {
                is HttpException -> when (throwable.code()) {
                    403, 404 -> WrongCredentials
                    else -> Other
                }
                else -> RepositoryErrorResponse.fromThrowable(throwable)
            }
    }
}
