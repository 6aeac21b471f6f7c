/*
 * Counts, for one calendar month, the days with device sessions, acute medication, other symptoms
 * and reported headaches. Every count is computed once in init. The first three go through
 * filterTreatmentsByDays, which counts distinct days of the month. Headache days come from a
 * day-by-day walk from the first of the month.
 */
package app.renrario.model

import app.renrario.R
import app.renrario.extensions.getString
import app.renrario.utils.DateUtils
import org.threeten.bp.LocalDateTime
import type.SessionTypeEnum

class MonthlyHeadachesAndTreatmentsCounts(
    date: LocalDateTime,
    treatments: List<DiaryTreatmentSession>
) {

    var month: Int = date.monthValue
    var year: Int = date.year
    var treatedMigrainesDaysCount = 0
    var reportedHeadachesDaysCount = 0
    var acuteMedicationDaysCount = 0
    var otherSymptomDaysCount = 0

    init {
        treatedMigrainesDaysCount = treatments.filter {
            it.data.sessionType == SessionTypeEnum.DEVICE
        }.filterTreatmentsByDays()

        acuteMedicationDaysCount = treatments.filter {
            it.isAcuteMedication()
        }.filterTreatmentsByDays()

        otherSymptomDaysCount = treatments.filter {
            it.isOtherSymptoms()
        }.filterTreatmentsByDays()


        // A headache excludes the none, not reported and no pain answers, the same rule that
        // MonthlyAttackCounts uses.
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
                reportedHeadachesDaysCount++
            }
        }
    }

    /**
     * Set.add returns true only the first time a day of month is seen, so the filter keeps one
     * session per day and the count is the number of distinct days. Example: sessions on the 3rd,
     * the 3rd and the 7th give 2. The day is taken from the start time in the session's own zone.
     */
    private fun List<DiaryTreatmentSession>.filterTreatmentsByDays(): Int {
        val daysCount = mutableSetOf<Int>()
        return this.filter {
            val dayOfMonth = it.data.startTime.toLocalDate().dayOfMonth
            daysCount.add(dayOfMonth)
        }.count()
    }

    override fun toString(): String {
        return "MonthlyAttackCounts(month=$month, year=$year, treatedMigrainesDaysCount=$treatedMigrainesDaysCount, " +
            "reportedHeadachesDaysCount=$reportedHeadachesDaysCount, acuteMedicationDaysCount=$acuteMedicationDaysCount, " +
            "otherSymptomDaysCount=$otherSymptomDaysCount)"
    }

}
