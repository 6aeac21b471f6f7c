/*
 * Loads diary treatment sessions for a date range as an RxJava Single. A range query lists the
 * treatments, and each one becomes a session in one of two ways: it is read from the Realm cache
 * by treatment id, or it is built from two network queries and written back to Realm. With
 * forceNetwork set, every cached session is deleted first and cache hits are ignored, so all
 * sessions come from the network. Because per-treatment loads are merged with flatMapSingle, the
 * emitted list follows the order in which they complete, which may differ from the range order.
 */
package app.renrario.utils

import app.renrario.aws.queries.AppSyncExtendedQuestionnaireDataQueryV2
import app.renrario.aws.queries.AppSyncGetDiaryRangeDataQueryWrapper
import app.renrario.aws.queries.AppSyncGetSessionDataQuery
import app.renrario.aws.queries.AppSyncResult
import app.renrario.logs.LogCategory
import app.renrario.logs.logD
import app.renrario.model.DiaryTreatmentSession
import app.renrario.model.QuestionnairesData
import app.renrario.model.TreatmentData
import app.renrario.model.TreatmentItem
import app.renrario.model.realm.DiaryTreatmentSessionConverter
import app.renrario.model.realm.DiaryTreatmentSessionRealm

import com.amazonaws.mobileconnectors.appsync.fetcher.AppSyncResponseFetchers
import com.apollographql.apollo.fetcher.ResponseFetcher

import io.reactivex.rxjava3.core.Single
import io.realm.Realm

import org.threeten.bp.ZonedDateTime

/**
 * start and end only bound the range query, and countryCode is passed only to the questionnaire
 * query.
 */
class DiarySessionFetcher(
        private val start: ZonedDateTime,
        private val end: ZonedDateTime,
        private val forceNetwork: Boolean = false,
        private val countryCode: String? = null
) {

    /**
     * The callback runs once per loaded session and always receives the total number of treatments
     * in the range, not a running count; with 5 treatments it is called 5 times with 5.
     */
    fun fetch(
            doOnTreatmentSessionLoaded: (countOfSessions: Int) -> Unit = { }
    ): Single<List<DiaryTreatmentSession>> {

        // fromCallable defers the cleanup until subscription, and flatMap waits for it, so the
        // cache is cleared before any lookup starts.
        return Single.fromCallable {

            if (forceNetwork) {
                clearCache()
            }

            emptyList<DiaryTreatmentSessionRealm>()

        }.flatMap { loadMyAnalytics(doOnTreatmentSessionLoaded) }

    }

    private fun loadMyAnalytics(doOnTreatmentSessionLoaded: (countOfSessions: Int) -> Unit = { }): Single<List<DiaryTreatmentSession>> {

        val startExecution = System.currentTimeMillis()
        val loadedData = mutableListOf<DiaryTreatmentSession>()
        var countOfAllSessions = 0

        // forceNetwork reaches the range query here, while per-session queries use getCachePolicy
        // instead. An error from any single treatment fails the whole list.
        return AppSyncGetDiaryRangeDataQueryWrapper(start, end, forceNetwork).getSingle()
                .map { it.data }
                .map { it.allTreatmentsList }
                .doOnSuccess { countOfAllSessions = it.size }
                .doOnSuccess { logD(LogCategory.Device, "all treatments list == $countOfAllSessions") }
                .toObservable().flatMapIterable { it }
                .flatMapSingle { getSessionsData(it) }
                .doOnNext { loadedData.add(it) }
                .doOnNext { doOnTreatmentSessionLoaded(countOfAllSessions) }
                .toList()
                .doOnSuccess { logD(LogCategory.AppSync, "Executed in ${System.currentTimeMillis() - startExecution}") }
    }

    private fun getSessionsData(item: TreatmentItem): Single<DiaryTreatmentSession> {

        // The query runs synchronously, so the results are normally loaded; if not, the filtered
        // Maybe is empty and toSingle emits a NoSuchElementException.
        return Single.fromCallable {
            val realm = Realm.getDefaultInstance()
            realm.where(DiaryTreatmentSessionRealm::class.java).equalTo("treatmentId", item.treatmentID).findAll()
        }
                .filter { it.isLoaded }
                .toSingle()
                .flatMap { realmResults ->

                    var res: Single<DiaryTreatmentSession>

                    // When several cached rows share the treatment id, the last one is used.
                    val cached = realmResults.lastOrNull()

                    if (cached == null || forceNetwork) {

                        realmResults.realm.close()
                        logD(LogCategory.Device, "load treatment_id = ${item.treatmentID}")

                        res = loadTreatmentSessionInfo(item)

                    } else {
                        // The session is converted before the Realm is closed, because managed
                        // Realm objects cannot be read after their instance closes.
                        val session = DiaryTreatmentSessionConverter.fromRealm(cached)
                        realmResults.realm.close()
                        res = Single.just(session)

                    }

                    res

                }
    }

    private fun loadTreatmentSessionInfo(item: TreatmentItem): Single<DiaryTreatmentSession> {

        // Session data is fetched first because the questionnaire query takes it as input.
        return AppSyncGetSessionDataQuery(item, getCachePolicy()).getSingle()
                .flatMap { loadTreatmentSessionExtraInfo(it) }
                .map {
                    val treatmentData = it.data.treatmentData
                    val session = DiaryTreatmentSession(treatmentData, it.data)
                    val realmConverted = DiaryTreatmentSessionConverter.toRealm(session)
                    // The write uses its own instance and transaction, which use closes
                    // afterwards. The unmanaged session is returned rather than the Realm copy.
                    Realm.getDefaultInstance().use { db ->
                        db.executeTransaction { realm ->
                            realm.insertOrUpdate(realmConverted)
                        }
                    }
                    session
                }

    }

    private fun loadTreatmentSessionExtraInfo(sessionData: AppSyncResult<TreatmentData>): Single<AppSyncResult<QuestionnairesData>> {

        return AppSyncExtendedQuestionnaireDataQueryV2(sessionData.data, getCachePolicy(), countryCode).getSingle()
    }

    /**
     * Per-session queries skip the AppSync cache even when forceNetwork is false.
     */
    private fun getCachePolicy(): ResponseFetcher = AppSyncResponseFetchers.NETWORK_ONLY

    private fun clearCache() {
        // Every DiaryTreatmentSessionRealm row is deleted, not only those in this range, so any
        // later lookup misses until it is reloaded.
        Realm.getDefaultInstance().use { realm ->
            realm.executeTransaction { it.delete(DiaryTreatmentSessionRealm::class.java) }
        }
    }

}
