/*
 * Builds an AppSync client wired to the given OkHttp client and credentials provider, with
 * settings read from the app's AWS configuration. It uses a two-level normalized cache: an
 * in-memory LRU layer chained in front of a SQLite store. dispose empties the client's caches and
 * then deletes the local AppSync databases named from the configured prefix.
 */
package app.renrario.aws

import android.content.Context
import app.renrario.application.MainApplication
import com.amazonaws.logging.LogFactory
import com.amazonaws.mobile.config.AWSConfiguration
import com.amazonaws.mobileconnectors.appsync.AWSAppSyncClient
import com.amazonaws.mobileconnectors.appsync.cache.normalized.sql.AppSyncSqlHelper
import com.apollographql.apollo.cache.normalized.lru.EvictionPolicy
import com.apollographql.apollo.cache.normalized.lru.LruNormalizedCacheFactory
import com.apollographql.apollo.cache.normalized.sql.SqlNormalizedCacheFactory
import okhttp3.OkHttpClient
import org.koin.standalone.KoinComponent

class AppSync(context: Context, client: OkHttpClient, credentialsProvider: CustomCredentialsProvider) : KoinComponent {

    private val awsConfig = AWSConfiguration(context)

    val awsAppSyncClient: AWSAppSyncClient

    init {
        // Sets the SDK-wide LogFactory level to warnings and above, not just this client's level.
        LogFactory.setLevel(LogFactory.Level.WARN)
        val sqlNormalizedCacheFactory = SqlNormalizedCacheFactory(AppSyncSqlHelper.create(context))
        // Caps the in-memory layer at 1,024,000 bytes.
        val lruNormalizedCacheFactory = LruNormalizedCacheFactory(
                EvictionPolicy.builder()
                    .maxSizeBytes(1024000)
                    .build()
            )
        // In-memory LRU cache backed by the SQL cache
        val lru_second = lruNormalizedCacheFactory.chain(sqlNormalizedCacheFactory)
            awsAppSyncClient = AWSAppSyncClient.builder()
                .context(context)
                .okHttpClient(client)
                .awsConfiguration(awsConfig)
                .normalizedCache(lru_second)
                .credentialsProvider(credentialsProvider)
                .build()
    }

    fun dispose() {
        awsAppSyncClient.store.normalizedCache().clearAll()
        awsAppSyncClient.store.clearAll()
        awsAppSyncClient.clearCaches()

        // Database names are the ClientDatabasePrefix value plus a fixed suffix, so prefix "demo"
        // gives "demo_appsyncstore"; the files are deleted only after the caches above are
        // cleared.
        val jsonObject = awsConfig.optJsonObject("AppSync")
        val prefix = jsonObject["ClientDatabasePrefix"] as? String

        val appContext = MainApplication.appContext()
        appContext.deleteDatabase(prefix + "_appsyncstore")
        appContext.deleteDatabase(prefix + "_appsyncstore_mutation")
        appContext.deleteDatabase(prefix + "_appsync_deltasync_db")
    }

}
