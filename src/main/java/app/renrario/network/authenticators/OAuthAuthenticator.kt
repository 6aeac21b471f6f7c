package app.renrario.network.authenticators

import app.renrario.logs.LogCategory
import app.renrario.logs.logD
import app.renrario.network.TokenProvider
import app.renrario.persistence.TokenSharedPreferences
import app.renrario.utils.AUTHORIZATION_HEADER_NAME
import app.renrario.utils.generateTokenHeader
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route
import org.koin.standalone.KoinComponent
import org.koin.standalone.inject

/**
 * Answers a 401 by renewing the tokens through the refresh token, storing them, and sending the
 * request again with the new access token. A request that fails again after a renewal, or a
 * failed renewal, is given up (null), so the 401 reaches the caller.
 */
class OAuthAuthenticator(private val getTokenProvider: TokenProvider) : Authenticator, KoinComponent {

    private val tokenSharedPreferences: TokenSharedPreferences by inject()

    override fun authenticate(route: Route?, response: Response): Request? {
        if (response.priorResponse?.code == 401) {
            return null
        }
        logD(LogCategory.Network, "401 from ${response.request.url}, renewing the access token")
        // refreshToken blocks this OkHttp thread until the renewal returns.
        val token = getTokenProvider.refreshToken() ?: return null
        tokenSharedPreferences.putToken(token)
        return response.request.newBuilder()
            .header(AUTHORIZATION_HEADER_NAME, generateTokenHeader(token))
            .build()
    }
}
