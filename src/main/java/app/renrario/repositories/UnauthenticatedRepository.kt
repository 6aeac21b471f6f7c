/*
 * Declares the operations available before a user session exists: login, password reset, sign-up
 * and token refresh. Each is a suspend call that returns a RepositoryResponse holding either data
 * or an error.
 */
package app.renrario.repositories

import app.renrario.model.SignUpForm
import app.renrario.network.responses.LoginResponse
import app.renrario.network.responses.SignUpResponse
import app.renrario.repositories.responses.RepositoryResponse
import app.renrario.repositories.responses.UserDetailsResponse

interface UnauthenticatedRepository {
    val nextScreenIdRes: Int

    suspend fun login(emailAddress: String, password: String): RepositoryResponse<UserDetailsResponse>
    suspend fun forgotPassword(email: String): RepositoryResponse<Unit>
    suspend fun signUp(signUpForm: SignUpForm): RepositoryResponse<SignUpResponse>
    suspend fun refreshLogin(): RepositoryResponse<LoginResponse>
}
