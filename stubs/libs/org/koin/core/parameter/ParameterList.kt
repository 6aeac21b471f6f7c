// Stand-in for Koin 1.0 (org.koin:koin-core), which no registry here serves: the values a caller
// hands to a definition, read back by position (destructuring) or through values.
package org.koin.core.parameter

/** Gives the parameters at the time the instance is built. */
typealias ParameterDefinition = () -> ParameterList

class ParameterList(vararg val values: Any?) {
    operator fun <T> component1(): T = at(0)
    operator fun <T> component2(): T = at(1)
    operator fun <T> component3(): T = at(2)
    operator fun <T> component4(): T = at(3)
    operator fun <T> component5(): T = at(4)

    @Suppress("UNCHECKED_CAST")
    private fun <T> at(index: Int): T {
        if (index >= values.size) throw IllegalStateException("No parameter at index $index (${values.size} given)")
        return values[index] as T
    }
}

fun parametersOf(vararg values: Any?) = ParameterList(*values)

fun emptyParameterDefinition(): ParameterDefinition = { ParameterList() }
