// Stand-in for the AWS AppSync Android runtime (com.amazonaws:aws-android-sdk-appsync), which no
// registry here serves: one query or mutation call. Its fetcher decides between the client's cache
// and the server; a server reply's "data" is read into the operation's Data and kept in the cache.
// HTTP and I/O failures, unreadable replies and replies with GraphQL errors but no data go to
// onFailure; errors next to data come with the Response.
package com.amazonaws.mobileconnectors.appsync

import com.amazonaws.mobileconnectors.appsync.fetcher.FetchPolicy
import com.apollographql.apollo.GraphQLCall
import com.apollographql.apollo.api.Error
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.exception.ApolloException
import com.apollographql.apollo.exception.ApolloHttpException
import com.apollographql.apollo.exception.ApolloNetworkException
import com.apollographql.apollo.exception.ApolloParseException
import com.apollographql.apollo.fetcher.ResponseFetcher
import com.google.gson.JsonParser
import java.io.IOException

class AppSyncQueryCall<T> internal constructor(
    private val client: AWSAppSyncClient,
    private val operation: Operation<Operation.Data, T, *>,
    private var responseFetcher: ResponseFetcher
) : GraphQLCall<T> {

    fun responseFetcher(fetcher: ResponseFetcher) = apply { responseFetcher = fetcher }

    override fun enqueue(callback: GraphQLCall.Callback<T>) {
        // Only this stub's fetch policies pass this cast; any other ResponseFetcher throws a
        // ClassCastException on the calling thread, whereas Apollo takes any ResponseFetcher.
        val policy = responseFetcher as FetchPolicy
        client.okHttpClient.dispatcher.executorService.execute {
            val cached = if (policy.readCacheFirst) fromCache() else null
            if (cached != null || !policy.useNetwork) {
                callback.onResponse(cached ?: Response.builder<T>(operation).fromCache(true).build())
                return@execute
            }
            val response = try {
                fromNetwork()
            } catch (e: ApolloException) {
                (if (policy.cacheOnFailure) fromCache() else null) ?: return@execute callback.onFailure(e)
            }
            callback.onResponse(response)
        }
    }

    private fun fromCache(): Response<T>? = client.store.read(operation)?.let {
        Response.builder<T>(operation).data(operation.wrapData(it)).fromCache(true).build()
    }

    private fun fromNetwork(): Response<T> {
        val body = gson.toJson(
            linkedMapOf(
                "query" to operation.queryDocument(),
                "variables" to variablesOf(operation),
                "operationName" to operation.name().name()
            )
        )
        val reply = try {
            client.okHttpClient.newCall(client.signedRequest(body)).execute().use {
                if (!it.isSuccessful) throw ApolloHttpException(it.code, it.message)
                it.body!!.string()
            }
        } catch (e: IOException) {
            throw ApolloNetworkException("Failed to execute http call", e)
        } catch (e: RuntimeException) {
            throw ApolloNetworkException("Failed to prepare http call", e)
        }
        val (data, errors) = try {
            val json = JsonParser.parseString(reply).asJsonObject
            val errors = json.get("errors")?.takeIf { it.isJsonArray }?.asJsonArray?.map {
                @Suppress("UNCHECKED_CAST")
                Error(it.asJsonObject.get("message")?.asString, emptyList(), gson.fromJson(it, Map::class.java) as Map<String, Any>)
            }.orEmpty()
            val data = json.get("data")?.takeIf { it.isJsonObject }
                ?.let { operation.responseFieldMapper().map(JsonResponseReader(it.asJsonObject)) }
            data to errors
        } catch (e: RuntimeException) {
            throw ApolloParseException("Failed to parse http response", e)
        }
        // A reply with GraphQL errors and no data ends in onFailure here, or in cached data when
        // the policy allows it. Apollo instead passes such a reply to onResponse, with the errors
        // in the Response.
        if (data == null && errors.isNotEmpty()) throw ApolloException("GraphQL error: " + errors[0].message())
        data?.let { client.store.save(operation, it) }
        return Response.builder<T>(operation).data(data?.let(operation::wrapData)).errors(errors).build()
    }
}
