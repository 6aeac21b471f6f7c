/*
 * Holds a treatment count and its timestamp, both as nullable strings.
 */
package app.renrario.model

data class NumOfTreatmentsInfo(val numOfTreatments: String?,
                               val timestamp: String?)
