// Stand-in for Realm Java 10 (io.realm:realm-android-library): a configuration names the in-process
// store (by the file path Realm would use) and carries its schema version and migration.
package io.realm

import io.realm.rx.RealmObservableFactory
import java.io.File

class RealmConfiguration private constructor(
    internal val path: String,
    internal val schemaVersion: Long,
    internal val migration: RealmMigration?,
    internal val allowQueriesOnUiThread: Boolean,
    internal val allowWritesOnUiThread: Boolean,
    internal val rxFactory: RealmObservableFactory?
) {
    class Builder {
        private var name = "default.realm"
        private var schemaVersion = 0L
        private var migration: RealmMigration? = null
        private var allowQueriesOnUiThread = true
        private var allowWritesOnUiThread = false
        private var rxFactory: RealmObservableFactory? = null

        /**
         * Any filename is kept here, whereas Realm rejects an empty one with
         * IllegalArgumentException.
         */
        fun name(filename: String) = apply { name = filename }
        fun allowQueriesOnUiThread(allow: Boolean) = apply { allowQueriesOnUiThread = allow }
        fun allowWritesOnUiThread(allow: Boolean) = apply { allowWritesOnUiThread = allow }
        fun rxFactory(factory: RealmObservableFactory) = apply { rxFactory = factory }
        /**
         * Any version is kept here, whereas Realm rejects a negative one with
         * IllegalArgumentException.
         */
        fun schemaVersion(version: Long) = apply { schemaVersion = version }
        fun migration(migration: RealmMigration) = apply { this.migration = migration }

        fun build(): RealmConfiguration {
            val context = checkNotNull(Realm.getApplicationContext()) {
                "Call `Realm.init(Context)` before creating a RealmConfiguration"
            }
            return RealmConfiguration(
                File(context.filesDir, name).absolutePath, schemaVersion, migration,
                allowQueriesOnUiThread, allowWritesOnUiThread, rxFactory
            )
        }
    }
}
