// Stand-in for the AWS AppSync Android runtime's Apollo part (com.amazonaws:aws-android-sdk-appsync),
// which no registry here serves: an in-memory cache that drops the least recently used records once
// their estimated size passes the eviction policy's limit.
package com.apollographql.apollo.cache.normalized.lru

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.cache.normalized.NormalizedCache
import com.apollographql.apollo.cache.normalized.NormalizedCacheFactory

class EvictionPolicy private constructor(val maxSizeBytes: Long) {

    class Builder internal constructor() {
        private var maxSizeBytes = Long.MAX_VALUE

        fun maxSizeBytes(maxSizeBytes: Long) = apply { this.maxSizeBytes = maxSizeBytes }

        fun build() = EvictionPolicy(maxSizeBytes)
    }

    companion object {
        @JvmStatic
        fun builder() = Builder()
    }
}

class LruNormalizedCacheFactory(private val evictionPolicy: EvictionPolicy) :
    NormalizedCacheFactory<LruNormalizedCache>() {

    override fun create() = LruNormalizedCache(evictionPolicy)
}

class LruNormalizedCache internal constructor(private val evictionPolicy: EvictionPolicy) : NormalizedCache() {
    private val records = LinkedHashMap<String, Operation.Data>(16, 0.75f, true)
    private var sizeBytes = 0L

    /** Two bytes per character of the key and of the data's text form. */
    private fun sizeOf(key: String, data: Operation.Data) = 2L * (key.length + data.toString().length)

    override fun loadRecord(key: String) = records[key]

    override fun storeRecord(key: String, data: Operation.Data) {
        records.put(key, data)?.let { sizeBytes -= sizeOf(key, it) }
        sizeBytes += sizeOf(key, data)
        val iterator = records.entries.iterator()
        while (sizeBytes > evictionPolicy.maxSizeBytes && iterator.hasNext()) {
            val eldest = iterator.next()
            sizeBytes -= sizeOf(eldest.key, eldest.value)
            iterator.remove()
        }
    }

    override fun clearRecords() {
        records.clear()
        sizeBytes = 0
    }
}
