// Stand-in for the AWS AppSync Android runtime's Apollo part (com.amazonaws:aws-android-sdk-appsync),
// which no registry here serves: the persistent cache level. Its records live in the store of the
// given AppSyncSqlHelper, which outlasts a client within the app process.
package com.apollographql.apollo.cache.normalized.sql

import com.amazonaws.mobileconnectors.appsync.cache.normalized.sql.AppSyncSqlHelper
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.cache.normalized.NormalizedCache
import com.apollographql.apollo.cache.normalized.NormalizedCacheFactory

class SqlNormalizedCacheFactory(private val helper: AppSyncSqlHelper) : NormalizedCacheFactory<SqlNormalizedCache>() {

    override fun create() = SqlNormalizedCache(helper)
}

class SqlNormalizedCache internal constructor(private val helper: AppSyncSqlHelper) : NormalizedCache() {

    override fun loadRecord(key: String) = helper.records[key]

    override fun storeRecord(key: String, data: Operation.Data) {
        helper.records[key] = data
    }

    override fun clearRecords() = helper.records.clear()
}
