// Stand-in for the AWS AppSync Android runtime's Apollo part (com.amazonaws:aws-android-sdk-appsync),
// which no registry here serves: the response cache. A record is the data of one operation reply,
// keyed by operation id and variables; caches form a chain (first level in front of the next).
package com.apollographql.apollo.cache.normalized

import com.apollographql.apollo.api.Operation

abstract class NormalizedCache {
    internal var nextCache: NormalizedCache? = null

    protected abstract fun loadRecord(key: String): Operation.Data?

    protected abstract fun storeRecord(key: String, data: Operation.Data)

    protected abstract fun clearRecords()

    /** Looks the key up here, then down the chain; a record found further down is kept here too. */
    @Synchronized
    internal fun load(key: String): Operation.Data? =
        loadRecord(key) ?: nextCache?.load(key)?.also { storeRecord(key, it) }

    @Synchronized
    internal fun merge(key: String, data: Operation.Data) {
        storeRecord(key, data)
        nextCache?.merge(key, data)
    }

    @Synchronized
    fun clearAll() {
        clearRecords()
        nextCache?.clearAll()
    }
}

abstract class NormalizedCacheFactory<T : NormalizedCache> {
    private var nextFactory: NormalizedCacheFactory<*>? = null

    protected abstract fun create(): T

    /** Puts [factory]'s cache behind the last cache of this chain. */
    fun chain(factory: NormalizedCacheFactory<*>): NormalizedCacheFactory<T> {
        var last: NormalizedCacheFactory<*> = this
        while (last.nextFactory != null) last = last.nextFactory!!
        last.nextFactory = factory
        return this
    }

    internal fun createChain(): NormalizedCache = create().also { it.nextCache = nextFactory?.createChain() }
}
