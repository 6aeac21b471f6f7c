/*
 * Collects every page of diary data for a date range by running AppSyncGetDiaryRangeDataQuery
 * again with each returned token until none is left. Each page's treatments and daily treatments
 * are merged by date into two maps. getSingle does this with RxJava recursion and the shared
 * nextToken field. runQuery does it with a suspend loop and a local token. Both return the maps
 * without empty dates, wrapped with start and end.
 */
package app.renrario.aws.queries

import app.renrario.extensions.getEnd
import app.renrario.extensions.getStart
import app.renrario.model.DiaryRangeData
import app.renrario.model.TreatmentItem
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import org.threeten.bp.LocalDate
import org.threeten.bp.YearMonth
import org.threeten.bp.ZonedDateTime

class AppSyncGetDiaryRangeDataQueryWrapper(
    private val start: ZonedDateTime,
    private val end: ZonedDateTime,
    private val forceNetwork: Boolean = true) {
    constructor(yearMonth: YearMonth, forceNetwork: Boolean = false): this(
        start = yearMonth.getStart(),
        end = yearMonth.getEnd(),
        forceNetwork = forceNetwork
    )

    /**
     * Used only by the Rx path. It is null before the first page and again after the last one, and
     * that null is what ends the recursion.
     */
    private var nextToken: String? = null

    // Loads pages recursively while a next token is returned, merging treatments per date
    private fun loadDiaryRangeData(
        listOfTreatments: MutableMap<LocalDate, List<TreatmentItem>>,
        listOfDailyTreatments: MutableMap<LocalDate, List<TreatmentItem>>,
    ): Observable<DiaryRangeData> {
        // Each step builds a new query carrying the current token. Pages on this path always ask
        // for network first, whatever the forceNetwork property holds.
        return AppSyncGetDiaryRangeDataQuery(start = start, end = end, forceNetwork = true, nextToken = nextToken).getObservable().map {
            it.data
        }.doOnNext {
            // The token must be stored here because the flatMap below reads the field to decide
            // whether to recurse.
            nextToken = it.nextToken
        }.map {
            it.data
        }.doOnNext {
            // This mutates the maps owned by the caller, so the pages build up in the same two
            // maps.
            it.treatments?.let {
                updateListOfTreatments(it, listOfTreatments)
            }
            it.dailyTreatments?.let {
                updateListOfTreatments(it, listOfDailyTreatments)
            }
        }.flatMap { data ->
            if (nextToken != null) {
                // Recursion passes on the next page's emissions, so only the last page's data
                // reaches getSingle, which ignores it anyway.
                loadDiaryRangeData(listOfTreatments, listOfDailyTreatments)
            }
            else {
                Observable.just(data)
            }
        }
    }

    /**
     * Each call starts with new maps. The mapping lambda reads the filled maps instead of the
     * emitted item, and firstOrError turns the first emission into the Single, or an error if
     * nothing is emitted.
     */
    fun getSingle(): Single<AppSyncResult<DiaryRangeData>> {
        val listOfTreatments = mutableMapOf<LocalDate, List<TreatmentItem>>()
        val listOfDailyTreatments = mutableMapOf<LocalDate, List<TreatmentItem>>()

        return loadDiaryRangeData(listOfTreatments, listOfDailyTreatments).map<AppSyncResult<DiaryRangeData>> {
                    AppSyncResultImpl(
                        DiaryRangeData(
                            start,
                            end,
                            listOfTreatments.filterValues { it.isNotEmpty() },
                            listOfDailyTreatments.filterValues { it.isNotEmpty() }),
                        forceNetwork)
        }.firstOrError()
    }

    suspend fun runQuery(): AppSyncResult<DiaryRangeData> {
        val listOfTreatments = mutableMapOf<LocalDate, List<TreatmentItem>>()
        val listOfDailyTreatments = mutableMapOf<LocalDate, List<TreatmentItem>>()
        var token: String? = null
        // do-while sends the first request with a null token and stops after the first page that
        // returns no token.
        do {

            val executeNext = AppSyncGetDiaryRangeDataQuery(start = start, end = end, forceNetwork = forceNetwork, nextToken = token).runQuery()
            token = executeNext.data.nextToken
            executeNext.data.data.treatments?.let {
                updateListOfTreatments(it, listOfTreatments)
            }
            executeNext.data.data.dailyTreatments?.let {
                updateListOfTreatments(it, listOfDailyTreatments)
            }
        } while (token != null)

        // filterValues drops dates whose merged list is empty, so they are absent from the result.
        return AppSyncResultImpl(
            DiaryRangeData(
                start,
                end,
                listOfTreatments.filterValues { it.isNotEmpty() },
                listOfDailyTreatments.filterValues { it.isNotEmpty() }),
            forceNetwork)
    }

    /**
     * Appends rather than replaces. If date D already holds [a] and a page brings [b] for D, D
     * becomes [a, b]. A new date stores the page's list as given. Repeated items are kept.
     */
    private fun updateListOfTreatments(list: Map<LocalDate, List<TreatmentItem>>, listOfTreatments: MutableMap<LocalDate, List<TreatmentItem>>) {
        list.forEach { treatments ->
            if (listOfTreatments.containsKey(treatments.key)) {
                val list = listOfTreatments[treatments.key]?.toMutableList()
                list?.addAll(treatments.value)
                list?.let { listOfTreatments[treatments.key] = it }
            } else {
                listOfTreatments[treatments.key] = treatments.value
            }
        }
    }
}
