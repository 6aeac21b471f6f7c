// Stand-in for the AWS AppSync Android runtime's Apollo part (com.amazonaws:aws-android-sdk-appsync),
// which no registry here serves: the client's store over its cache chain. Replies are written to it
// by the client; the app writes its own (optimistic) data with write(). Operations run when
// enqueued.
package com.apollographql.apollo.cache.normalized

import com.amazonaws.mobileconnectors.appsync.cacheKey
import com.apollographql.apollo.api.Operation
import java.util.concurrent.Executor

class ApolloStore internal constructor(private val cache: NormalizedCache, private val executor: Executor) {

    fun normalizedCache(): NormalizedCache = cache

    /** Stores [operationData] as the cached reply of [operation]; yields the key written. */
    fun <D : Operation.Data, T, V : Operation.Variables> write(
        operation: Operation<D, T, V>,
        operationData: D
    ): ApolloStoreOperation<Set<String>> = ApolloStoreOperation(executor) {
        val key = cacheKey(operation)
        cache.merge(key, operationData)
        setOf(key)
    }

    fun clearAll(): ApolloStoreOperation<Boolean> = ApolloStoreOperation(executor) {
        cache.clearAll()
        true
    }

    internal fun read(operation: Operation<*, *, *>): Operation.Data? = cache.load(cacheKey(operation))

    internal fun save(operation: Operation<*, *, *>, data: Operation.Data) = cache.merge(cacheKey(operation), data)
}

class ApolloStoreOperation<T> internal constructor(private val executor: Executor, private val action: () -> T) {

    /** Runs the operation on a background thread; [callback] may be null when the result is not needed. */
    fun enqueue(callback: Callback<T>?) {
        executor.execute {
            val result = try {
                action()
            } catch (e: Exception) {
                callback?.onFailure(e)
                return@execute
            }
            callback?.onSuccess(result)
        }
    }

    interface Callback<T> {
        fun onSuccess(result: T)

        fun onFailure(t: Throwable)
    }
}
