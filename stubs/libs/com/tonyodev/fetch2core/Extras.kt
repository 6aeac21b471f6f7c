// Stand-in for Fetch2 (com.tonyodev.fetch2:fetch2 / fetch2core), which no registry here serves:
// the key/value extras a request carries, kept as strings.
package com.tonyodev.fetch2core

open class Extras(protected val data: MutableMap<String, String> = mutableMapOf()) {
    val size: Int
        get() = data.size

    fun getBoolean(key: String, defaultValue: Boolean): Boolean =
        data[key]?.toBoolean() ?: defaultValue

    fun toMap(): Map<String, String> = data.toMap()

    override fun toString(): String = data.toString()
}

class MutableExtras(data: MutableMap<String, String> = mutableMapOf()) : Extras(data) {
    fun putBoolean(key: String, value: Boolean) {
        data[key] = value.toString()
    }
}
