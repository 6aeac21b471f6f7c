/*
 * Pairs a treatment's local start time, optional ID and session type.
 */
package app.renrario.model

import org.threeten.bp.ZonedDateTime
import type.SessionTypeEnum

data class TreatmentItem(
    val localDateTime: ZonedDateTime,
    val treatmentID: String?,
    val sessionType: SessionTypeEnum,
)
