/*
 * Holds four Int day counts (treated migraines, reported headaches, acute medication, other
 * symptoms) tied to one LocalDate.
 */
package app.renrario.fragments.main

import org.threeten.bp.LocalDate

data class HeadachesAndTreatmentsData (

    val treatedMigrainesDaysCount: Int,
    val reportedHeadachesDaysCount: Int,
    val acuteMedicationDaysCount: Int,
    val otherSymptomDaysCount: Int,
    val date: LocalDate
)
