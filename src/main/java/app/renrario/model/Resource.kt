/*
 * Wraps an operation's outcome as either Success with data or Error with an optional cause.
 */
package app.renrario.model

sealed class Resource<out T> {
    data class Success<out T>(val data: T) : Resource<T>()
    data class Error<out T>(val error : Throwable?) : Resource<T>()
}
