/*
 * Looks up an enum constant by its exact name, returning null instead of throwing when none
 * matches.
 */
package app.renrario.utils

inline fun <reified T : Enum<T>> enumValueOfOrNull(name: String): T? {
    return try {
        enumValueOf<T>(name)
    } catch (e: IllegalArgumentException) {
        null
    }
}
