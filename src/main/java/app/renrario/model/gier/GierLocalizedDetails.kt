/*
 * Wraps a two-level map keyed by strings at both levels, with each inner map holding values of
 * type T.
 */
package app.renrario.model.gier

data class GierLocalizedDetails<T>(
    val details: Map<String, Map<String, T>>
)
