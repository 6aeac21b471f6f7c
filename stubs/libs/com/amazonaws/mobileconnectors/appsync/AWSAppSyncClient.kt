// Stand-in for the AWS AppSync Android runtime (com.amazonaws:aws-android-sdk-appsync), which no
// registry here serves: the client. Operations go as GraphQL over HTTP POST, signed with AWS
// Signature V4 (service "appsync") from the given credentials, through the given OkHttpClient to
// the "AppSync" section (ApiUrl, Region) of the AWS configuration; replies are kept in its store.
package com.amazonaws.mobileconnectors.appsync

import android.content.Context
import com.amazonaws.DefaultRequest
import com.amazonaws.auth.AWS4Signer
import com.amazonaws.auth.AWSCredentialsProvider
import com.amazonaws.http.HttpMethodName
import com.amazonaws.mobile.config.AWSConfiguration
import com.amazonaws.mobileconnectors.appsync.cache.normalized.sql.AppSyncSqlHelper
import com.amazonaws.mobileconnectors.appsync.fetcher.AppSyncResponseFetchers
import com.apollographql.apollo.GraphQLCall
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.cache.normalized.ApolloStore
import com.apollographql.apollo.cache.normalized.NormalizedCacheFactory
import com.apollographql.apollo.cache.normalized.sql.SqlNormalizedCacheFactory
import com.apollographql.apollo.exception.ApolloException
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.ByteArrayInputStream
import java.net.URI

class AWSAppSyncClient private constructor(builder: Builder) {
    internal val okHttpClient: OkHttpClient = builder.okHttpClient ?: OkHttpClient()
    private val credentialsProvider = builder.credentialsProvider
    private val serverUrl: HttpUrl
    private val region: String

    val store: ApolloStore

    init {
        // The endpoint and region come only from the configuration's AppSync section, and every
        // request is signed with AWS credentials. Unlike the AppSync SDK, this stub has no
        // serverUrl or region builder setters and ignores AuthMode, so API-key, user-pool and OIDC
        // authorization are not offered.
        val appSyncConfig = builder.awsConfiguration!!.optJsonObject("AppSync")
        serverUrl = appSyncConfig.getString("ApiUrl").toHttpUrl()
        region = appSyncConfig.getString("Region")
        val cacheFactory = builder.normalizedCacheFactory
            ?: SqlNormalizedCacheFactory(AppSyncSqlHelper.create(builder.context!!))
        store = ApolloStore(cacheFactory.createChain(), okHttpClient.dispatcher.executorService)
    }

    /** A query call; answered from the cache first unless another fetcher is set. */
    @Suppress("UNCHECKED_CAST")
    fun <D : Operation.Data, T, V : Operation.Variables> query(query: Query<D, T, V>): AppSyncQueryCall<T> =
        AppSyncQueryCall(this, query as Operation<Operation.Data, T, *>, AppSyncResponseFetchers.CACHE_FIRST)

    /**
     * Mutations go straight to the network here, with no offline queue, whereas the AppSync SDK
     * queues and persists mutations made while offline.
     */
    @Suppress("UNCHECKED_CAST")
    fun <D : Operation.Data, T, V : Operation.Variables> mutate(mutation: Mutation<D, T, V>): GraphQLCall<T> =
        AppSyncQueryCall(this, mutation as Operation<Operation.Data, T, *>, AppSyncResponseFetchers.NETWORK_ONLY)

    fun clearCaches() = store.normalizedCache().clearAll()

    /** The HTTP request carrying [body], signed with the provider's current credentials. */
    internal fun signedRequest(body: String): Request {
        val bytes = body.toByteArray()
        val awsRequest = DefaultRequest<Any>(SERVICE_NAME).apply {
            endpoint = URI(serverUrl.scheme, null, serverUrl.host, serverUrl.port, null, null, null)
            resourcePath = serverUrl.encodedPath
            httpMethod = HttpMethodName.POST
            content = ByteArrayInputStream(bytes)
            addHeader("Content-Type", JSON_TYPE)
        }
        val credentials = credentialsProvider?.credentials ?: throw ApolloException("No AWS credentials to sign with")
        AWS4Signer().apply {
            setServiceName(SERVICE_NAME)
            setRegionName(region)
        }.sign(awsRequest, credentials)
        return Request.Builder().url(serverUrl).post(bytes.toRequestBody(JSON_TYPE.toMediaType()))
            .apply { awsRequest.headers.forEach { (name, value) -> header(name, value) } }
            .build()
    }

    class Builder internal constructor() {
        internal var context: Context? = null
        internal var okHttpClient: OkHttpClient? = null
        internal var awsConfiguration: AWSConfiguration? = null
        internal var normalizedCacheFactory: NormalizedCacheFactory<*>? = null
        internal var credentialsProvider: AWSCredentialsProvider? = null

        fun context(context: Context) = apply { this.context = context }
        fun okHttpClient(okHttpClient: OkHttpClient) = apply { this.okHttpClient = okHttpClient }
        fun awsConfiguration(awsConfiguration: AWSConfiguration) = apply { this.awsConfiguration = awsConfiguration }
        fun normalizedCache(normalizedCacheFactory: NormalizedCacheFactory<*>) =
            apply { this.normalizedCacheFactory = normalizedCacheFactory }
        fun credentialsProvider(credentialsProvider: AWSCredentialsProvider) =
            apply { this.credentialsProvider = credentialsProvider }

        fun build() = AWSAppSyncClient(this)
    }

    companion object {
        private const val SERVICE_NAME = "appsync"
        private const val JSON_TYPE = "application/json; charset=utf-8"

        @JvmStatic
        fun builder() = Builder()
    }
}
