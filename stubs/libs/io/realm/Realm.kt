// Stand-in for Realm Java 10 (io.realm:realm-android-library), whose native library runs only on
// Android: a Realm instance reads and writes the in-process store of its configuration (RealmStore).
// Writes need a write transaction; a failed transaction is rolled back.
package io.realm

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import io.realm.annotations.PrimaryKey
import java.io.Closeable
import java.util.IdentityHashMap
import java.util.concurrent.Executors

class Realm private constructor(private val configuration: RealmConfiguration) : Closeable {
    internal val store = RealmStore.open(configuration)

    var isClosed: Boolean = false
        private set

    var isAutoRefresh: Boolean = Looper.myLooper() != null
        @JvmName("setAutoRefreshValue") set

    fun interface Transaction {
        fun execute(realm: Realm)

        fun interface OnSuccess {
            fun onSuccess()
        }
    }

    fun setAutoRefresh(autoRefresh: Boolean) {
        isAutoRefresh = autoRefresh
    }

    fun <E : RealmModel> where(clazz: Class<E>): RealmQuery<E> {
        checkOpen()
        @Suppress("UNCHECKED_CAST")
        return RealmQuery(this) { store.rows(clazz) as List<E> }
    }

    fun executeTransaction(transaction: Transaction) {
        checkOpen()
        check(!store.writeLock.isHeldByCurrentThread) { "The Realm is already in a write transaction" }
        check(configuration.allowWritesOnUiThread || Looper.myLooper() != Looper.getMainLooper()) {
            "Running transactions on the UI thread has been disabled."
        }
        store.writeLock.lock()
        try {
            store.begin()
            try {
                transaction.execute(this)
                store.commit()
            } catch (e: Throwable) {
                store.rollback()
                throw e
            }
        } finally {
            store.writeLock.unlock()
        }
    }

    /** Runs [transaction] on a background thread with its own Realm; [onSuccess] follows on this thread's looper. */
    fun executeTransactionAsync(transaction: Transaction, onSuccess: Transaction.OnSuccess) {
        checkOpen()
        // On a thread without a looper, onSuccess is posted to the main looper, where Realm would
        // throw instead; a failed transaction is only logged.
        val handler = Handler(Looper.myLooper() ?: Looper.getMainLooper())
        asyncExecutor.execute {
            try {
                Realm(configuration).use { it.executeTransaction(transaction) }
                handler.post { onSuccess.onSuccess() }
            } catch (e: Throwable) {
                Log.e("Realm", "Async transaction failed", e)
            }
        }
    }

    fun insertOrUpdate(obj: RealmModel) {
        checkInTransaction()
        store.insert(obj, IdentityHashMap())
    }

    fun insertOrUpdate(objects: Collection<RealmModel>) {
        checkInTransaction()
        val done = IdentityHashMap<Any, RealmModel>()
        objects.forEach { store.insert(it, done) }
    }

    fun <E : RealmModel> createObject(clazz: Class<E>): E {
        checkInTransaction()
        require(fieldsOf(clazz).none { it.isAnnotationPresent(PrimaryKey::class.java) }) {
            "'${clazz.simpleName}' has a primary key, use 'createObject(Class<E>, Object)' instead."
        }
        return store.create(clazz)
    }

    fun delete(clazz: Class<out RealmModel>) {
        checkInTransaction()
        store.clear(clazz)
    }

    /**
     * Only marks this instance closed and leaves its store open, unlike Realm, which counts
     * references to the instance and releases it when the last one is closed.
     */
    override fun close() {
        isClosed = true
    }

    internal fun checkInTransaction() {
        checkOpen()
        check(store.writeLock.isHeldByCurrentThread) { "Cannot modify managed objects outside of a write transaction." }
    }

    internal fun checkQuery() {
        checkOpen()
        check(configuration.allowQueriesOnUiThread || Looper.myLooper() != Looper.getMainLooper()) {
            "Queries on the UI thread have been disabled."
        }
    }

    /**
     * Checks only that the instance is open, unlike Realm, which also throws when an instance is
     * used from a thread other than the one that opened it.
     */
    private fun checkOpen() = check(!isClosed) { "This Realm instance has already been closed, making it unusable." }

    companion object {
        private var applicationContext: Context? = null
        private var defaultConfiguration: RealmConfiguration? = null
        private val asyncExecutor = Executors.newSingleThreadExecutor { Thread(it, "RealmAsync").apply { isDaemon = true } }

        @JvmStatic
        @Synchronized
        fun init(context: Context) {
            applicationContext = context.applicationContext ?: context
            defaultConfiguration = RealmConfiguration.Builder().build()
        }

        @JvmStatic
        @Synchronized
        fun setDefaultConfiguration(configuration: RealmConfiguration) {
            defaultConfiguration = configuration
        }

        @JvmStatic
        @Synchronized
        fun getDefaultInstance(): Realm =
            Realm(checkNotNull(defaultConfiguration) { "Call `Realm.init(Context)` before calling this method." })

        @JvmStatic
        fun getApplicationContext(): Context? = applicationContext
    }
}
