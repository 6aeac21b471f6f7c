// Stand-in for the AWS AppSync Android runtime (com.amazonaws:aws-android-sdk-appsync), which no
// registry here serves: where a query's answer comes from (the client's cache, the server or both).
package com.amazonaws.mobileconnectors.appsync.fetcher

import com.apollographql.apollo.fetcher.ResponseFetcher

object AppSyncResponseFetchers {
    /** Only the cache; a miss answers with no data. */
    val CACHE_ONLY: ResponseFetcher = FetchPolicy(readCacheFirst = true, useNetwork = false)

    /** Only the server. */
    val NETWORK_ONLY: ResponseFetcher = FetchPolicy(readCacheFirst = false, useNetwork = true)

    /** The cache; the server on a miss. */
    val CACHE_FIRST: ResponseFetcher = FetchPolicy(readCacheFirst = true, useNetwork = true)

    /** The server; the cache when the server call fails. */
    val NETWORK_FIRST: ResponseFetcher = FetchPolicy(readCacheFirst = false, useNetwork = true, cacheOnFailure = true)
}

internal class FetchPolicy(
    val readCacheFirst: Boolean,
    val useNetwork: Boolean,
    val cacheOnFailure: Boolean = false
) : ResponseFetcher
