/*
 * Counts, for one calendar month, the device sessions, the sessions whose therapy text includes
 * the absence label, and the days with a reported headache. All three counts are computed once in
 * init from the session list given. Month and year come from the date argument.
 */
package app.renrario.model

import app.renrario.R
import app.renrario.extensions.getString
import app.renrario.utils.DateUtils
import org.threeten.bp.LocalDateTime
import type.SessionTypeEnum

class MonthlyAttackCounts(
    date: LocalDateTime,
    treatments: List<DiaryTreatmentSession>
) {

    var month: Int = date.monthValue
    var year: Int = date.year
    var treatedMigrainesCount = 0
    var missingWorkCount = 0
    var reportedMigrainesCount = 0

    init {
        // Counts sessions, not days, so two device sessions on one day add 2.
        treatedMigrainesCount = treatments.filter {
            it.data.sessionType == SessionTypeEnum.DEVICE
        }.count()

        missingWorkCount = treatments.filter {
            // Matches by substring against the localized absence text.
            it.therapy().contains(getString(R.string.absence))
        }.count()

        // A headache is a daily or device session whose pain level is none of the three
        // no-headache answers: none, not reported and no pain.
        val headaches = treatments
            .filter {
                (it.data.sessionType == SessionTypeEnum.DAILY || it.data.sessionType == SessionTypeEnum.DEVICE) &&
                        it.calculatePainLevel() != getString(R.string.questionnaire_2h_headache_level_none) &&
                        it.calculatePainLevel() != getString(R.string.not_reported) &&
                        it.calculatePainLevel() != getString(R.string.treatment_questionnaire_level_no_pain_answer)
            }

        // Count the days, starting from the first of the month, that have at least one headache
        for (i in 0..31) {
            val dayDate = date.withDayOfMonth(1).plusDays(i.toLong())

            val todayHeadaches =
                headaches.filter {
                    val startTime = it.data.startTime.toLocalDateTime()
                    startTime.isAfter(DateUtils.getStartOfTheDay(dayDate)) && startTime.isBefore(DateUtils.getEndOfTheDay(dayDate))
                }

            if (todayHeadaches.isNotEmpty()) {
                reportedMigrainesCount++
            }
        }
    }

    override fun toString(): String {
        return "MonthlyAttackCounts(month=$month, year=$year, treatedMigrainesCount=$treatedMigrainesCount, reportedMigrainesCount=$reportedMigrainesCount, missingWorkCount=$missingWorkCount)"
    }

}
