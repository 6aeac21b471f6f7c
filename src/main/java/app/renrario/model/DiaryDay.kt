/*
 * Loads the full treatment records for one calendar day, using the day's treatment list from an
 * already loaded DiaryMonth, and publishes them through two LiveData fields. getData only reads
 * the month's LiveData value at the moment it is called, so that value must be loaded first; if it
 * is null or holds no entry for the date, an empty list is posted. Each treatment with a non-blank
 * ID is fetched in parallel on IO threads by getTreatmentData, which appends to a shared
 * synchronized list. Once every fetch ends, the progress flag is cleared and the non-null results
 * are posted.
 */
package app.renrario.model

import androidx.lifecycle.MutableLiveData
import app.renrario.R
import app.renrario.aws.queries.AppSyncGetSessionDataQuery
import app.renrario.extensions.getString
import app.renrario.logs.LogCategory
import app.renrario.logs.logD
import app.renrario.logs.logE
import com.amazonaws.mobileconnectors.appsync.fetcher.AppSyncResponseFetchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.threeten.bp.LocalDate
import org.threeten.bp.ZonedDateTime
import type.SessionTypeEnum
import java.util.Collections
import java.util.concurrent.Executors

class DiaryDay (val date: LocalDate,
                private val monthData: DiaryMonth){

    /**
     * The day's fetched records; an empty list when the day has no treatments to fetch.
     */
    val diaryDayDataLiveData = MutableLiveData<List<TreatmentData>>()
    /**
     * True while fetches run, false once they finish or when there is nothing to fetch.
     */
    val diaryDayDataProgressLiveData = MutableLiveData<Boolean>()

    fun getData() {
        // Read once per call; later updates to the month's LiveData do not re-run this method.
        val treatmentItems = monthData.diaryMonthDataLiveData.value?.allTreatments?.get(date)
        if (treatmentItems.isNullOrEmpty()) {
            diaryDayDataProgressLiveData.postValue(false)
            diaryDayDataLiveData.postValue(listOf())
        } else {
            logD(LogCategory.UI, "Num of treatments to fetch = ${treatmentItems.size}")
            diaryDayDataProgressLiveData.postValue(true)
            // A new single-thread executor is created for each call, and invokeOnCompletion shuts
            // it down so its thread does not outlive the job.
            val executor = Executors.newSingleThreadExecutor()
            CoroutineScope(executor.asCoroutineDispatcher()).launch {
                // Filled from several IO threads at once
                val allAsyncData = Collections.synchronizedList(mutableListOf<TreatmentData?>())
                withContext(Dispatchers.IO) {
                    treatmentItems.filterNot { it.treatmentID.isNullOrBlank() }.forEach{
                        launch {
                            getTreatmentData(it, allAsyncData)
                        }
                    }
                }
                diaryDayDataProgressLiveData.postValue(false)
                diaryDayDataLiveData.postValue(allAsyncData.filterNotNull())
            }.invokeOnCompletion { executor.shutdown() }
        }
    }

    /**
     * Tries the cache first, refetches from the network for recent treatments, and after an
     * exception falls back to a cache-only query.
     */
    private suspend fun getTreatmentData(treatmentItem: TreatmentItem,
                                         allAsyncData: MutableList<TreatmentData?>) {
        try {
            var queryResult =
                AppSyncGetSessionDataQuery(treatmentItem, AppSyncResponseFetchers.CACHE_FIRST).runQuery()
            //Data might be cached but not contain end time and pain levels.
            //If the treatment started less than a day ago, fetch it from the network,
            //as a daily treatment could have no end time or pain level if not answered
            //immediately after the treatment ended.
            if (queryResult.isFromCache &&
                !queryResult.data.startTime.isBefore(ZonedDateTime.now().minusDays(1))
            ) {
                logD(LogCategory.UI, "Data not full, will try for treatment id = ${treatmentItem.treatmentID}")
                // The network-first result replaces the cached one. For example, a cached
                // treatment that started ten hours ago is refetched, while one that started two
                // days ago keeps its cached data.
                queryResult =
                    AppSyncGetSessionDataQuery(treatmentItem, AppSyncResponseFetchers.NETWORK_FIRST).runQuery()
            }
            // Mutates the data object in place before it is added. For daily sessions, the
            // questionnaire's no-pain answer text becomes the "none" string; any other session
            // type keeps its painLevel.
            queryResult.data.run { painLevel =
                    if (sessionType == SessionTypeEnum.DAILY &&
                        painLevel == getString(R.string.treatment_questionnaire_level_no_pain_answer)
                    ){
                        getString(R.string.none)
                    } else painLevel}
            allAsyncData.add(queryResult.data)
            logD(LogCategory.UI, "Got data data $queryResult")
        } catch (e: Exception) {
            logE(LogCategory.UI, e, "Exception getting treatment data for id = ${treatmentItem.treatmentID}")
            // The cache-only result is added instead, so a treatment can still appear using
            // earlier cached data.
            val queryResult =
                AppSyncGetSessionDataQuery(treatmentItem, AppSyncResponseFetchers.CACHE_ONLY).runQuery()
            allAsyncData.add(queryResult.data)
        }
    }
}
