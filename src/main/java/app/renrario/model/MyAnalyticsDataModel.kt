/*
 * Turns a list of diary sessions into one MyAnalyticsDataModel of counts and percentages.
 * fromSessions finds the first session and the span up to the end time, builds per-month objects
 * for the last four and six calendar months, and counts headache days over the whole span. It then
 * fills the preset answer maps through the gather helpers. Each helper picks answers from the
 * sessions and hands them to performCount, which writes rounded percentages into the map it is
 * given. Answers are matched as localized resource text, so presets, mappings and session answers
 * must resolve in the same language.
 */
package app.renrario.model

import app.renrario.R
import app.renrario.extensions.clearOrFill
import app.renrario.extensions.countOr1
import app.renrario.extensions.fillTo100IfNeeded
import app.renrario.extensions.getEnd
import app.renrario.extensions.getStart
import app.renrario.extensions.getString
import app.renrario.logs.LogCategory
import app.renrario.logs.logD
import org.threeten.bp.DayOfWeek
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.YearMonth
import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.temporal.ChronoUnit
import type.SessionTypeEnum
import java.util.Locale
import kotlin.math.round
import kotlin.math.roundToInt

/**
 * Returns the receiver itself when condition() is false, so the predicate runs only when the
 * condition holds.
 */
private fun <T> List<T>.filterIf(condition: () -> Boolean, predicate: (T) -> Boolean): List<T> {
    var filteredList = this
    if (condition())
        filteredList = this.filter(predicate)
    return filteredList
}


/**
 * Result of fromSessions. The Map fields hold whole-number percentages keyed by answer text, and
 * the two lists hold per-month objects ordered oldest month first.
 */
class MyAnalyticsDataModel(
    val headacheDaysPerMonth: Int,
    val headacheDaysTotal: Int,
    val treatments: List<MonthlyAttackCounts>,
    val headacheAndTreatments: List<MonthlyHeadachesAndTreatmentsCounts>,
    val painLevelPercentages: Map<String, Int>,
    val associatedSymptoms: Map<String, Int>,
    val disabilityPercentages: Map<String, Int>,
    val treatmentsWithNerivio: Int,
    val treatmentsPerMonth: Int,
    val startedWithin60minutesPercentage: Int,
    val treatmentWithAllDurationPercentage: Int,
    val intensityInSuggestedRangePercentage: Int,
    val helpfulForHeadache: Map<String, Int>,
    val helpfulForOtherSymptoms: Map<String, Int>,
    val returnToDailyActivities: Map<String, Int>,
    val combinedTherapyAndMedicationUse: Map<String, Int>,
    val prodromeSymptoms: Map<String, Int>,
    val startDate: ZonedDateTime,
    val totalDays: Int,
) {


    companion object {

        /**
         * [locale] is used to capitalize the associated symptom names
         */
        fun fromSessions(
            sessions: List<DiaryTreatmentSession>,
            end: ZonedDateTime,
            locale: Locale,
        ): MyAnalyticsDataModel? {
            // An empty list yields null instead of a model of zeros; the code below relies on at
            // least one session existing.
            if (sessions.isEmpty()) {
                return null
            }

            // 1. treatments
            val treatments = mutableListOf<MonthlyAttackCounts>()
            val headacheAndTreatments = mutableListOf<MonthlyHeadachesAndTreatmentsCounts>()
            // The preset keys at 0 define which pain answers are kept. performCount with its
            // defaults does not store any answer that is not already a key, and keys never seen
            // stay at 0.
            val painLevels = mutableMapOf(
                R.string.treatment_questionnaire_level_mild_answer.getString() to 0,
                R.string.treatment_questionnaire_level_moderate_answer.getString() to 0,
                R.string.treatment_questionnaire_level_severe_answer.getString() to 0,
                R.string.treatment_questionnaire_level_none_answer.getString() to 0, // no headache
                R.string.not_reported.getString() to 0
            )

            // Associated symptoms follow the same preset-key rule as the pain levels.
            val associatedSymptoms = mutableMapOf(
                R.string.treatment_questionnaire_aura_answer.getString() to 0,
                R.string.treatment_questionnaire_nausea_or_vomiting_answer.getString() to 0,
                R.string.treatment_questionnaire_photophobia_answer.getString() to 0,
                R.string.treatment_questionnaire_phonophobia_answer.getString() to 0,
                R.string.treatment_questionnaire_neck_stiffness.getString() to 0,
                R.string.treatment_questionnaire_dizziness_answer.getString() to 0,
                R.string.treatment_questionnaire_level_none_answer.getString() to 0, // no associated symptoms
                R.string.not_reported.getString() to 0
            )

            // Disability keys use the 2 h wording; gatherDisabilities rewrites daily answers to
            // these keys before counting.
            val disabilities = mutableMapOf(
                R.string.questionnaire_2h_functional_disability_no_limitation.getString() to 0,
                R.string.treatment_questionnaire_functional_disability_some_limitation.getString() to 0,
                R.string.treatment_questionnaire_functional_disability_moderate_limitation.getString() to 0,
                R.string.treatment_questionnaire_functional_disability_severe_limitation.getString() to 0
            )

            // The helpfulness and return-to-activity maps also start with fixed keys, so answers
            // outside them are not stored but still count in the denominator.
            val helpfulForHeadache = mutableMapOf(
                R.string.helpful.getString() to 0,
                R.string.somewhat_helpful.getString() to 0,
                R.string.not_helpful.getString() to 0
            )
            val helpfulForOtherSymptoms = mutableMapOf(
                R.string.helpful.getString() to 0,
                R.string.somewhat_helpful.getString() to 0,
                R.string.not_helpful.getString() to 0
            )
            val returnToDailyActivities = mutableMapOf(
                R.string.treatment_questionnaire_yes.getString() to 0,
                R.string.partly.getString() to 0,
                R.string.not_at_all.getString() to 0
            )

            // This map starts empty because its keys come from the data. Its helper counts without
            // the preset filter and may add an Other entry. The prodrome map below is filled the
            // same way.
            val combinedTherapyAndMedicationUse = mutableMapOf<String, Int>()

            val prodromeSymptoms = mutableMapOf<String, Int>()

            val startSession = sessions.minByOrNull { it.data.startTime }
            // This cannot be null here because the empty case returned above.
            val start = startSession!!.data.startTime
            // Whole days between the first session and end, compared as wall-clock times in each
            // value's own zone. The value is at least 1, so the later divisions by days never
            // divide by zero. Example: 10 Jan 08:00 to 12 Jan 07:00 gives 1, since the second day
            // is not complete.
            val days = ChronoUnit.DAYS.between(start.toLocalDateTime(), end.toLocalDateTime()).toFloat().coerceAtLeast(1f)

            // Builds MonthlyAttackCounts for the current month (i = 0) and the three months before
            // it. The list is newest first until the reverse below.
            for (i in 0..3) {

                // The first day of the month, at the current wall-clock time in the system zone.
                // The months count back from now, not from end.
                val getDate = LocalDateTime.from(ZonedDateTime.now()).minusMonths(i.toLong()).withDayOfMonth(1)

                val yearMonth = YearMonth.from(getDate)
                // Sessions of other types get now() as their time. The type filter that follows
                // drops them, so that time has no effect.
                val daySessions = sessions.filter {
                    // Device sessions in the system zone, Daily sessions in their own zone
                    val time = if (it.data.sessionType == SessionTypeEnum.DEVICE) {
                        it.data.startTime.withZoneSameInstant(ZoneId.systemDefault())
                    } else if (it.data.sessionType == SessionTypeEnum.DAILY) {
                        it.data.startTime
                    } else {
                        ZonedDateTime.now()
                    }
                    // The month bounds come from the YearMonth getStart and getEnd extensions, and
                    // both comparisons are strict.
                    time.isAfter(yearMonth.getStart()) && time.isBefore(yearMonth.getEnd())
                }
                // Sorted by start time before being handed to MonthlyAttackCounts.
                val treatmentSessions = daySessions
                    .filter { it.data.sessionType == SessionTypeEnum.DEVICE || it.data.sessionType == SessionTypeEnum.DAILY }
                    .sortedBy { it.data.startTime }
                treatments.add(
                    MonthlyAttackCounts(
                        date = getDate,
                        treatmentSessions
                    )
                )
            }

            // The loop below visits period + 1 days, from the first session's date through the day
            // period days later.
            val period = days.toInt()

            var headacheDaysTotal = 0
            // loop days
            for (j in 0..period) {
                // Keeps the first session's zone and time of day. Only the date part matters,
                // because the hours are reset in the window below.
                val date = start.plusDays(j.toLong())
                val todaySessions = sessions.filter {
                    // filter by date --> Device sessions in the system zone, Daily sessions in their own zone
                    val time = if (it.data.sessionType == SessionTypeEnum.DEVICE) {
                        it.data.startTime.withZoneSameInstant(ZoneId.systemDefault())
                    } else if (it.data.sessionType == SessionTypeEnum.DAILY) {
                        it.data.startTime
                    } else {
                        ZonedDateTime.now()
                    }
                    // Subtracting one nanosecond lets isAfter include a session at exactly
                    // midnight. ZonedDateTime comparisons use the instant, so a session in another
                    // zone is placed by its absolute time.
                    time.isAfter(date.withHour(0).withMinute(0).withSecond(0).withNano(0).minusNanos(1)) && // >= --> - 1 NANOSECOND
                            time.isBefore(date.withHour(23).withMinute(59).withSecond(59)) // <=
                }.filter {
                    //filter by type
                    (it.data.sessionType == SessionTypeEnum.DEVICE || it.data.sessionType == SessionTypeEnum.DAILY) &&
                            // 0 days: no pain as interpreted (type = "Daily") or answer (type = "Device")
                            ((it.calculatePainLevel() != R.string.treatment_questionnaire_level_none_answer.getString()) && (it.calculatePainLevel() != R.string.not_reported.getString() && it.calculatePainLevel() != R.string.treatment_questionnaire_level_no_pain_answer.getString()))
                }
                // A day counts once, however many headache sessions it holds.
                if (todaySessions.isNotEmpty()) {
                    headacheDaysTotal++
                }
            }


            // oldest month first
            treatments.reverse()

            // This call covers six months against the four above, and the helper reverses its own
            // list.
            gatherHeadachesAndTreatments(sessions, headacheAndTreatments)

            // Comparing with true makes a null answer count as not started within 60 minutes.
            val startedWithin60minutesSessions = sessions.filter { it.data.sessionType == SessionTypeEnum.DEVICE && it.isTreatedWithin60minutes() == true }

            val deviceSessions =
                sessions.filter { it.data.sessionType == SessionTypeEnum.DEVICE }
            // Only device sessions whose baseline onset question was answered form the
            // denominator, so unanswered sessions do not lower the percentage.
            val baselineOnsetQuestionSessions =
                sessions.filter { it.data.sessionType == SessionTypeEnum.DEVICE && it.isBaselineOnSetQuestionAnswered() == true }

            // toInt truncates, so 2 of 3 gives 66, not 67.
            val startedWithin60minutesPercentage =
                ((startedWithin60minutesSessions.size / baselineOnsetQuestionSessions.countOr1()
                    .toFloat() ) * 100.0).toInt()
            // Only a treatmentDuration of exactly 2700 counts; shorter and longer sessions fall
            // outside.
            val treatmentWithAllDurationSessions =
                deviceSessions.filter { it.data.treatmentDuration == 2700 }
            val treatmentWithAllDurationPercentage =
                (treatmentWithAllDurationSessions.size / deviceSessions.countOr1()
                    .toFloat() * 100.0).toInt()

            // A missing averageIntensity is treated as 0 and so is never in range.
            val intensityInSuggestedRangeSessions =
                deviceSessions.filter { (it.data.averageIntensity ?: 0) >= 18 }
            val intensityInSuggestedRangePercentage =
                (intensityInSuggestedRangeSessions.size / deviceSessions.countOr1()
                    .toFloat() * 100.0).toInt()

            val allIntensities =
                deviceSessions.filter { (it.data.averageIntensity ?: 0) > 0 }
            val intensitySum =
                allIntensities.sumOf { it.data.averageIntensity?: 0 }
            val averageIntensity = intensitySum / deviceSessions.countOr1()

            // Each gather helper below writes into its map in place. Every helper receives all
            // sessions and does its own filtering.
            gatherAssociatedSymptoms(sessions, associatedSymptoms, locale)

            associatedSymptoms.forEach { (key, value) ->
                logD(LogCategory.UI, "associatedSymptoms data $key $value ")

            }
            gatherPainLevels(sessions, painLevels)
            gatherDisabilities(sessions, disabilities)

            gatherHeadache(sessions, helpfulForHeadache)
            gatherOtherSymptoms(sessions, helpfulForOtherSymptoms)

            gatherReturnToDaily(sessions, returnToDailyActivities)

            gatherCombinedTherapyAndMedicationUse(sessions, combinedTherapyAndMedicationUse)

            gatherProdromeSymptoms(sessions, prodromeSymptoms)

            // headacheDaysTotal holds the headache days over the whole range, and this scales
            // them to 30 days. Example: 6 headache days over 20 days give round(6 * 30 / 20) = 9.
            val headacheDaysPerMonth =
                round(headacheDaysTotal.toFloat() * 30.0 / maxOf(1L, days.toLong())).toInt()

            // Device sessions over the whole span, not limited to one month.
            val treatmentsWithNerivio = deviceSessions.size
            // Scales device sessions to a 30-day rate. Example: 10 sessions over 60 days give
            // round(5.0) = 5.
            val treatmentsPerMonth = round(deviceSessions.size.toFloat() * 30.0 / days).toInt()

            return MyAnalyticsDataModel(
                headacheDaysPerMonth = headacheDaysPerMonth,
                headacheDaysTotal = headacheDaysTotal,
                treatments = treatments,
                headacheAndTreatments = headacheAndTreatments,
                painLevelPercentages = painLevels,
                associatedSymptoms = associatedSymptoms,
                disabilityPercentages = disabilities,
                treatmentsWithNerivio = treatmentsWithNerivio,
                treatmentsPerMonth = treatmentsPerMonth,
                startedWithin60minutesPercentage = startedWithin60minutesPercentage,
                treatmentWithAllDurationPercentage = treatmentWithAllDurationPercentage,
                intensityInSuggestedRangePercentage = intensityInSuggestedRangePercentage,
                helpfulForHeadache = helpfulForHeadache,
                helpfulForOtherSymptoms = helpfulForOtherSymptoms,
                returnToDailyActivities = returnToDailyActivities,
                combinedTherapyAndMedicationUse = combinedTherapyAndMedicationUse,
                prodromeSymptoms = prodromeSymptoms,
                startDate = start, // date of the first treatment
                totalDays = period, // total days since the first treatment
            )
        }


        /**
         * Groups sessions by their local start date and keeps one set of brief labels per day,
         * dropping not reported, other devices and none. Each label is therefore counted at most
         * once per day. Percentages are shares of all label-day pairs. With more than four labels,
         * only the four largest are kept and the rest are summed into Other.
         */
        private fun gatherCombinedTherapyAndMedicationUse(
            sessions: List<DiaryTreatmentSession>,
            combinedTherapyAndMedicationUse: MutableMap<String, Int>
        ) {

            // 1. filter values per day
            val res = mutableMapOf<LocalDate, Set<String>>()
            // 2. group sessions per day
            val localDateSessions = sessions.groupBy { it.data.startTime.toLocalDate() }
            // A set per day means two sessions naming the same medication on one day add one
            // entry, not two.
            localDateSessions.forEach { entry ->
                val ds = entry.value.filter { it.combineMedicationNotEmpty() }
                val values = ds
                    .flatMap { it.combineMedication() }
                    .filter { it != R.string.not_reported.getString() && it != R.string.other_devices.getString() && it != R.string.none.getString() }
                    .map { getBriefMedicationText(it) }.toSet()
                res[entry.key] = values
            }
            // take all values from all days, each value once per day
            val data = res.values.flatten()


            // save all values
            val listWithAllValuesAndCounts = mutableMapOf<String, Int>()
            // This pass keeps every label and writes percentages, not raw counts, into the scratch
            // map used for ranking.
            performCount(data, listWithAllValuesAndCounts, false, false)

            // Example: five labels at 40, 25, 15, 12 and 8 percent keep the top four and give
            // Other = 8. With four or fewer labels, the map is filled directly.
            if (listWithAllValuesAndCounts.keys.count() <= 4) {
                // if only <= 4 values -> do not collect Other
                performCount(data, combinedTherapyAndMedicationUse, shouldExcludeOldAnswers = false)
            } else {
                // more than 4 -> only the 4 most frequent + "Other" for others
                val sortedByCount = listWithAllValuesAndCounts.toList().filter { it.first != R.string.daily_other.getString() }.sortedBy { it.second }.reversed()
                // collect
                repeat(4) {
                    // An existing Other label is left out of the ranking. Since at most one key is
                    // excluded, at least four remain whenever there are more than four keys. Any
                    // Other share goes into the leftover sum below.
                    combinedTherapyAndMedicationUse[sortedByCount[it].first] = sortedByCount[it].second
                    listWithAllValuesAndCounts.remove(sortedByCount[it].first)
                }

                // set to Other all other not taken
                val other = listWithAllValuesAndCounts.values.sum()
                // Other is added only when some share is left after the top four.
                if (other > 0) {
                    combinedTherapyAndMedicationUse[R.string.daily_other.getString()] = other
                }

                combinedTherapyAndMedicationUse.clearOrFill()

            }
        }


        /**
         * Matches by exact text against resource strings, so the incoming label must be in the
         * resource language. Unmatched text passes through unchanged.
         */
        private fun getBriefMedicationText(text: String): String {
            // map the regional and long variants to the short labels
            return when(text) {
                R.string.other_medications.getString(), R.string.other_medications_common.getString() -> R.string.daily_other.getString()
                R.string.oral_triptans_combination.getString() -> R.string.oral_triptans_combination_brief.getString()
                R.string.oral_triptans_rizatriptan.getString() -> R.string.oral_triptans_rizatriptan_brief.getString()
                R.string.triptan_and_other.getString() ,
                R.string.triptan_and_other_south_africa.getString(),
                R.string.triptan_and_other_united_kingdom.getString()-> R.string.triptan.getString()
                R.string.over_the_counter_with_examples.getString(),
                R.string.over_the_counter_with_examples_south_africa.getString(),
                R.string.over_the_counter_with_examples_united_kingdom.getString() -> R.string.over_the_counter.getString()
                R.string.nausea_med_south_africa.getString(),
                R.string.nausea_med_united_kindom.getString() -> R.string.nausea_med.getString()
                R.string.nasal_or_injectable_united_kingdom.getString() -> R.string.nasal_or_injectable.getString()
                else -> text
            }
        }

        private fun gatherReturnToDaily(
            sessions: List<DiaryTreatmentSession>,
            returnToDailyActivities: MutableMap<String, Int>
        ) {
            // Only sessions with a disability answer supply a return-to-daily-activities answer,
            // and not reported answers are removed before counting.
            val returnToDailyAnswers = sessions.filter {
                it.disabilityNotEmpty()
            }.map {
                it.returnToDailyActivities()
            }.filter {
                it != R.string.not_reported.getString()
            }


            performCount(returnToDailyAnswers, returnToDailyActivities)
        }

        private fun gatherOtherSymptoms(
            sessions: List<DiaryTreatmentSession>,
            helpfulForOtherSymptoms: MutableMap<String, Int>
        ) {
            // A session counts only when it has baseline symptoms, and not reported answers are
            // removed before counting.
            val otherSymptoms = sessions.filter {
                it.baselineSymptomsNotEmpty()
            }.map {
                return@map it.helpfulForOtherSymptoms()
            }
                .filter {
                    it != R.string.not_reported.getString()
                }

            performCount(otherSymptoms, helpfulForOtherSymptoms)
        }

        private fun gatherHeadache(
            sessions: List<DiaryTreatmentSession>,
            helpfulForHeadache: MutableMap<String, Int>
        ) {
            // A session counts only when it has pain levels. Its helpfulness answer is then
            // counted against the preset keys.
            val headacheHelpful = sessions.filter {
                it.painLevelsNotEmpty()
            }.map {
                it.helpfulForTheHeadache()
            }.filter {
                it != R.string.not_reported.getString()
            }

            performCount(headacheHelpful, helpfulForHeadache)
        }

        private fun gatherDisabilities(
            sessions: List<DiaryTreatmentSession>,
            disabilityPercentages: MutableMap<String, Int>
        ) {
            // Daily sessions use their daily disability answer, and every other type uses the
            // functional disability answer.
            val disabilities =sessions.map {
                    return@map if (it.data.sessionType == SessionTypeEnum.DAILY) {
                        it.dailyDisability()
                    } else {
                        it.functionalDisability()
                    }
                }
                .filter {
                    it != R.string.not_reported.getString()
                }

                .toMutableList()

            // map daily answers to 2 h answers
            disabilities.replaceAll {
                // Daily and older wordings are folded into the preset 2 h keys: mild becomes some
                // limitation, and both no-limitation forms become the 2 h no-limitation key.
                // Without this step, performCount would not store them while still counting them
                // in the denominator.
                when (it){
                    R.string.daily_mild_limitation_android.getString() -> R.string.treatment_questionnaire_functional_disability_some_limitation.getString()
                    R.string.treatment_daily_questionnaire_functional_disability_no_limitation_android.getString() -> R.string.questionnaire_2h_functional_disability_no_limitation.getString()
                    R.string.treatment_questionnaire_functional_disability_no_limitation.getString() -> R.string.questionnaire_2h_functional_disability_no_limitation.getString()
                    else -> it
                }
            }


            performCount(disabilities, disabilityPercentages)
        }


        /**
         * Uses the same month selection as fromSessions, but for six months, from the current
         * month back five. The list is reversed at the end so the oldest month comes first.
         */
        private fun gatherHeadachesAndTreatments(
            sessions: List<DiaryTreatmentSession>,
            headacheAndTreatments: MutableList<MonthlyHeadachesAndTreatmentsCounts>,
        ) {
            for (i in 0 .. 5) {

                val getDate = LocalDateTime.from(ZonedDateTime.now()).minusMonths(i.toLong()).withDayOfMonth(1)

                val yearMonth = YearMonth.from(getDate)
                val daySessions = sessions.filter {
                    // Device sessions in the system zone, Daily sessions in their own zone
                    val time = if (it.data.sessionType == SessionTypeEnum.DEVICE) {
                        it.data.startTime.withZoneSameInstant(ZoneId.systemDefault())
                    } else if (it.data.sessionType == SessionTypeEnum.DAILY) {
                        it.data.startTime
                    } else {
                        ZonedDateTime.now()
                    }
                    time.isAfter(yearMonth.getStart()) && time.isBefore(yearMonth.getEnd())
                }
                val treatmentSessions = daySessions
                    .filter { it.data.sessionType == SessionTypeEnum.DEVICE || it.data.sessionType == SessionTypeEnum.DAILY }
                    .sortedBy { it.data.startTime }
                headacheAndTreatments.add(
                    MonthlyHeadachesAndTreatmentsCounts(
                        date = getDate,
                        treatmentSessions
                    )
                )
            }
            headacheAndTreatments.reverse()
        }

        /**
         * [locale] is used to capitalize the symptom names
         */
        private fun gatherAssociatedSymptoms(
            sessions: List<DiaryTreatmentSession>,
            associatedSymptomsPercentage: MutableMap<String, Int>,
            locale: Locale
        ) {
            // Logs each session's questionnaire values and type under the UI category before
            // counting.
            sessions.forEach {
                logD(
                    LogCategory.UI,
                    "Session Date associated = ${it.questionnaire.questionnaires.values}, session type = ${it.data.sessionType}"
                )
            }

            // Only device sessions contribute, and each present symptom is one entry, so
            // percentages are shares of all mentions, not of sessions. Example: one session with
            // aura and nausea plus one with nausea give 3 entries, so nausea is 67 and aura is 33.
            val filteredAssociatedSymptoms = sessions.filter { it.data.sessionType == SessionTypeEnum.DEVICE }
                .flatMap {
                it.baselinePresentAssociatedSymptomsStrings()
            }

            // Title-cases the first letter in the given locale. performCount then stores only
            // strings equal to a preset key, so casing decides whether a symptom is counted.
            val lowerCasedPresentSymptoms = filteredAssociatedSymptoms.map { s ->
                s.replaceFirstChar { if (it.isLowerCase()) it.titlecase(locale) else it.toString() }
            }

            performCount(lowerCasedPresentSymptoms, associatedSymptomsPercentage)
        }

        private fun gatherPainLevels(
            sessions: List<DiaryTreatmentSession>,
            painLevelPercentages: MutableMap<String, Int>
        ) {
            // just collect all pain levels
            val painLevelAnswers = sessions.map {
                // Daily sessions report severity directly, while device pain levels go through the
                // mapping below.
                if (it.data.sessionType == SessionTypeEnum.DAILY) {
                    return@map it.dailyHeadacheSeverity()
                }

                // Every hyphen in the device pain level is replaced with the not reported text, so
                // a bare "-" becomes not reported. Both no pain and none are counted under the
                // None key.
                return@map it.calculatePainLevel().replace("-", R.string.not_reported.getString()).let { req ->
                    when (req) {
                        R.string.treatment_questionnaire_level_no_pain_answer.getString() -> {
                            // counted under the "None" key
                            R.string.treatment_questionnaire_level_none_answer.getString()
                        }
                        R.string.none.getString() -> {
                            // counted under the "None" key
                            R.string.treatment_questionnaire_level_none_answer.getString()
                        }
                        else -> req
                    }
                }
            }
            performCount(painLevelAnswers, painLevelPercentages)
        }

        private fun gatherProdromeSymptoms(
            sessions: List<DiaryTreatmentSession>,
            prodromeSymptoms: MutableMap<String, Int>
        ) {

            // 1. use prodrome symptoms of daily sessions, "not reported" if a session has none
             val data = sessions.filter { it.data.sessionType == SessionTypeEnum.DAILY }.flatMap {
                 val dailyValues = it.prodromeSymptomItems()
                 // A daily session without prodrome items adds one not reported entry, so it still
                 // counts in the denominator.
                 if (dailyValues.isEmpty()) {
                     listOf(R.string.not_reported.getString())
                 } else {
                     dailyValues.map { v -> v.name }
                 }
             }

            val listWithAllValuesAndCounts = mutableMapOf<String, Int>()
            performCount(data, listWithAllValuesAndCounts, false, false)

            // The limit here is below 4, unlike the medication helper, and an existing Other key
            // is ranked too. With exactly four keys, all four are kept and the leftover sum is 0,
            // so no Other entry is added.
            if (listWithAllValuesAndCounts.keys.count() < 4) {
                // if only < 4 values -> do not collect Other
                performCount(data, prodromeSymptoms, shouldExcludeOldAnswers = false)
            } else {
                // 4 or more -> only the 4 most frequent + "Other" for others
                val sortedByCount = listWithAllValuesAndCounts.toList().sortedBy { it.second }.reversed()
                // collect
                repeat(4) {
                    prodromeSymptoms[sortedByCount[it].first] = sortedByCount[it].second
                    listWithAllValuesAndCounts.remove(sortedByCount[it].first)
                }

                // set to Other all other not taken
                val other = listWithAllValuesAndCounts.values.sum()
                if (other > 0) {
                    prodromeSymptoms[R.string.daily_other.getString()] = listWithAllValuesAndCounts.values.sum()
                }

                prodromeSymptoms.clearOrFill()
            }
        }

        /**
         * Counts each distinct string and stores round(count / valuesList size * 100) under it.
         * With shouldExcludeOldAnswers, strings that are not already keys are not stored, yet the
         * denominator is still taken from the whole valuesList. Example: for [a, a, b, x] with
         * keys a and b, a = 50 and b = 25. Keys absent from the list keep their earlier value, and
         * clearOrFill runs on the map only when its flag is true.
         */
        private fun performCount(
            valuesList: List<String>,
            valuesMap: MutableMap<String, Int>,
            clearOrFill: Boolean = true,
            shouldExcludeOldAnswers: Boolean = true
        ) {
            val res = (if (shouldExcludeOldAnswers) {
                // leave just expected values, all others are from old versions
                valuesList.filter { valuesMap.contains(it) }
            } else {
                valuesList
            })
                .groupingBy { it }.eachCount()
            res.forEach { (s, i) ->
                valuesMap[s] = round((i / valuesList.countOr1().toFloat() ) * 100.0).toInt()
            }
            if (clearOrFill) valuesMap.clearOrFill()
        }

        /**
         * Fills 28 entries, one for each weekday and time block. Each entry is a share of all
         * sessions, not of that weekday's sessions.
         */
        private fun calculateDailyTrends(
            sessions: List<DiaryTreatmentSession>,
            values: MutableMap<Pair<DayOfWeek, TimeBlock>, Int>
        ) {
            values.putAll(calculateSessionsForDay(sessions, DayOfWeek.SUNDAY))
            values.putAll(calculateSessionsForDay(sessions, DayOfWeek.MONDAY))
            values.putAll(calculateSessionsForDay(sessions, DayOfWeek.TUESDAY))
            values.putAll(calculateSessionsForDay(sessions, DayOfWeek.WEDNESDAY))
            values.putAll(calculateSessionsForDay(sessions, DayOfWeek.THURSDAY))
            values.putAll(calculateSessionsForDay(sessions, DayOfWeek.FRIDAY))
            values.putAll(calculateSessionsForDay(sessions, DayOfWeek.SATURDAY))

            values.fillTo100IfNeeded()
        }

        /**
         * Hours are read from startTime in its own zone: 6–11 is morning, 12–16 afternoon, 17–21
         * evening. Example: with 20 sessions in total and 3 Monday sessions at 9:00, Monday
         * Morning is 15.
         */
        private fun calculateSessionsForDay(
            sessions: List<DiaryTreatmentSession>,
            day: DayOfWeek
        ): Map<Pair<DayOfWeek, TimeBlock>, Int> {
            val filteredByDay = sessions
                .filter { it.data.startTime.dayOfWeek == day }

            val m = filteredByDay.filter { it.data.startTime.hour in 6..11 }.size.toDouble()
            val a = filteredByDay.filter { it.data.startTime.hour in 12..16 }.size.toDouble()
            val e = filteredByDay.filter { it.data.startTime.hour in 17..21 }.size.toDouble()
            // everything outside the other three blocks counts as night
            val n = filteredByDay.size - m - a - e

            return mapOf(
                Pair(day, TimeBlock.Morning) to (m / sessions.countOr1() * 100).roundToInt(),
                Pair(day, TimeBlock.Afternoon) to (a / sessions.countOr1() * 100).roundToInt(),
                Pair(day, TimeBlock.Evening) to (e / sessions.countOr1() * 100).roundToInt(),
                Pair(day, TimeBlock.Night) to (n / sessions.countOr1() * 100).roundToInt(),
            )
        }
    }


}
