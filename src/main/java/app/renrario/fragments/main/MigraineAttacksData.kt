/*
 * Holds migraine-attack counts tied to a single date.
 */
package app.renrario.fragments.main

import org.threeten.bp.LocalDate

data class MigraineAttacksData(
    val treatedWithNerivioCount: Int,
    val reportedHeadacheDaysCount: Int,
    val missingWork: Int,
    val date: LocalDate
)
