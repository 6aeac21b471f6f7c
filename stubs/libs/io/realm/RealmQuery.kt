// Stand-in for Realm Java 10 (io.realm:realm-android-library): a query over the stored objects of a
// class (or a RealmList's elements), its conditions tested on their fields by reflection.
package io.realm

class RealmQuery<E> internal constructor(private val realm: Realm?, private val source: () -> List<E>) {
    private val conditions = mutableListOf<(E) -> Boolean>()

    fun equalTo(fieldName: String, value: String?) = condition(fieldName, value)

    fun equalTo(fieldName: String, value: Boolean?) = condition(fieldName, value)

    fun findAll(): RealmResults<E> = RealmResults(realm, ::evaluate)

    fun findFirst(): E? = evaluate().firstOrNull()

    private fun condition(fieldName: String, value: Any?) = apply {
        conditions.add { fieldValue(it!!, fieldName) == value }
    }

    private fun evaluate(): List<E> {
        realm?.checkQuery()
        return source().filter { row -> conditions.all { it(row) } }
    }
}
