/*
 * Converts an Int to Boolean: zero is false, any other value is true.
 */
package app.renrario.extensions

fun Int.toBoolean(): Boolean {
    return this != 0
}
