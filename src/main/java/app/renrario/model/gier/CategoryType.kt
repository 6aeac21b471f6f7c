/*
 * Enumerates the three category kinds: MAIN, SHORTS and NORMAL.
 */
package app.renrario.model.gier

enum class CategoryType {
    MAIN,
    SHORTS,
    NORMAL
}
