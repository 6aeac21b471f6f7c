/*
 * Loading state of a value: empty, in progress, failed with an optional cause, or loaded with
 * data.
 */
package app.renrario.utils

sealed class Result<out T> {
    class Empty<T> : Result<T>()
    class InProgress<T> : Result<T>()
    data class Error<T>(val error: Throwable? = null) : Result<T>()
    data class Success<T>(val data: T) : Result<T>()
}
