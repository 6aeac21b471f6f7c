/*
 * Groups the diary sessions from a session diary query into per-day lists for a date range,
 * keeping daily sessions apart from the others. parse filters the query items and buckets them by
 * local date. parseWithMenstruation copies a parsed range and adds the dates whose daily sessions
 * carry any of the given menstruation IDs. The computed properties join both maps again, through
 * mergeReduce or by plain concatenation.
 */
package app.renrario.model

import app.renrario.extensions.containsAny
import app.renrario.extensions.getEnd
import app.renrario.extensions.getStart
import com.amazonaws.amplify.generated.graphql.ListSessionDiaryQuery
import org.threeten.bp.LocalDate
import org.threeten.bp.YearMonth
import org.threeten.bp.ZoneId
import org.threeten.bp.ZoneOffset
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter
import type.SessionTypeEnum

data class DiaryRangeData(
    val start: ZonedDateTime,
    val end: ZonedDateTime,
    val treatments: Map<LocalDate, List<TreatmentItem>>?,
    val dailyTreatments: Map<LocalDate, List<TreatmentItem>>?,
    val dailyPositiveMenstruationAnswered: List<LocalDate>? = null
) {
    /**
     * Taken one day after start, so a start that falls on the last day of the previous month still
     * yields the month that follows.
     */
    val yearMonth: YearMonth = YearMonth.from(start.plusDays(1))
    constructor(
        yearMonth: YearMonth,
        treatments: Map<LocalDate, List<TreatmentItem>>?,
        dailyTreatments: Map<LocalDate, List<TreatmentItem>>?
    ) : this(yearMonth.getStart(), yearMonth.getEnd(), treatments, dailyTreatments)

    companion object {

        fun parse(
            yearMonth: YearMonth,
            listOfTreatments: ListSessionDiaryQuery.ListSessionDiary
        ): DiaryRangeData {
            return parse(yearMonth.getStart(), yearMonth.getEnd(), listOfTreatments)
        }

        // Items are not checked against start and end: every kept item lands in the result, and
        // start and end are only passed through.
        fun parse(
            start: ZonedDateTime,
            end: ZonedDateTime,
            listOfTreatments: ListSessionDiaryQuery.ListSessionDiary
        ): DiaryRangeData {
            val treatments = mutableMapOf<LocalDate, MutableList<TreatmentItem>>()
            val dailyTreatments = mutableMapOf<LocalDate, MutableList<TreatmentItem>>()
            // Keeps only items with a non-blank treatment ID that are not MANUAL sessions. An item
            // with a null ID is dropped as well, which makes the later !! hold.
            listOfTreatments.items()?.mapNotNull {
                it.treatmentId()?.let { tId ->
                    if (tId.isNotBlank() && it.sessionType() != SessionTypeEnum.MANUAL) {
                        it
                    } else {
                        null
                    }
                }
            }?.forEach {
                val layout = it.treatmentId()!!
                // A treatment ID with three parts carries the UTC offset in seconds as its last part
                val time = if (layout.split("_").size == 3) {
                    // For an ID such as a_b_3600 the time is read at offset +01:00. A non-numeric
                    // last part, an offset beyond plus or minus 18 hours, or an unparsable
                    // timestamp throws, and the exception ends the whole parse.
                    val offset = ZoneOffset.ofTotalSeconds(layout.split("_")[2].toInt())
                    ZonedDateTime.parse(it.timestamp(), DateTimeFormatter.ISO_DATE_TIME)
                        .withZoneSameInstant(offset)
                } else {
                    // Other IDs fall back to the device's default zone, so the same timestamp can
                    // land on different dates on different devices.
                    ZonedDateTime.parse(it.timestamp(), DateTimeFormatter.ISO_DATE_TIME)
                        .withZoneSameInstant(ZoneId.systemDefault())
                }
                val date = time.toLocalDate()

                // Both maps get a key at the same time, so their key sets stay equal. A date with
                // only daily sessions still has an empty list in treatments.
                if (!treatments.containsKey(date)) {
                    treatments[date] = mutableListOf()
                    dailyTreatments[date] = mutableListOf()
                }

                val dailyList = dailyTreatments[date]
                val list = treatments[date]


                // Every session type other than DAILY goes into treatments.
                if (it.sessionType() != SessionTypeEnum.DAILY) {
                    list?.add(
                        TreatmentItem(
                            time, it.treatmentId(), it.sessionType()
                        )
                    )
                } else {
                    //DAILY
                    dailyList?.add(
                        TreatmentItem(
                            time, it.treatmentId(), it.sessionType()
                        )
                    )
                }
            }

            return DiaryRangeData(start, end, treatments, dailyTreatments)
        }

        fun parseWithMenstruation(
            diaryRangeDataWithoutMenstruation: DiaryRangeData,
            menstruationTreatments: List<String>
        ): DiaryRangeData {
            return DiaryRangeData(
                diaryRangeDataWithoutMenstruation.start,
                diaryRangeDataWithoutMenstruation.end,
                diaryRangeDataWithoutMenstruation.treatments,
                diaryRangeDataWithoutMenstruation.dailyTreatments,
                diaryRangeDataWithoutMenstruation.getMenstruationPositiveAnsweredDates(menstruationTreatments, diaryRangeDataWithoutMenstruation.dailyTreatments)
            )
        }
    }

    /**
     * mergeReduce passes the daily list to the lambda first, so for a shared date the daily items
     * come before the others.
     */
    val allTreatments: Map<LocalDate, List<TreatmentItem>>
        get() = (treatments?.toMutableMap() ?: mapOf<LocalDate, List<TreatmentItem>>().toMutableMap())
            .mergeReduce(dailyTreatments ?: mapOf()) { v1, v2 -> v1 + v2 }

    /**
     * All non-daily items come first, then all daily items, with no sorting by time.
     */
    val allTreatmentsList: List<TreatmentItem>
        get() = (treatments?.values?.flatten() ?: listOf()) + (dailyTreatments?.values?.flatten()
            ?: listOf())

    /**
     * Reads the map passed in, not the instance's own dailyTreatments. Dates come out in that
     * map's iteration order, each at most once.
     */
    fun getMenstruationPositiveAnsweredDates(menstruationTreatments: List<String>, dailyTreatments: Map<LocalDate, List<TreatmentItem>>?): List<LocalDate> {
        val result = mutableListOf<LocalDate>()
        dailyTreatments?.forEach {
            val ids = it.value.map { treatmentItem -> treatmentItem.treatmentID }
            if(ids.containsAny(menstruationTreatments)){
                result.add(it.key)
            }
        }
        return result
    }
}

fun <K, V> Map<K, V>.mergeReduce(other: Map<K, V>, reduce: (V, V) -> V? = { _, v2 -> v2 }): Map<K, V> {
    val result = LinkedHashMap<K, V>(this.size + other.size)
    result.putAll(this)
    other.forEach {
        // reduce gets other's value first and this map's value second. If reduce returns null,
        // other's value is kept, and keys found only in other are added with their own value.
        result[it.key] = result[it.key]?.let { v -> reduce(it.value, v) } ?: it.value
    }
    return result
}
