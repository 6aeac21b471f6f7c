// Stand-in for Realm Java 10 (io.realm:realm-android-library): the in-process storage that takes the
// place of a Realm file, one per configuration path, with the undo record of the open write transaction.
package io.realm

import io.realm.annotations.PrimaryKey
import java.lang.reflect.Field
import java.lang.reflect.Modifier
import java.util.IdentityHashMap
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.locks.ReentrantLock

internal class RealmStore private constructor(var schemaVersion: Long) {
    private var tables = HashMap<Class<*>, MutableList<RealmModel>>()
    private var undoTables: Map<Class<*>, List<RealmModel>>? = null
    private var undoFields: IdentityHashMap<Any, List<Pair<Any?, List<Any?>?>>>? = null
    /**
     * Starts empty for every store and holds only what migrations declare, whereas Realm's schema
     * already lists the model classes, so get() on an existing model class gives null here but
     * that class's schema in Realm.
     */
    val schema = RealmSchema()
    val writeLock = ReentrantLock()

    @Synchronized
    fun rows(clazz: Class<*>): List<RealmModel> = tables[clazz]?.toList() ?: emptyList()

    @Synchronized
    fun clear(clazz: Class<*>) {
        tables.remove(clazz)
    }

    @Synchronized
    fun remove(rows: List<Any?>) {
        rows.forEach { row -> row?.let { tables[it.javaClass]?.removeIf { stored -> stored === row } } }
    }

    @Synchronized
    fun <E : RealmModel> create(clazz: Class<E>): E =
        newInstance(clazz).also { tables.getOrPut(clazz) { mutableListOf() }.add(it) }

    /** Stores a copy of [obj] and of the objects it links to; a row with the same primary key is updated. */
    @Synchronized
    fun insert(obj: RealmModel, done: IdentityHashMap<Any, RealmModel>): RealmModel {
        done[obj]?.let { return it }
        val table = tables.getOrPut(obj.javaClass) { mutableListOf() }
        if (table.any { it === obj }) return obj
        val key = fieldsOf(obj.javaClass).firstOrNull { it.isAnnotationPresent(PrimaryKey::class.java) }
        val row = key?.let { k -> table.firstOrNull { k.get(it) == k.get(obj) } }
            ?: newInstance(obj.javaClass).also { table.add(it) }
        done[obj] = row
        for (field in fieldsOf(obj.javaClass)) {
            field.set(row, when (val value = field.get(obj)) {
                is RealmModel -> insert(value, done)
                is RealmList<*> -> value.mapTo(RealmList<Any?>()) { if (it is RealmModel) insert(it, done) else it }
                else -> value
            })
        }
        return row
    }

    @Synchronized
    fun begin() {
        undoTables = tables.mapValues { it.value.toList() }
        undoFields = IdentityHashMap<Any, List<Pair<Any?, List<Any?>?>>>().apply {
            tables.values.flatten().forEach { row ->
                put(row, fieldsOf(row.javaClass).map { f -> f.get(row).let { it to (it as? RealmList<*>)?.toList() } })
            }
        }
    }

    @Synchronized
    fun commit() {
        undoTables = null
        undoFields = null
    }

    @Suppress("UNCHECKED_CAST")
    @Synchronized
    fun rollback() {
        tables = undoTables!!.mapValuesTo(HashMap()) { it.value.toMutableList() }
        undoFields!!.forEach { (row, saved) ->
            fieldsOf(row.javaClass).forEachIndexed { i, field ->
                val (value, items) = saved[i]
                field.set(row, value)
                if (items != null) (value as RealmList<Any?>).run { clear(); addAll(items) }
            }
        }
        commit()
    }

    private fun <E> newInstance(clazz: Class<E>): E = clazz.getDeclaredConstructor().apply { isAccessible = true }.newInstance()

    companion object {
        // Stores live only in this process's memory, keyed by path, whereas Realm keeps each in
        // the file at that path, so nothing stored here outlasts the process.
        private val stores = HashMap<String, RealmStore>()

        /** The store of [configuration]'s path; a store kept at an older schema version is migrated first. */
        @Synchronized
        fun open(configuration: RealmConfiguration): RealmStore {
            val store = stores.getOrPut(configuration.path) { RealmStore(configuration.schemaVersion) }
            require(configuration.schemaVersion >= store.schemaVersion) {
                "Provided schema version ${configuration.schemaVersion} is less than last set version ${store.schemaVersion}."
            }
            if (store.schemaVersion < configuration.schemaVersion) {
                configuration.migration?.migrate(DynamicRealm(store.schema), store.schemaVersion, configuration.schemaVersion)
                store.schemaVersion = configuration.schemaVersion
            }
            return store
        }
    }
}

private val fieldCache = ConcurrentHashMap<Class<*>, List<Field>>()

/** The persisted fields of a model class: its own and its superclasses' instance fields below RealmObject. */
internal fun fieldsOf(clazz: Class<*>): List<Field> = fieldCache.getOrPut(clazz) {
    generateSequence(clazz) { it.superclass }
        .takeWhile { it != RealmObject::class.java && it != Any::class.java }
        .flatMap { it.declaredFields.asSequence() }
        .filter { !Modifier.isStatic(it.modifiers) && !Modifier.isTransient(it.modifiers) && !it.isSynthetic }
        .onEach { it.isAccessible = true }
        .toList()
}

internal fun fieldValue(row: Any, fieldName: String): Any? {
    val field = fieldsOf(row.javaClass).firstOrNull { it.name == fieldName }
        ?: throw IllegalArgumentException("Invalid query: field '$fieldName' not found in class '${row.javaClass.simpleName}'.")
    return field.get(row)
}
