/*
 * Builds one month's HartfordDiaryPdfExportData from a list of DiaryTreatmentSession entries. Most
 * columns map every session to its startTime day of month, paired with a legend value made from
 * one of the session's answers. As a result, those lists keep input order and hold one entry per
 * session, even when two sessions share a day. Symptom columns pass the answer and a localized
 * string to SymptomLegend.fromDesirableAnswer. Severity and disability go through
 * SeverityLegend.from, and medication slots go through TreatmentInfoLegend. Only allMedications
 * and calculateMonthlyAnswers filter by the month argument.
 */
package app.renrario.views.pdf.hartford

import app.renrario.R
import app.renrario.extensions.getString
import app.renrario.model.DiaryTreatmentSession
import app.renrario.model.HartfordDiaryPdfExportData
import app.renrario.views.pdf.hartford.legend.SeverityLegend
import app.renrario.views.pdf.hartford.legend.SymptomLegend
import app.renrario.views.pdf.hartford.legend.TreatmentInfoLegend
import org.threeten.bp.Month

/**
 * Keeps no mutable state, so each call recomputes every list from dailyTreatments and
 * userCountryCode.
 */
class NewPdfDataAggregator(
    private val dailyTreatments: List<DiaryTreatmentSession>,
    private val userCountryCode: String?
) {

    /**
     * The severity list is computed once and reused. The migraine-day list is filtered from it,
     * and the moderate/severe list is filtered from that, so all three come from the same mapping.
     */
    fun getHartfordDailyExportData(month: Month): HartfordDiaryPdfExportData {
        val severity = severity()
        val migraineDays = migraineDays(severity)
        return HartfordDiaryPdfExportData(
            severity = severity,
            aura = aura(),
            photoPhobia = photoPhobia(),
            phonoPhobia = phonoPhobia(),
            nausea = nausea(),
            cognitiveDifficulties = cognitiveDifficulties(),
            dizziness = dizziness(),
            fatigue = fatigue(),
            irritability = irritability(),
            moodChanges = moodChanges(),
            neckStiffness = neckStiffness(),
            otherDisability = otherDisability(),
            absenteeism = absenteeism(),
            erOrInpatient = erOrInpatient(),
            menstruating = menstruating(),
            firstMedications = firstMedications(),
            secondMedications = secondMedications(),
            thirdMedications = thirdMedications(),
            allMedications = allMedications(month),
            migraineDays = migraineDays,
            moderateSevereMigraineDays = moderateSevereMigraineDays(migraineDays),
            monthlyAnswers = calculateMonthlyAnswers(month)
        )
    }

    /**
     * Maps in two steps: first the raw daily severity answer per day, then its SeverityLegend.
     */
    private fun severity(): List<Pair<Int, SeverityLegend>> = dailyTreatments
        .map { it.data.startTime.dayOfMonth to it.dailyHeadacheSeverity() }
        .map { it.first to SeverityLegend.from(it.second) }

    private fun aura(): List<Pair<Int, SymptomLegend>> = dailyTreatments
        .map { it.data.startTime.dayOfMonth to it.aura() }
        .map { it.first to SymptomLegend.fromDesirableAnswer(it.second, getString(R.string.yes)) }

    /**
     * This and the following symptom helpers up to neckStiffness all read prodromeSymptoms(). They
     * differ only in the resource string passed along with it.
     */
    private fun photoPhobia(): List<Pair<Int, SymptomLegend>> = dailyTreatments
        .map { it.data.startTime.dayOfMonth to it.prodromeSymptoms() }
        .map { it.first to SymptomLegend.fromDesirableAnswer(it.second, getString(R.string.photophobia)) }

    private fun phonoPhobia(): List<Pair<Int, SymptomLegend>> = dailyTreatments
        .map { it.data.startTime.dayOfMonth to it.prodromeSymptoms() }
        .map { it.first to SymptomLegend.fromDesirableAnswer(it.second, getString(R.string.phonophobia)) }

    private fun nausea(): List<Pair<Int, SymptomLegend>> = dailyTreatments
        .map { it.data.startTime.dayOfMonth to it.prodromeSymptoms() }
        .map { it.first to SymptomLegend.fromDesirableAnswer(it.second, getString(R.string.nausea)) }

    private fun cognitiveDifficulties(): List<Pair<Int, SymptomLegend>> = dailyTreatments
        .map { it.data.startTime.dayOfMonth to it.prodromeSymptoms() }
        .map { it.first to SymptomLegend.fromDesirableAnswer(it.second, getString(R.string.difficulty_concentrating)) }

    private fun dizziness(): List<Pair<Int, SymptomLegend>> = dailyTreatments
        .map { it.data.startTime.dayOfMonth to it.prodromeSymptoms() }
        .map { it.first to SymptomLegend.fromDesirableAnswer(it.second, getString(R.string.dizziness)) }

    private fun fatigue(): List<Pair<Int, SymptomLegend>> = dailyTreatments
        .map { it.data.startTime.dayOfMonth to it.prodromeSymptoms() }
        .map { it.first to SymptomLegend.fromDesirableAnswer(it.second, getString(R.string.fatigue)) }

    private fun irritability(): List<Pair<Int, SymptomLegend>> = dailyTreatments
        .map { it.data.startTime.dayOfMonth to it.prodromeSymptoms() }
        .map { it.first to SymptomLegend.fromDesirableAnswer(it.second, getString(R.string.irritability)) }

    private fun moodChanges(): List<Pair<Int, SymptomLegend>> = dailyTreatments
        .map { it.data.startTime.dayOfMonth to it.prodromeSymptoms() }
        .map { it.first to SymptomLegend.fromDesirableAnswer(it.second, getString(R.string.mood_changes)) }

    private fun neckStiffness(): List<Pair<Int, SymptomLegend>> = dailyTreatments
        .map { it.data.startTime.dayOfMonth to it.prodromeSymptoms() }
        .map { it.first to SymptomLegend.fromDesirableAnswer(it.second, getString(R.string.neck_stiffness)) }

    /**
     * Uses the same SeverityLegend mapping as severity(), but reads dailyDisability() instead.
     */
    private fun otherDisability(): List<Pair<Int, SeverityLegend>> = dailyTreatments
        .map { it.data.startTime.dayOfMonth to it.dailyDisability() }
        .map { it.first to SeverityLegend.from(it.second) }

    /**
     * Reads the therapy() answer, the same answer that erOrInpatient uses.
     */
    private fun absenteeism(): List<Pair<Int, SymptomLegend>> = dailyTreatments
        .map { it.data.startTime.dayOfMonth to it.therapy() }
        .map { it.first to SymptomLegend.fromDesirableAnswer(it.second, getString(R.string.absence)) }

    private fun erOrInpatient(): List<Pair<Int, SymptomLegend>> = dailyTreatments
        .map { it.data.startTime.dayOfMonth to it.therapy() }
        .map {
            // Passes two strings, the ER visit and inpatient admission resources, for a single
            // column.
            it.first to SymptomLegend.fromDesirableAnswer(
                it.second,
                getString(R.string.er_visit),
                getString(R.string.inpatient_admission)
            )
        }

    private fun menstruating(): List<Pair<Int, SymptomLegend>> = dailyTreatments
        .map { it.data.startTime.dayOfMonth to it.menstruating() }
        .map { it.first to SymptomLegend.fromDesirableAnswer(it.second, getString(R.string.yes)) }

    /**
     * Slots 0, 1 and 2 differ only in the index that medications() forwards to
     * TreatmentInfoLegend.fromTreatmentInfo.
     */
    private fun firstMedications(): List<Pair<Int, TreatmentInfoLegend>> =
        medications(0, userCountryCode)

    private fun secondMedications(): List<Pair<Int, TreatmentInfoLegend>> =
        medications(1, userCountryCode)

    private fun thirdMedications(): List<Pair<Int, TreatmentInfoLegend>> =
        medications(2, userCountryCode)

    /**
     * Drops sessions whose startTime month differs from the requested month. It returns one inner
     * list per remaining session and keeps no day number.
     */
    private fun allMedications(month: Month): List<List<TreatmentInfoLegend>> = dailyTreatments
        .filter { it.data.startTime.monthValue == month.value }
        .map {
            TreatmentInfoLegend.parseTreatmentString(
                it.medicationUseWithAdditionalAnswerValue(),
                userCountryCode
            )
        }

    /**
     * Removes entries marked MISSING_INFORMATION or NONE. For example, [(3, NONE), (4, MODERATE),
     * (5, MISSING_INFORMATION)] becomes [(4, MODERATE)].
     */
    private fun migraineDays(severityList: List<Pair<Int, SeverityLegend>>) = severityList
        .filter {
            it.second != SeverityLegend.MISSING_INFORMATION && it.second != SeverityLegend.NONE
        }

    /**
     * Takes a subset of the migraine-day list, so MISSING_INFORMATION and NONE are already gone.
     */
    private fun moderateSevereMigraineDays(migraineDays: List<Pair<Int, SeverityLegend>>) =
        migraineDays.filter { it.second == SeverityLegend.MODERATE || it.second == SeverityLegend.SEVERE }

    /**
     * Reads the preventive medication answer from the first session in the month that has one. If
     * no session qualifies, medications stays null, the list is empty, and the result is an empty
     * string.
     */
    private fun calculateMonthlyAnswers(month: Month): String {
        var medications =
            dailyTreatments.firstOrNull { it.isPreventiveMedicationUsePresented() && it.data.startTime.monthValue == month.value }
                ?.preventiveMedicationUse()
        // Strip every parenthesized part together with the character before it
        while (medications?.indexOf('(') ?: -1 != -1 && medications?.indexOf(')') ?: -1 != -1) {
            // Each pass removes from one character before the first '(' through the first ')'. For
            // example, "A (x), B (y)" becomes "A, B (y)" and then "A, B". The loop stops once
            // either bracket is absent.
            val openIndex = medications?.indexOf('(')
            val closeIndex = medications?.indexOf(')')
            medications = medications?.removeRange(openIndex!! - 1, closeIndex!! + 1)
        }

        // Keep at most the first two medications
        val medicationList = medications?.split(", ").orEmpty()
        // For example, "A, B, C" yields "A, B", while a single name or an empty list is joined
        // unchanged.
        return if (medicationList.size > 1)
            listOf(medicationList[0], medicationList[1])
                .joinToString(separator = ", ") else medicationList.joinToString(separator = ", ")
    }

    /**
     * Keeps one entry per session, paired with its day of month. The slot index and country code
     * go unchanged to TreatmentInfoLegend.fromTreatmentInfo together with the medication answer.
     */
    private fun medications(
        medicationSlotNumber: Int,
        userCountryCode: String?,
    ): List<Pair<Int, TreatmentInfoLegend>> = dailyTreatments
        .map { it.data.startTime.dayOfMonth to it.medicationUseWithAdditionalAnswerValue() }
        .map { it.first to TreatmentInfoLegend.fromTreatmentInfo(it.second, medicationSlotNumber, userCountryCode) }
}
