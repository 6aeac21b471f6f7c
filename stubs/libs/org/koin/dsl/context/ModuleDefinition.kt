// Stand-in for Koin 1.0 (org.koin:koin-core), which no registry here serves: the receiver of
// module { }, which collects definitions and resolves dependencies from the started context.
package org.koin.dsl.context

import kotlin.reflect.KClass
import org.koin.core.KoinContext
import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterDefinition
import org.koin.core.parameter.emptyParameterDefinition
import org.koin.core.scope.setScope
import org.koin.dsl.definition.BeanDefinition
import org.koin.dsl.definition.Definition
import org.koin.dsl.definition.Kind

class ModuleDefinition(val koinContext: KoinContext) {
    val definitions = ArrayList<BeanDefinition<*>>()

    /** A new instance on every request. */
    inline fun <reified T : Any> factory(name: String = "", noinline definition: Definition<T>) =
        add(T::class, name, Kind.Factory, definition)

    /** One instance, built on the first request and shared. */
    inline fun <reified T : Any> single(name: String = "", noinline definition: Definition<T>) =
        add(T::class, name, Kind.Single, definition)

    /** One instance per open scope [scopeName], dropped when that scope closes. */
    inline fun <reified T : Any> scope(scopeName: String, name: String = "", noinline definition: Definition<T>) =
        add(T::class, name, Kind.Scope, definition).also { it.setScope(scopeName) }

    inline fun <reified T : Any> get(
        name: String = "",
        noinline parameters: ParameterDefinition = emptyParameterDefinition()
    ): T = koinContext.instanceRegistry.resolve(InstanceRequest(name, T::class, null, parameters))

    @PublishedApi
    internal fun <T> add(clazz: KClass<*>, name: String, kind: Kind, definition: Definition<T>) =
        BeanDefinition(name, clazz, kind, definition = definition).also { definitions.add(it) }
}
