/*
 * Enumerates the selectable user countries, each paired with a two-letter uppercase code string.
 */
package app.renrario.utils

enum class UserCountry(val code:String) {
    Israel("IL"),
    USA("US"),
    Europe("AQ"),
    India("IN"),
    Germany("DE"),
    Spain("ES"),
    UK("GB"),
    SouthAfrica("ZA"),
}
