/*
 * Root error hierarchy for repository calls. Its companion maps a SocketTimeoutException to
 * TimeOut, an UnknownHostException to NoInternetConnection and anything else to Unknown. The
 * feature-specific error classes delegate their non-HTTP cases here.
 */
package app.renrario.repositories.responses

import java.net.SocketTimeoutException
import java.net.UnknownHostException

sealed class RepositoryErrorResponse {
    object TimeOut : RepositoryErrorResponse()
    object EmptyContent : RepositoryErrorResponse()
    object NoInternetConnection : RepositoryErrorResponse()
    object Unknown : RepositoryErrorResponse()

    sealed class ServerError : RepositoryErrorResponse() {
        object Other : ServerError()
    }

    companion object {
        fun fromThrowable(throwable: Throwable): RepositoryErrorResponse =
            when (throwable) {
                is SocketTimeoutException -> TimeOut
                is UnknownHostException -> NoInternetConnection
                else -> Unknown
            }
    }
}
