// Stand-in for the AWS AppSync Android runtime (com.amazonaws:aws-android-sdk-appsync), which no
// registry here serves: the client's cache database. Its records are kept in the app process, one
// store per database path, so they outlast a client as the file would; clearing the cache empties it.
package com.amazonaws.mobileconnectors.appsync.cache.normalized.sql

import android.content.Context
import com.apollographql.apollo.api.Operation
import java.util.concurrent.ConcurrentHashMap

class AppSyncSqlHelper private constructor(internal val records: MutableMap<String, Operation.Data>) {

    companion object {
        private const val DATABASE_NAME = "appsyncstore"
        private val databases = ConcurrentHashMap<String, MutableMap<String, Operation.Data>>()

        fun create(context: Context): AppSyncSqlHelper =
            AppSyncSqlHelper(databases.getOrPut(context.getDatabasePath(DATABASE_NAME).path) { ConcurrentHashMap() })
    }
}
