/*
 * Holds a GIER count and its timestamp, both as nullable strings.
 */
package app.renrario.model

data class NumOfGIERInfo(val numOfGIER: String?,
                         val timestamp: String?)
