/*
 * Sealed root for review states, with no members of its own.
 */
package app.renrario.viewmodels

sealed class ReviewState
