// Stand-in for Realm Java 10 (io.realm:realm-android-library): query results as a live list; each
// access runs the query again on what is stored at that moment.
package io.realm

class RealmResults<E> internal constructor(private val owner: Realm?, private val query: () -> List<E>) :
    AbstractList<E>() {
    val realm: Realm
        get() = checkNotNull(owner) { "These results come from a RealmList and have no Realm of their own" }

    val isLoaded: Boolean
        get() = true

    override val size: Int
        get() = query().size

    override fun get(index: Int): E = query()[index]

    override fun iterator(): Iterator<E> = query().iterator()

    @Suppress("UNCHECKED_CAST")
    fun sort(fieldName: String): RealmResults<E> = RealmResults(owner) {
        query().sortedWith { a, b ->
            compareValues(fieldValue(a!!, fieldName) as Comparable<Any>?, fieldValue(b!!, fieldName) as Comparable<Any>?)
        }
    }

    fun deleteAllFromRealm(): Boolean {
        realm.checkInTransaction()
        val rows = query()
        realm.store.remove(rows)
        return rows.isNotEmpty()
    }
}
