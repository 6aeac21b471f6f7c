/*
 * Shared contract for legend entries: each supplies the short text it shows.
 */
package app.renrario.views.pdf.hartford.legend

sealed interface Legend {
    val text: String
}
