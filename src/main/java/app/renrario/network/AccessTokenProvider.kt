/*
 * Supplies auth tokens: getToken reads the cached pair from TokenSharedPreferences, while
 * refreshToken calls refreshLogin synchronously and wraps the returned tokens in a new
 * CachedToken, or returns null on error.
 */
package app.renrario.network

import app.renrario.persistence.TokenSharedPreferences
import app.renrario.persistence.model.CachedToken
import app.renrario.repositories.UnauthenticatedRepository
import app.renrario.repositories.responses.RepositoryResponse

import kotlinx.coroutines.runBlocking

class AccessTokenProvider(
    private val unauthenticatedRepository: UnauthenticatedRepository,
    private val tokenSharedPreferences: TokenSharedPreferences
) : TokenProvider {
    override fun getToken(): CachedToken? {
        return tokenSharedPreferences.getToken()
    }

    override fun refreshToken(): CachedToken? {
        // runBlocking blocks the calling thread until the suspend call completes.
        return runBlocking {
            when (val refreshTokenResponse = unauthenticatedRepository.refreshLogin()) {
                is RepositoryResponse.Success -> {
                    // Both tokens are force-unwrapped, so a Success lacking either throws; nothing
                    // is persisted here.
                    return@runBlocking CachedToken(
                        refreshTokenResponse.data.accessToken!!.token,
                        refreshTokenResponse.data.refreshToken!!.token
                    )
                }
                is RepositoryResponse.Error -> {
                    return@runBlocking null
                }
            }

        }
    }
}
