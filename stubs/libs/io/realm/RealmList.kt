// Stand-in for Realm Java 10 (io.realm:realm-android-library): the list type of model fields. Stored
// objects hold their own RealmList copies; where() queries the list's elements.
package io.realm

class RealmList<E>() : ArrayList<E>() {
    constructor(vararg objects: E) : this() {
        addAll(objects)
    }

    fun where(): RealmQuery<E> = RealmQuery(null) { toList() }
}
