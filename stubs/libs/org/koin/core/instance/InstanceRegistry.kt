// Stand-in for Koin 1.0 (org.koin:koin-core), which no registry here serves: looks up a
// definition by class and name and gives its instance as its kind says (factory: a new one each
// time, single: one shared, scope: one per open scope until that scope is closed).
package org.koin.core.instance

import java.util.concurrent.ConcurrentHashMap
import kotlin.reflect.KClass
import org.koin.core.KoinContext
import org.koin.core.parameter.ParameterDefinition
import org.koin.core.scope.Scope
import org.koin.dsl.definition.BeanDefinition
import org.koin.dsl.definition.Kind

/**
 * What to resolve: the definition of [clazz] registered under [name] ("" for the unnamed one),
 * inside [scope] (null: the open scope the definition belongs to), with the [parameters] handed to
 * the definition when it builds an instance.
 */
class InstanceRequest(
    val name: String,
    val clazz: KClass<*>,
    val scope: Scope?,
    val parameters: ParameterDefinition
)

class InstanceRegistry(private val koinContext: KoinContext) {
    private val definitions = ArrayList<BeanDefinition<*>>()
    private val singles = ConcurrentHashMap<BeanDefinition<*>, Any>()

    /** Adds the definitions; a second one for the same class and name fails unless it allows override. */
    internal fun load(added: List<BeanDefinition<*>>) = synchronized(definitions) {
        for (definition in added) {
            val existing = definitions.indexOfFirst { it.clazz == definition.clazz && it.name == definition.name }
            when {
                existing < 0 -> definitions.add(definition)
                definition.allowOverride -> definitions[existing] = definition
                else -> throw IllegalStateException("Already defined: ${describe(definition.clazz, definition.name)}")
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun <T> resolve(request: InstanceRequest): T {
        val definition = synchronized(definitions) {
            definitions.firstOrNull { it.clazz == request.clazz && it.name == request.name }
        } ?: throw IllegalStateException("No definition found for ${describe(request.clazz, request.name)}")
        return when (definition.kind) {
            Kind.Factory -> definition.definition(request.parameters())
            Kind.Single -> synchronized(definition) {
                singles[definition] ?: definition.definition(request.parameters())!!.also { singles[definition] = it }
            }
            Kind.Scope -> {
                val scope = request.scope
                    ?: synchronized(koinContext.scopes) { koinContext.scopes[definition.scopeName] }
                    ?: throw IllegalStateException(
                        "No open scope '${definition.scopeName}' for ${describe(request.clazz, request.name)}"
                    )
                scope.instanceOf(definition) { definition.definition(request.parameters())!! }
            }
        } as T
    }

    private fun describe(clazz: KClass<*>, name: String) =
        clazz.java.name + if (name.isEmpty()) "" else " named '$name'"
}
