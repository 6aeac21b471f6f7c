/*
 * Declares an empty marker interface for event types; it has no members.
 */
package app.renrario.utils

interface Event
