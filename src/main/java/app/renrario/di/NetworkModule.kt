/*
 * Wires the app's HTTP stack into Koin: a shared logging interceptor feeds three OkHttp clients,
 * two of which back Retrofit instances that create the unauthenticated and authenticated service
 * interfaces. The authenticated client also gets an OAuth interceptor and authenticator, both
 * built from a TokenProvider. Clients and interceptors are factories, made afresh on each lookup,
 * while each Retrofit is a single, so its client is built once and shared by every service it
 * creates.
 */
package app.renrario.di

import app.renrario.R
import app.renrario.application.MainApplication
import app.renrario.flavor.FlavorInitialization
import app.renrario.network.AccessTokenProvider
import app.renrario.network.TokenProvider
import app.renrario.network.api.AuthenticatedService
import app.renrario.network.api.UnauthenticatedService
import app.renrario.network.authenticators.OAuthAuthenticator
import app.renrario.network.interceptors.HttpLoggerInterceptor
import app.renrario.network.interceptors.Level
import app.renrario.network.interceptors.OAuthInterceptor
import java.util.concurrent.TimeUnit
import okhttp3.Authenticator
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import org.koin.dsl.module.module
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Evaluated when this file's top-level properties are first initialized, so the application
 * context must already be available before networkModule or this value is first touched.
 */
val API_BASE_URL = MainApplication.appContext().getString(R.string.server_url)

// Read/write timeout in seconds for the App Sync client
private const val READ_WRITE_CONNECTION_TIMEOUT = 50L

/**
 * Not private, unlike the other names, so the App Sync client can be requested from outside this
 * file.
 */
const val APP_SYNC = "AppSync"
private const val INTERCEPTOR_LOGGING = "LoggingInterceptor"
private const val INTERCEPTOR_OAUTH = "OAuthInterceptor"
private const val UNAUTHENTICATED = "Unauthenticated"
private const val AUTHENTICATED = "Authenticated"
val networkModule = module {

    // Cast so Koin registers it under the Interceptor type that the named get calls below look up.
    factory(name = INTERCEPTOR_LOGGING) { HttpLoggerInterceptor(level = Level.BODY) as Interceptor }

    factory(name = UNAUTHENTICATED) {
        // The flavor hook runs last, after this module's own settings, and also hands it the same
        // builder that build is then called on.
        OkHttpClient.Builder()
            .addInterceptor(get<Interceptor>(name = INTERCEPTOR_LOGGING))
            .also { FlavorInitialization.additionalAddToOkHttpClient(it) }
            .build()
    }

    // Client for App Sync requests, with longer read/write timeouts
    factory(name = APP_SYNC) {
        OkHttpClient.Builder()
            .addInterceptor(get<Interceptor>(name = INTERCEPTOR_LOGGING))
            .readTimeout(READ_WRITE_CONNECTION_TIMEOUT, TimeUnit.SECONDS)
            .writeTimeout(READ_WRITE_CONNECTION_TIMEOUT, TimeUnit.SECONDS)
            .also { FlavorInitialization.additionalAddToOkHttpClient(it) }
            .build()
    }

    single(name = UNAUTHENTICATED) {
        Retrofit.Builder()
            .client(get<OkHttpClient>(name = UNAUTHENTICATED))
            .baseUrl(API_BASE_URL)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }

    factory {
        get<Retrofit>(name = UNAUTHENTICATED).create(UnauthenticatedService::class.java)
    }

    factory<TokenProvider> { AccessTokenProvider(get(), get()) }

    factory(name = INTERCEPTOR_OAUTH) { OAuthInterceptor(getTokenProvider = get()) as Interceptor }

    factory { OAuthAuthenticator(getTokenProvider = get()) as Authenticator }

    factory(name = AUTHENTICATED) {
        // Logging is added first, so it is the outer interceptor and wraps the OAuth one; OkHttp
        // consults the authenticator when a response comes back 401.
        OkHttpClient.Builder()
            .addInterceptor(get<Interceptor>(name = INTERCEPTOR_LOGGING))
            .addInterceptor(get<Interceptor>(name = INTERCEPTOR_OAUTH))
            .authenticator(get<Authenticator>())
            .also { FlavorInitialization.additionalAddToOkHttpClient(it) }
            .build()
    }

    single(name = AUTHENTICATED) {
        Retrofit.Builder()
            .client(get<OkHttpClient>(name = AUTHENTICATED))
            .baseUrl(API_BASE_URL)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }

    factory {
        get<Retrofit>(name = AUTHENTICATED).create(AuthenticatedService::class.java)
    }
}
