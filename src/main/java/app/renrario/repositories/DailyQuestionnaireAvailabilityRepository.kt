/*
 * Checks whether the daily questionnaire is still open for a date by counting answers submitted
 * within that day, and treats a count of zero as available.
 */
package app.renrario.repositories

import app.renrario.aws.queries.AppSyncListAnsweredQuestionnaireQuery

import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneId

class DailyQuestionnaireAvailabilityRepository {
    suspend fun isDailyAvailable(date: LocalDateTime): Boolean {
        val start = date.withHour(0).withMinute(0).withSecond(0).withNano(0)
        val end = date.withHour(23).withMinute(59).withSecond(59).withNano(0)

        val result = runQuery(start, end)
        return result == 0
    }

    private suspend fun runQuery(start: LocalDateTime, end: LocalDateTime): Int {
        // The day bounds keep their clock fields and are labelled UTC rather than converted from
        // the local zone.
        val startUtc = start.atZone(ZoneId.of("UTC"))
        val endUtc = end.atZone(ZoneId.of("UTC"))

        val response = AppSyncListAnsweredQuestionnaireQuery(startUtc, endUtc)
        return response.runQuery().data
    }
}
