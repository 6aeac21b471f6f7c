package app.renrario.network.interceptors

import app.renrario.network.TokenProvider
import app.renrario.utils.AUTHORIZATION_HEADER_NAME
import app.renrario.utils.generateTokenHeader
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Puts the stored access token on every request as a Bearer header. Without a token the request
 * goes out without one, and the server's 401 reaches OAuthAuthenticator.
 */
class OAuthInterceptor(private val getTokenProvider: TokenProvider) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val token = getTokenProvider.getToken()
        val request = if (token?.accessToken.isNullOrBlank()) {
            chain.request()
        } else {
            chain.request().newBuilder()
                .header(AUTHORIZATION_HEADER_NAME, generateTokenHeader(token!!))
                .build()
        }
        return chain.proceed(request)
    }
}
