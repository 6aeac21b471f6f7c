/*
 * Requires implementers to expose an Int text color resource value.
 */
package app.renrario.utils.graphs

interface TextColorable {
    val textColorResource: Int
}
