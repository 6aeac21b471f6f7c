// Stand-in for Koin 1.0 (org.koin:koin-core), which no registry here serves: one registered way
// to build instances of a class, under a name, of a kind.
package org.koin.dsl.definition

import kotlin.reflect.KClass
import org.koin.core.parameter.ParameterList

/** Builds an instance from the caller's parameters. */
typealias Definition<T> = (ParameterList) -> T

enum class Kind { Single, Factory, Scope }

/**
 * [isEager] singles are built when Koin starts; [allowOverride] lets it replace an earlier
 * definition of the same class and name.
 */
class BeanDefinition<out T>(
    val name: String = "",
    val clazz: KClass<*>,
    val kind: Kind = Kind.Single,
    val isEager: Boolean = false,
    val allowOverride: Boolean = false,
    val definition: Definition<T>
) {
    /** Id of the scope that holds the instances of a Kind.Scope definition. */
    internal var scopeName: String? = null
}
