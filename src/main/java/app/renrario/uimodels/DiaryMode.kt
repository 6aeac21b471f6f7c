/*
 * Selects how the diary is displayed: as a calendar or as a table.
 */
package app.renrario.uimodels

enum class DiaryMode {
    CALENDAR, TABULAR
}
