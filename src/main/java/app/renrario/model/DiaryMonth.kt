/*
 * Loads one month of diary data in the background and publishes it through LiveData, which
 * DiaryDay reads to get each day's treatments. getMonthData runs two queries one after the other,
 * the diary range and the answered menstruation questions, then merges them with
 * DiaryRangeData.parseWithMenstruation. If either query or the merge throws, an empty
 * DiaryRangeData for the month is posted instead. The progress flag is set before launch and reset
 * in finally whether the work succeeds or fails.
 */
package app.renrario.model

import androidx.lifecycle.MutableLiveData
import app.renrario.aws.queries.AppSyncGetAnsweredMenstruationQuestionQuery
import app.renrario.aws.queries.AppSyncGetDiaryRangeDataQueryWrapper
import app.renrario.logs.LogCategory
import app.renrario.logs.logE
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.threeten.bp.YearMonth

class DiaryMonth(val yearMonth: YearMonth) {
    val diaryMonthDataLiveData: MutableLiveData<DiaryRangeData> = MutableLiveData()
    val diaryMonthDataProgressLiveData = MutableLiveData<Boolean>()

    /**
     * shouldRefreshFromNetwork is passed unchanged to both queries and defaults to false.
     */
    fun getMonthData(shouldRefreshFromNetwork: Boolean = false) {
        diaryMonthDataProgressLiveData.postValue(true)
        // Each call launches in a new scope and no job is kept, so overlapping calls are not
        // cancelled and may post their results in either order.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val diaryData = AppSyncGetDiaryRangeDataQueryWrapper(
                    yearMonth,
                    shouldRefreshFromNetwork
                ).runQuery()
                val menstruationData = AppSyncGetAnsweredMenstruationQuestionQuery(
                    yearMonth,
                    shouldRefreshFromNetwork
                ).runQuery()
                val result = DiaryRangeData.parseWithMenstruation(
                    diaryData.data,
                    menstruationData.data.positiveAnswersTreatments
                )
                diaryMonthDataLiveData.postValue(result)
            } catch (e: Exception) {
                logE(LogCategory.UI, e, "Exception getting month data for $yearMonth")
                // Posting an empty month replaces any earlier value, so observers still receive a
                // result and find no data for any date.
                diaryMonthDataLiveData.postValue(
                    DiaryRangeData(yearMonth, emptyMap(), emptyMap())
                )
            } finally {
                diaryMonthDataProgressLiveData.postValue(false)
            }
        }
    }
}
