// Stand-in for Koin 1.0 (org.koin:koin-core), which no registry here serves: a named scope that
// keeps one instance of each scoped definition until it is closed.
package org.koin.core.scope

import org.koin.core.Koin
import org.koin.core.KoinContext
import org.koin.dsl.definition.BeanDefinition

class Scope internal constructor(val id: String, private val koinContext: KoinContext) {
    private val instances = HashMap<BeanDefinition<*>, Any>()
    private var closed = false

    /** True once closed: its instances are gone and the id is free for a new scope. */
    @get:JvmName("getDetached")
    val isDetached: Boolean
        get() = closed

    fun isDetached(): Boolean = closed

    internal fun instanceOf(definition: BeanDefinition<*>, create: () -> Any): Any = synchronized(this) {
        if (closed) throw IllegalStateException("Scope '$id' is closed")
        instances.getOrPut(definition, create)
    }

    fun close() {
        synchronized(koinContext.scopes) { koinContext.scopes.remove(id, this) }
        synchronized(this) {
            closed = true
            instances.clear()
        }
        Koin.logger.log("[Koin] closed scope '$id'")
    }
}

/** Makes the definition's instances live in the open scope named [scopeName]. */
fun BeanDefinition<*>.setScope(scopeName: String) {
    this.scopeName = scopeName
}
