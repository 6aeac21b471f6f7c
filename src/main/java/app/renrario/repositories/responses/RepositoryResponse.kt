/*
 * Success carries data and Error carries a RepositoryErrorResponse; Error's Nothing type lets it
 * stand for any RepositoryResponse<T>.
 */
package app.renrario.repositories.responses

sealed class RepositoryResponse<out T>{
    data class Success<out T>(val data : T): RepositoryResponse<T>()
    data class Error(val error: RepositoryErrorResponse): RepositoryResponse<Nothing>()
}
