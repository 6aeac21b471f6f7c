/*
 * Registers Koin definitions for AWS AppSync. AppSync and its credentials provider are tied to the
 * APP_SYNC_SESSION scope, so they exist only while that scope is open. The session manager and
 * timestamp provider are singletons.
 */
package app.renrario.di

import app.renrario.aws.AppSync
import app.renrario.aws.AppSyncSessionManager
import app.renrario.aws.AwsTimeStampProvider
import app.renrario.aws.CustomCredentialsProvider
import okhttp3.OkHttpClient
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module.module

const val APP_SYNC_SESSION = "APP_SYNC_SESSION"

val awsModule = module {
    scope(APP_SYNC_SESSION) {
        val context = androidContext()
        // Takes the OkHttpClient registered under the name AppSync rather than an unnamed client.
        val client = get<OkHttpClient>("AppSync")
        val provider = get<CustomCredentialsProvider>()
        AppSync(context, client, provider)
    }
    scope(APP_SYNC_SESSION) {
        CustomCredentialsProvider(userRepository = get())
    }
    single {
        AppSyncSessionManager()
    }
    single {
        AwsTimeStampProvider()
    }
}
