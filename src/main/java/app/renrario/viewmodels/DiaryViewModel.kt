/*
 * Backs the diary screen: it keeps one DiaryMonth per calendar month, tracks a calendar/tabular
 * view mode, and exposes results to the UI through LiveData events for questionnaire details, PDF
 * previews, shared exports, failures and progress. Work that fetches data runs in coroutines on
 * Dispatchers.IO and Rx chains switched back to the main thread, and results are posted from there
 * with postValue. Entering tabular mode fetches sessions for selectedMonth and builds a preview
 * PDF, while sharing fetches the last three months and builds an export file. Each Rx subscription
 * is registered with disposeOnViewModelDestroy, so it ends when the view model is destroyed.
 * getMonthData must have run for a month before getDayData can build any day inside it.
 */
package app.renrario.viewmodels

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import app.renrario.R
import app.renrario.aws.events.AppSyncUserEvent
import app.renrario.aws.events.AppSyncUserEventContent
import app.renrario.aws.queries.AppSyncExtendedQuestionnaireDataQueryV2
import app.renrario.extensions.getEnd
import app.renrario.extensions.getStart
import app.renrario.extensions.getString
import app.renrario.livedata.SingleLiveEvent
import app.renrario.logs.LogCategory
import app.renrario.logs.logE
import app.renrario.model.DiaryDay
import app.renrario.model.DiaryMonth
import app.renrario.model.QuestionnaireType
import app.renrario.model.QuestionnairesData
import app.renrario.model.TreatmentData
import app.renrario.persistence.AnalyticsSharedPreferences
import app.renrario.repositories.DailyQuestionnaireAvailabilityRepository
import app.renrario.repositories.MyAnalyticsRepository
import app.renrario.repositories.QuestionnaireRepository
import app.renrario.repositories.SpecialCodeRepository
import app.renrario.repositories.UserRepository
import app.renrario.uimodels.DiaryMode
import app.renrario.utils.DiarySessionFetcher
import app.renrario.utils.schedulersIoToMain
import app.renrario.utils.language.LanguageRepository
import app.renrario.utils.pdf.DiarySessionsPDFCreator

import com.kizitonwose.calendarview.utils.getYearMonth

import java.io.File
import java.util.Locale

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.YearMonth
import org.threeten.bp.ZoneId

import kotlin.math.roundToInt

class DiaryViewModel(
    internal val languageRepository: LanguageRepository,
    private val dailyAvailability: DailyQuestionnaireAvailabilityRepository,
    private val myAnalyticsRepository: MyAnalyticsRepository,
    private val myAnalyticsSharedPreferences: AnalyticsSharedPreferences,
    internal val userRepository: UserRepository,
    internal val specialCodeRepository: SpecialCodeRepository,
    private val questionnaireRepository: QuestionnaireRepository
) : AutoDisposableViewModel() {

    var selectedDay: LocalDate? = null
    /**
     * Set to true only when the horizontal progress bar is started, and cleared once the progress
     * stream reports a rounded value outside 0..99.
     */
    var isDiaryScreenStartedInProgress = false
    /**
     * Read by showDiaryTabularSummary; if it is still null when tabular mode is entered, the
     * failure event fires instead of a fetch.
     */
    var selectedMonth: YearMonth? = null
    
    /**
     * Filled lazily by getMonthData, so repeated calls for one month return the same DiaryMonth
     * instance; getDayData reads it without creating entries.
     */
    private val months = mutableMapOf<YearMonth, DiaryMonth>()
    /**
     * Holds the dispose call of the current progress subscription, so a new subscription can first
     * end the previous one.
     */
    private var disposeProgress: (() -> Unit)? = null

    private val gotQuestionnaireInfoMutableLiveData: SingleLiveEvent<QuestionnairesData> = SingleLiveEvent()
    val gotQuestionnaireInfoData: LiveData<QuestionnairesData> = gotQuestionnaireInfoMutableLiveData

    private val gotEmptyQuestionnaireInfoMutableLiveData: SingleLiveEvent<QuestionnairesData> = SingleLiveEvent()
    val gotEmptyQuestionnaireInfoData: LiveData<QuestionnairesData> = gotEmptyQuestionnaireInfoMutableLiveData

    /**
     * The Boolean is the negation of isUserInHardford, so it is true when the export was written
     * as a PDF and false for the JPG case.
     */
    internal val diaryPdfCreatedMutableLiveData: SingleLiveEvent<Pair<File, Boolean>> = SingleLiveEvent()
    val diaryPdfCreatedData: LiveData<Pair<File, Boolean>> = diaryPdfCreatedMutableLiveData

    internal val diaryShareFailedMutableLiveData: SingleLiveEvent<Unit> = SingleLiveEvent()
    val diaryShareFailedLiveData: LiveData<Unit> = diaryShareFailedMutableLiveData

    private val progressMutableLiveData: MutableLiveData<ProgressBarInfo> = MutableLiveData<ProgressBarInfo>()
    val progressLiveData: LiveData<ProgressBarInfo> = progressMutableLiveData

    /**
     * Starts with no value; changeDiaryViewMode treats that null state like CALENDAR and moves to
     * TABULAR.
     */
    private val diaryViewModeStateMutableLiveData: MutableLiveData<DiaryMode> = MutableLiveData()
    val diaryViewModeStateLiveData: LiveData<DiaryMode> = diaryViewModeStateMutableLiveData

    internal val diaryTabularShowFailedMutableLiveData: SingleLiveEvent<Unit> = SingleLiveEvent()
    val diaryTabularShowFailedLiveData: LiveData<Unit> = diaryTabularShowFailedMutableLiveData

    internal val diaryPreviewPdfCreatedMutableLiveData: SingleLiveEvent<File> = SingleLiveEvent()
    val diaryPreviewPdfCreatedLiveData: LiveData<File> = diaryPreviewPdfCreatedMutableLiveData



    /**
     * Does nothing in tabular mode. Otherwise, if analytics were not yet cached, it shows a
     * horizontal bar and follows the repository's progress; if they were cached, it hides the bar.
     */
    fun onScreenStarted() {
        if (diaryViewModeStateMutableLiveData.value == DiaryMode.TABULAR) { return }
        if(!myAnalyticsSharedPreferences.myAnalyticsWasCached) {
            progressMutableLiveData.value = ProgressBarInfo.Horizontal()
            isDiaryScreenStartedInProgress = true
            subscribeToHorizontalProgressBarUpdates()
        } else {
            progressMutableLiveData.value = ProgressBarInfo.NoProgressBar
        }
    }

    fun getMonthData(yearMonth: YearMonth): DiaryMonth {
        var monthData = months[yearMonth]
        if(monthData == null) {
            monthData = DiaryMonth(yearMonth)
            months[yearMonth] = monthData
        }
        return monthData
    }

    /**
     * Any Throwable from the repository yields false, so a failed lookup looks the same to callers
     * as an unavailable questionnaire.
     */
    suspend fun getDailyAvailability(date: LocalDateTime): Boolean {
       return try {
           dailyAvailability.isDailyAvailable(date)
        } catch (e: Throwable) { false }
    }

    suspend fun getAdditionalMonthlyQuestionsIds(): List<Int>? {
        return questionnaireRepository.getAdditionalMonthlyQuestionsIds()
    }

    /**
     * Returns true only when the active network reports a cellular, Wi-Fi or Ethernet transport;
     * no active network (null capabilities) or only other transports, such as Bluetooth, give
     * false.
     */
    fun isOnline(context: Context): Boolean {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val capabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
        if (capabilities != null) {
            when {
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> return true
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> return true
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> return true
            }
        }
        return false
    }


    /**
     * The !! throws when getMonthData has not yet cached the month; that case is caught, logged
     * and turned into null.
     */
    fun getDayData(localDate: LocalDate): DiaryDay? {
        return try {
            val monthContainingTheDay = months[getYearMonth(localDate)]!!
            DiaryDay(localDate, monthContainingTheDay)
        } catch (e: Exception) {
            logE(LogCategory.UI, "Failure getting day data for day = $localDate")
            null
        }
    }

    /**
     * Runs the query on an IO coroutine. A non-empty questionnaire list is posted as is. An empty
     * list, or any exception (including null data hitting the !!), posts a fallback whose only
     * entry maps BASELINE to an empty list.
     */
    fun notifyQuestionnaireDataClicked(treatmentData: TreatmentData) {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val countryCode = userRepository.cachedUser.countryCode
                val result = AppSyncExtendedQuestionnaireDataQueryV2(treatmentData, userCountryCode = countryCode).runQuery()
                if(result.data!!.questionnaires.isNotEmpty()) {
                    gotQuestionnaireInfoMutableLiveData.postValue(result.data)
                } else {
                    gotEmptyQuestionnaireInfoMutableLiveData.postValue(
                        QuestionnairesData(
                            treatmentData,
                            mapOf(QuestionnaireType.BASELINE to emptyList())
                        )
                    )
                }
            } catch (e: Exception) {
                gotEmptyQuestionnaireInfoMutableLiveData.postValue(
                    QuestionnairesData(
                        treatmentData,
                        mapOf(QuestionnaireType.BASELINE to emptyList())
                    )
                )
            }
        }
    }

    /**
     * Changes the diary view mode depending on the current state
     * @param context used to build the tabular summary preview
     */
    fun changeDiaryViewMode(context: Context) {
        // Toggles the mode; the else branch covers the initial null value.
        val newMode: DiaryMode = when(diaryViewModeStateMutableLiveData.value) {
            DiaryMode.CALENDAR -> DiaryMode.TABULAR
            DiaryMode.TABULAR -> DiaryMode.CALENDAR
            else -> {DiaryMode.TABULAR}
        }
        diaryViewModeStateMutableLiveData.value = newMode
        // Only the switch into TABULAR triggers a fetch; going back to CALENDAR loads nothing.
        if(diaryViewModeStateMutableLiveData.value == DiaryMode.TABULAR) showDiaryTabularSummary(context)
    }

    fun resetDiaryViewMode() {
        // The check skips posting when the mode is already CALENDAR, so observers are not notified
        // again.
        if (diaryViewModeStateLiveData.value != DiaryMode.CALENDAR) diaryViewModeStateMutableLiveData.value = DiaryMode.CALENDAR
    }

    /**
     * Needs selectedMonth for the start and end bounds. Sessions are sorted newest first by start
     * time before being handed to the PDF creator.
     */
    fun showDiaryTabularSummary(context: Context) {
        CoroutineScope(Dispatchers.IO).launch {
            val startDate = selectedMonth?.getStart()
            val endDate = selectedMonth?.getEnd()
            if (startDate != null && endDate != null) {
                val user = userRepository.cachedUser
                val disposable =
                    DiarySessionFetcher(startDate, endDate, countryCode = user.countryCode)
                        .fetch()
                        .schedulersIoToMain()
                        .subscribe(
                            { sessions ->
                                val sessionsSorted = sessions.sortedByDescending { it.data.startTime }
                                // Fixed name in the cache directory, so each preview overwrites
                                // the last one; the File posted below is this path, not a value
                                // returned by the creator.
                                val file = File(context.cacheDir, "Diary Summary Preview.pdf")
                                DiarySessionsPDFCreator(
                                    startDate,
                                    sessionsSorted,
                                    user.isFemaleOrUndefined(),
                                    specialCodeRepository.isUserInHardford(),
                                    if (specialCodeRepository.isUserInfoInPdfEnabled()) user.fullName() else null,
                                    user.countryCode
                                ).createPreviewPdf(context) {
                                    diaryPreviewPdfCreatedMutableLiveData.postValue(file)
                                }
                            },
                            { error ->
                                logE(LogCategory.Network, error)
                                diaryTabularShowFailedMutableLiveData.postValue(Unit)
                            }
                        )
                // Ties the fetch to the view model's lifetime so a pending request ends with it.
                disposeOnViewModelDestroy(disposable)
            } else {
                diaryTabularShowFailedMutableLiveData.postValue(Unit)
            }

        }
    }

    /**
     * Reports the export event before fetching anything, so the event is sent even if the fetch
     * later fails.
     */
    fun shareDiary(context: Context) {
        CoroutineScope(Dispatchers.IO).launch {
            AppSyncUserEvent(AppSyncUserEventContent.exportDiary).reportEvent()
            // Both bounds are taken in the device zone and converted to UTC. For example, at 14:00
            // local on 10 June the start is 14:00 local on 10 March, converted to UTC.
            val startDate =
                LocalDateTime.now().minusMonths(3).atZone(ZoneId.systemDefault()).withZoneSameInstant(ZoneId.of("UTC"))
            val endDate =
                LocalDateTime.now().atZone(ZoneId.systemDefault()).withZoneSameInstant(ZoneId.of("UTC"))
                    .plusDays(1)
            val user = userRepository.cachedUser
            val disposable = DiarySessionFetcher(startDate, endDate, countryCode = user.countryCode)
                .fetch()
                .schedulersIoToMain()
                .subscribe(
                    { sessions ->
                        val sessionsSorted = sessions.sortedByDescending { it.data.startTime }
                        // isUserInHardford selects a .jpg name over a .pdf name, and the same flag
                        // is passed to the creator and sets the posted Boolean.
                        val fileName = if (specialCodeRepository.isUserInHardford()) {
                            File(context.cacheDir, "${R.string.diary_summary.getString()}.jpg")
                        } else {
                            File(context.cacheDir, "${R.string.diary_summary.getString()}.pdf")
                        }
                        // Reads the cached user again inside the success callback, after the fetch
                        // has completed.
                        val user2 = userRepository.cachedUser
                        DiarySessionsPDFCreator(startDate, sessionsSorted, user2.isFemaleOrUndefined(),
                                specialCodeRepository.isUserInHardford(),
                                if (specialCodeRepository.isUserInfoInPdfEnabled()) user2.fullName() else null,
                                user2.countryCode)
                            .createPDF(context, languageRepository.getLocale() ?: Locale.getDefault()) {
                                diaryPdfCreatedMutableLiveData.postValue(Pair(fileName, !specialCodeRepository.isUserInHardford()))
                            }
                    },
                    { error ->
                        logE(LogCategory.Network, error)
                        diaryShareFailedMutableLiveData.postValue(Unit)
                    }
                )
            disposeOnViewModelDestroy(disposable)
        }
    }

    /**
     * Disposes any earlier progress subscription first, so only one is active. Each value is
     * rounded: 99.4 gives 99 and updates the bar, while 99.6 gives 100 and, like any negative
     * result, hides the bar and clears isDiaryScreenStartedInProgress.
     */
    private fun subscribeToHorizontalProgressBarUpdates() {
        disposeProgress?.invoke()
        val disposable = myAnalyticsRepository.progressSubject.schedulersIoToMain().subscribe({
            val progressInt = it.roundToInt()
            if(progressInt in 0..99){
                if(progressInt < 100) {
                    progressMutableLiveData.value = ProgressBarInfo.Horizontal(progressInt)
                }
            } else {
                progressMutableLiveData.value = ProgressBarInfo.NoProgressBar
                isDiaryScreenStartedInProgress = false
            }

        }, {
            // Errors are only logged; the progress bar keeps its last state.
            logE(LogCategory.Device, it.localizedMessage)
        })
        disposeOnViewModelDestroy(disposable)
        // Kept so the next call to this method can end this subscription before starting a new
        // one.
        disposeProgress = disposable::dispose
    }
}
