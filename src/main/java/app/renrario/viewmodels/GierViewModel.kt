/*
 * Holds the state behind the relaxation video screens. It loads main, category and video-info
 * content from GierRepository on the IO dispatcher, maps the repository data into list and detail
 * UI models, and publishes results, loading flags and error dialogs through LiveData. Each load
 * calls showLoading first; on success it hides loading and posts its result, and on failure it
 * goes through handleFetchContentByIdError, which hides loading and posts a dialog model paired
 * with the error. Playback state such as full-screen mode, controller connection, pause and button
 * state is pushed in by the screen through the notify methods. A CountDownTimer counts down while
 * the treatment controller is disconnected, and the analytics methods build relaxation events with
 * the playback position in whole seconds.
 */
package app.renrario.viewmodels

import android.os.CountDownTimer
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.renrario.R
import app.renrario.aws.events.AppSyncRelaxationAnalyticsEvent
import app.renrario.aws.events.NonVideoAction
import app.renrario.aws.events.RelaxationActionType
import app.renrario.extensions.getImageUrlForContext
import app.renrario.livedata.SingleLiveEvent
import app.renrario.logs.LogCategory
import app.renrario.logs.logD
import app.renrario.logs.logI
import app.renrario.model.OneButtonDialogModel
import app.renrario.model.ResponseCode
import app.renrario.model.UserLocale
import app.renrario.model.gier.CategoryType
import app.renrario.model.gier.GierCategoryMainContentData
import app.renrario.model.gier.GierNormalCategoryDetailsData
import app.renrario.model.gier.GierVideoInfoExtendedData
import app.renrario.network.requests.gier.GierRatingRequest
import app.renrario.network.responses.gier.GierGuideResponse
import app.renrario.network.responses.gier.GierVideoResponse
import app.renrario.repositories.GierRepository
import app.renrario.repositories.UserFeaturesRepository
import app.renrario.repositories.responses.RepositoryErrorResponse
import app.renrario.repositories.responses.RepositoryResponse
import app.renrario.uimodels.RemainingTime
import app.renrario.uimodels.gier.GierButtonState
import app.renrario.uimodels.gier.GierCategoryDetailsItem
import app.renrario.uimodels.gier.GierCategoryTitleItem
import app.renrario.uimodels.gier.GierMainCategoryItem
import app.renrario.uimodels.gier.GierMainListItem
import app.renrario.uimodels.gier.GierNormalCategoryItem
import app.renrario.uimodels.gier.GierNormalVideoItem
import app.renrario.uimodels.gier.GierShortsCategoryItem
import app.renrario.uimodels.gier.GierShortsVideoItem
import app.renrario.uimodels.gier.GierVideoInfoAbout
import app.renrario.uimodels.gier.GierVideoInfoUI
import app.renrario.uimodels.gier.GierVideoPlayType
import app.renrario.uimodels.gier.GierWelcomeItem
import app.renrario.utils.ImageContext
import app.renrario.utils.language.LanguageRepository
import com.skydoves.balloon.Balloon
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlin.NoWhenBranchMatchedException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneOffset

/**
 * GierRepository supplies all content, counters and tooltip flags. UserFeaturesRepository only
 * receives the updated welcome-popup count, and LanguageRepository only supplies the locale used
 * to pick a language code.
 */
class GierViewModel(
    private val gierRepository: GierRepository,
    private val userFeaturesRepository: UserFeaturesRepository,
    private val languageRepository: LanguageRepository,
) : ViewModel() {
    //region LiveData definition
    private val resumeTreatmentSucceededMutableLiveData = MutableLiveData<Unit>()
    /**
     * Plain MutableLiveData keeps its last value, so an observer that starts observing after a
     * resume success still receives Unit.
     */
    val resumeTreatmentSucceededLiveData: LiveData<Unit> = resumeTreatmentSucceededMutableLiveData

    private val resumeTreatmentFailedMutableLiveData = SingleLiveEvent<ResponseCode>()
    val resumeTreatmentFailedLiveData: LiveData<ResponseCode> = resumeTreatmentFailedMutableLiveData

    private val gierMainListItemsMutableLiveData = SingleLiveEvent<List<GierMainListItem>>()
    val gierMainListItemsLiveData: LiveData<List<GierMainListItem>> =
        gierMainListItemsMutableLiveData

    private val gierCategoryItemsMutableLiveData = SingleLiveEvent<List<GierMainListItem>>()
    val gierCategoryItemsLiveData: LiveData<List<GierMainListItem>> =
        gierCategoryItemsMutableLiveData

    private val gierVideoInfoMutableLiveData = SingleLiveEvent<GierVideoInfoUI>()
    val gierVideoInfoLiveData: LiveData<GierVideoInfoUI> =
        gierVideoInfoMutableLiveData

    private val retryFetchGierContentMutableLiveData = SingleLiveEvent<Unit>()
    val retryFetchGierContentLiveData: LiveData<Unit> = retryFetchGierContentMutableLiveData

    /**
     * Plain MutableLiveData, so the last play URL is delivered again to any observer that starts
     * observing later.
     */
    private val gierVideoPlayUrlMutableLiveData = MutableLiveData<String>()
    val gierVideoPlayUrlLiveData: LiveData<String> = gierVideoPlayUrlMutableLiveData

    /**
     * Pairs the dialog texts with the error they came from, so the observer receives both in one
     * value.
     */
    private val videoFetchErrorMutableLiveData =
        SingleLiveEvent<Pair<OneButtonDialogModel, RepositoryErrorResponse>>()
    val videoFetchErrorLiveData: LiveData<Pair<OneButtonDialogModel, RepositoryErrorResponse>> =
        videoFetchErrorMutableLiveData

    private val isGierPlayerFullScreenMutableLiveData = MutableLiveData<Boolean>()
    val isGierPlayerFullScreenLiveData: LiveData<Boolean> = isGierPlayerFullScreenMutableLiveData

    private val isLoadingMutableLiveData = MutableLiveData<Boolean>()
    val isLoadingLiveData: LiveData<Boolean> = isLoadingMutableLiveData

    /**
     * Starts at true. The connection, exit and pause flags below start at false and the button
     * state at a default GierButtonState, so observers get a value as soon as they attach.
     */
    private val shouldExitFlowIfDisconnectedMutableLiveData = MutableLiveData<Boolean>(true)
    val shouldExitFlowIfDisconnectedLiveData: LiveData<Boolean> =
        shouldExitFlowIfDisconnectedMutableLiveData

    private val isTreatmentControllerConnectedMutableLiveData = MutableLiveData(false)
    val isTreatmentControllerConnectedLiveData: LiveData<Boolean> =
        isTreatmentControllerConnectedMutableLiveData

    private val gierSendRatingSucceededMutableLiveData = SingleLiveEvent<Unit>()
    val gierSendRatingSucceededLiveData: LiveData<Unit> = gierSendRatingSucceededMutableLiveData

    private val exitGierFlowMutableLiveData = MutableLiveData(false)
    val exitGierFlowLiveData: LiveData<Boolean> = exitGierFlowMutableLiveData

    private val isTreatmentPausedMutableLiveData = MutableLiveData(false)
    val isTreatmentPausedLiveData: MutableLiveData<Boolean> = isTreatmentPausedMutableLiveData

    val isMainScreenMutableLiveData = MutableLiveData<Boolean>()

    private val gierButtonStateMutableLiveData = MutableLiveData(GierButtonState())
    val gierButtonStateLiveData: LiveData<GierButtonState> = gierButtonStateMutableLiveData

    private val shouldTooltipAppearMutableLiveData = SingleLiveEvent<Unit>()
    val shouldTooltipAppearLiveData: LiveData<Unit> = shouldTooltipAppearMutableLiveData
    //endregion

    //region Gier logic properties
    var gierPopUpWindow: Balloon? = null

    /**
     * Set outside this class; both resume outcomes reset it to false after posting their event.
     */
    var didPauseFromGier = false

    var playerCurrentPositionState = 0L

    var isFirstTimePlay = false

    /**
     * Read from the repository on every access; nothing is cached here.
     */
    val localGierTooltipImageUrl: String
        get() = gierRepository.getLocalGierTooltipImageUrl()

    /**
     * Uses postValue, so it may be called from a background thread.
     */
    fun onGierResumeSucceeded() {
        resumeTreatmentSucceededMutableLiveData.postValue(Unit)
        didPauseFromGier = false
    }

    fun onGierResumeFailed(responseCode: ResponseCode) {
        resumeTreatmentFailedMutableLiveData.postValue(responseCode)
        didPauseFromGier = false
    }

    /**
     * This and the other notify methods use setValue, so they must be called on the main thread.
     * They only mirror screen state into LiveData.
     */
    fun notifyEnterPlayerFullScreenMode() {
        isGierPlayerFullScreenMutableLiveData.value = true
    }

    fun notifyExitPlayerFullScreenMode() {
        isGierPlayerFullScreenMutableLiveData.value = false
    }

    fun notifyShouldExitFlowIfDisconnected(shouldExitGierFlow: Boolean) {
        shouldExitFlowIfDisconnectedMutableLiveData.value = shouldExitGierFlow
    }

    fun notifyIsTreatmentControllerConnected(isConnected: Boolean) {
        isTreatmentControllerConnectedMutableLiveData.value = isConnected
    }

    fun notifyExitFlow(exit: Boolean) {
        exitGierFlowMutableLiveData.value = exit
    }

    /**
     * Has no backing field: both get and set go straight to GierRepository.
     */
    var didTooltipAppearInCurrentSession: Boolean
        get() = gierRepository.getDidTooltipAppearInCurrentSession()
        set(value) {
            gierRepository.setDidTooltipAppearInCurrentSession(value)
        }

    fun notifyIsTreatmentPaused(isPaused: Boolean) {
        isTreatmentPausedMutableLiveData.value = isPaused
    }

    fun notifyGierButtonStateChange(state: GierButtonState) {
        gierButtonStateMutableLiveData.value = state
    }

    fun notifyShouldTooltipAppear() {
        shouldTooltipAppearMutableLiveData.value = Unit
    }

    /**
     * postValue lets the IO coroutines below toggle loading without switching threads. postValue
     * keeps only the latest pending value, so a show followed quickly by a hide may reach
     * observers only as the hide.
     */
    fun showLoading() {
        isLoadingMutableLiveData.postValue(true)
    }

    fun hideLoading() {
        isLoadingMutableLiveData.postValue(false)
    }
    //endregion

    //region Gier Screens logic
    fun checkAndUpdateGIERDataIfNeeded() {
        // On success this emits only a retry signal, not data. On any error it shows the generic
        // timeout dialog paired with Unknown, whatever error the repository actually returned.
        viewModelScope.launch(Dispatchers.IO) {
            showLoading()
            val updatedRes = gierRepository.checkAndUpdateGIERDataIfNeeded()
            if (updatedRes is RepositoryResponse.Success) {
                hideLoading()
                retryFetchGierContentMutableLiveData.postValue(Unit)
            } else if (updatedRes is RepositoryResponse.Error) {
                hideLoading()
                videoFetchErrorMutableLiveData.postValue(
                    OneButtonDialogModel(
                        R.string.dialog_title_error,
                        R.string.dialog_error_body_timeout,
                    ) to RepositoryErrorResponse.Unknown
                )
            }
        }
    }

    /**
     * Builds the main list: the welcome item comes first if it is due, then one item per category
     * in the order the repository returns them.
     */
    fun getMainGierContent() {
        viewModelScope.launch(Dispatchers.IO) {
            showLoading()
            val items = mutableListOf<GierMainListItem>()
            // Runs on every main-content load, so each load below the threshold also advances the
            // stored welcome counter.
            items.addAll(getGierWelcomePopupIfNeeded())
            val languageCode = getCurrentLanguageCode()
            logD(LogCategory.UI, "getMainGierContent languageCode: $languageCode")
            val mainContentRes = gierRepository.getLocalGierMainContentData(languageCode)
            if (mainContentRes is RepositoryResponse.Success) {
                hideLoading()
                val mainContentData = mainContentRes.data
                // Each category type maps to exactly one list item. The when has no else branch,
                // so adding a CategoryType value stops this from compiling until the new value is
                // mapped.
                val mappedItems = mainContentData.flatMap { data ->
                    when (data.categoryType) {
                        CategoryType.MAIN -> listOf(mapToMainCategoryItem(data))
                        CategoryType.SHORTS -> listOf(mapToShortsCategoryItem(data))
                        CategoryType.NORMAL -> listOf(mapToNormalCategoryItem(data))
                    }
                }
                items.addAll(mappedItems)
                gierMainListItemsMutableLiveData.postValue(items)
            } else if (mainContentRes is RepositoryResponse.Error) {
                logD(LogCategory.UI, "failed get main content data: " + mainContentRes.error)
                // This error branch has no hideLoading because handleFetchContentByIdError hides
                // loading itself.
                handleFetchContentByIdError(mainContentRes.error)
            }
        }
    }

    /**
     * Loads one category's detail list for the current language and posts it as a title item
     * followed by one item per video.
     */
    fun getCategoryDetails(categoryId: String) {
        viewModelScope.launch(Dispatchers.IO) {
            showLoading()
            val languageCode = getCurrentLanguageCode()
            val categoryDetailsRes =
                gierRepository.getLocalGierNormalCategoryDetails(categoryId, languageCode)
            if (categoryDetailsRes is RepositoryResponse.Success) {
                hideLoading()
                logD(
                    LogCategory.UI,
                    "successfully get category details data: " + categoryDetailsRes.data
                )
                gierCategoryItemsMutableLiveData.postValue(
                    mapToCategoryDetailsItem(
                        categoryDetailsRes.data
                    )
                )
            } else if (categoryDetailsRes is RepositoryResponse.Error) {
                logD(
                    LogCategory.UI,
                    "failed get category details data: " + categoryDetailsRes.error
                )
                handleFetchContentByIdError(categoryDetailsRes.error)
            }
        }
    }

    /**
     * Loads one video's info page for the current language and posts it mapped through
     * mapToVideoInfoUI.
     */
    fun getVideoInfoDetails(videoId: String) {
        viewModelScope.launch(Dispatchers.IO) {
            showLoading()
            val languageCode = getCurrentLanguageCode()
            val videoInfoDetailsRes = gierRepository.getVideoInfoDetails(videoId, languageCode)
            if (videoInfoDetailsRes is RepositoryResponse.Success) {
                hideLoading()
                logD(
                    LogCategory.UI,
                    "successfully get category details data: " + videoInfoDetailsRes.data
                )
                gierVideoInfoMutableLiveData.postValue(mapToVideoInfoUI(videoInfoDetailsRes.data))
            } else if (videoInfoDetailsRes is RepositoryResponse.Error) {
                logD(
                    LogCategory.UI,
                    "failed get video info details: " + videoInfoDetailsRes.error
                )
                handleFetchContentByIdError(videoInfoDetailsRes.error)
            }
        }
    }

    /**
     * Fetches what a player needs for one id and publishes only the file URL. The logD call runs
     * on the caller's thread, before the coroutine starts.
     */
    fun fetchContentById(id: String, videoType: GierVideoPlayType) {
        logD(LogCategory.UI, "fetchContentById id:$id videoPlayerType: $videoType")
        viewModelScope.launch(Dispatchers.IO) {
            showLoading()
            // GUIDE_INTRO reads a guide, while SHORT and NORMAL both read a video. The when is
            // exhaustive over GierVideoPlayType, so it needs no else branch.
            val fetchContentByIdRes = when (videoType) {
                GierVideoPlayType.GUIDE_INTRO -> gierRepository.getGIERGuideById(id)
                GierVideoPlayType.SHORT, GierVideoPlayType.NORMAL -> gierRepository.getGIERVideoById(
                    id
                )
            }
            if (fetchContentByIdRes is RepositoryResponse.Success) {
                hideLoading()
                handleFetchContentByIdSuccess(fetchContentByIdRes, videoType)
            } else if (fetchContentByIdRes is RepositoryResponse.Error) {
                handleFetchContentByIdError(fetchContentByIdRes.error)
            }
        }
    }

    /**
     * Cancelling and dropping the previous timer first keeps at most one countdown running. For
     * example, 2 minutes and 30 seconds gives 120000 + 30000 = 150000 ms, with a tick about every
     * 1000 ms.
     */
    fun setUpDisconnectedTimer(minutes: Int, seconds: Int, onFinish: () -> Unit) {
        timer?.cancel()
        timer = null
        // CountDownTimer delivers its callbacks through a Handler on the calling thread's Looper,
        // and onFinish uses setValue, so this method must be called from the main thread.
        timer = object : CountDownTimer(
            TimeUnit.MINUTES.toMillis(minutes.toLong()) + TimeUnit.SECONDS.toMillis(seconds.toLong()),
            TimeUnit.SECONDS.toMillis(1)
        ) {
            override fun onTick(millisUntilFinished: Long) {
                // Whole seconds: for example, 149500 ms left gives 149, stored as "2" and "29" with
                // no zero padding.
                val secondsLeft = millisUntilFinished / 1000
                val minutes = (secondsLeft / 60).toInt()
                val seconds = (secondsLeft % 60).toInt()
                // The safe call skips copy while remainingTime is null, so the countdown values
                // update only if a caller set remainingTime before the ticks began.
                remainingTime = remainingTime?.copy(minutes.toString(), seconds.toString())
            }

            // Marks the controller disconnected before invoking the callback. remainingTime is
            // cleared only after the callback, so the callback can still read the last value.
            override fun onFinish() {
                notifyIsTreatmentControllerConnected(false)
                onFinish.invoke()
                remainingTime = null
            }
        }
        timer?.start()
    }

    /**
     * Becomes null when a countdown finishes; onTick only rewrites it while it is non-null.
     */
    var remainingTime: RemainingTime? = null
    var timer: CountDownTimer? = null

    /**
     * Cancels any running countdown so its callbacks do not fire after the ViewModel is cleared.
     */
    override fun onCleared() {
        timer?.cancel()
        timer = null
        super.onCleared()
    }

    /**
     * A rating failure goes through the same error dialog path as content loads.
     */
    fun sendGIERUserRating(gierRatingRequest: GierRatingRequest) {
        viewModelScope.launch(Dispatchers.IO) {
            showLoading()
            val gierRatingRes = gierRepository.sendGIERUserRating(gierRatingRequest)
            when (gierRatingRes) {
                is RepositoryResponse.Success -> {
                    hideLoading()
                    logD(LogCategory.UI, "Success")
                    gierSendRatingSucceededMutableLiveData.postValue(Unit)
                }
                is RepositoryResponse.Error -> {
                    logD(LogCategory.UI, "Failed to send user's rating")
                    handleFetchContentByIdError(gierRatingRes.error)
                }
            }
        }
    }

    /**
     * Extracts the play URL from either response shape. Any other payload type yields an empty
     * string, and that value is still posted.
     */
    private fun handleFetchContentByIdSuccess(
        fetchContentByIdRes: RepositoryResponse.Success<*>,
        videoPlayerType: GierVideoPlayType,
    ) {
        val fileUrl = when (val data = fetchContentByIdRes.data) {
            is GierVideoResponse -> data.video.fileUrl
            is GierGuideResponse -> data.fileUrl
            else -> ""
        }
        gierVideoPlayUrlMutableLiveData.postValue(fileUrl)
    }

    /**
     * The failure path for every load and for the rating send. It hides loading itself, which is
     * why the callers' error branches skip hideLoading.
     */
    private fun handleFetchContentByIdError(error: RepositoryErrorResponse) {
        logD(LogCategory.UI, "Failed to fetch content")
        hideLoading()
        videoFetchErrorMutableLiveData.postValue(mapErrorToDialogModel(error) to error)
    }

    /**
     * Prefers the app's chosen locale over the device default and keeps only the part before the
     * first underscore. For example, a code of "pt_BR" gives "pt", and a code with no underscore
     * is returned whole.
     */
    private fun getCurrentLanguageCode() =
        UserLocale.fromLanguage(
            languageRepository.getLocale()?.language ?: Locale.getDefault().language
        ).code.split("_").first()

    /**
     * Adds the welcome item only while the stored count is below the threshold. For example, with
     * a threshold of 3 and a stored count of 1, the item is added and "2 <epochSecs>" is saved.
     * When the count reaches 3 nothing is added, and a null count never shows the item.
     */
    private fun getGierWelcomePopupIfNeeded(): List<GierMainListItem> {
        val numOfGierToPresentPopUp = gierRepository.getLocalNumOfGIERToPresentPopUp()
        val localNumOfGier = gierRepository.getLocalNumOfGIER()
        val items = mutableListOf<GierMainListItem>()

        localNumOfGier.numOfGIER?.let { numOfGier ->
            if (numOfGier.toInt() < numOfGierToPresentPopUp.toInt()) {
                items.add(GierWelcomeItem(R.layout.view_gier_welcome))
                val newNumOfGier = numOfGier.toInt() + 1
                // Epoch seconds are computed from the current local date-time read with
                // ZoneOffset.UTC, and are stored after the count separated by a space.
                val epochSecs = LocalDateTime.now().toEpochSecond(ZoneOffset.UTC)
                val updatedNumOfGier = "$newNumOfGier $epochSecs"
                // The same string is written to both repositories so they hold the same count.
                userFeaturesRepository.saveNumOfUserGIERNotSuspend(updatedNumOfGier)
                gierRepository.setLocalNumOfGIER(updatedNumOfGier)
            }
        }
        return items
    }

    /**
     * Shows only the first video of the category. With an empty list every video field falls back
     * to an empty string, and the thumbnail is resized for the main screen.
     */
    private fun mapToMainCategoryItem(mainContentData: GierCategoryMainContentData): GierMainCategoryItem {
        val videoData = mainContentData.videos.firstOrNull()
        return GierMainCategoryItem(
            viewType = R.layout.view_gier_main_category,
            categoryName = mainContentData.categoryNameLocalize,
            videoId = videoData?.videoId ?: "",
            videoName = videoData?.videoName ?: "",
            videoNameLocalize = videoData?.videoNameLocalize ?: "",
            videoDuration = videoData?.duration ?: "",
            videoThumbnailUrl = videoData?.imgUrl?.getImageUrlForContext(ImageContext.MainScreen) ?: "",
            videoPlayUrl = videoData?.fileUrl ?: "",
        )
    }

    /**
     * Unlike the main item, shorts keep the raw image URL and add each video's next-video id.
     */
    private fun mapToShortsCategoryItem(mainContentData: GierCategoryMainContentData): GierShortsCategoryItem {
        return GierShortsCategoryItem(
            viewType = R.layout.view_gier_shorts_category,
            categoryName = mainContentData.categoryNameLocalize,
            videos = mainContentData.videos.map { item ->
                GierShortsVideoItem(
                    videoId = item.videoId,
                    videoName = item.videoName,
                    videoNameLocalize = item.videoNameLocalize,
                    videoThumbnailUrl = item.imgUrl,
                    videoPlayUrl = item.fileUrl,
                    videoNextVideoId = item.nextVideoId,
                )
            }
        )
    }

    /**
     * Copies the localized category name into each video item alongside the category id.
     */
    private fun mapToNormalCategoryItem(mainContentData: GierCategoryMainContentData): GierNormalCategoryItem {
        return GierNormalCategoryItem(
            viewType = R.layout.view_gier_normal_category,
            categoryId = mainContentData.categoryId,
            categoryName = mainContentData.categoryNameLocalize,
            videos = mainContentData.videos.map { item ->
                GierNormalVideoItem(
                    videoId = item.videoId,
                    videoName = item.videoName,
                    videoNameLocalize = item.videoNameLocalize,
                    videoThumbnailUrl = item.imgUrl,
                    videoPlayUrl = item.fileUrl,
                    videoDuration = item.duration,
                    categoryName = mainContentData.categoryNameLocalize,
                )
            }
        )
    }

    /**
     * The title item always comes first, so a category with no videos still yields a one-item
     * list.
     */
    private fun mapToCategoryDetailsItem(categoryData: GierNormalCategoryDetailsData): List<GierMainListItem> {
        val items = mutableListOf<GierMainListItem>()
        val mappedCategoryDetails = categoryData.videos.map { item ->
            GierCategoryDetailsItem(
                videoId = item.videoId,
                videoName = item.videoName,
                imageUrl = item.imgUrl.getImageUrlForContext(ImageContext.ListScreen),
                fileUrl = item.fileUrl,
                videoLength = item.duration,
                title = item.videoNameLocalize,
                description = item.shortInfo,
            )
        }
        items.add(
            element = GierCategoryTitleItem(
                title = categoryData.categoryNameLocalize,
                description = categoryData.categoryDescriptionLocalize
            )
        )
        items.addAll(mappedCategoryDetails)
        return items
    }

    /**
     * A null guide leaves every about field as an empty string instead of failing. Only the video
     * image is adapted for the info screen.
     */
    private fun mapToVideoInfoUI(videoInfoData: GierVideoInfoExtendedData): GierVideoInfoUI {
        val about = GierVideoInfoAbout(
            id = videoInfoData.guide?.guideId ?: "",
            name = videoInfoData.guide?.guideName ?: "",
            profession = videoInfoData.guide?.guideOccupation ?: "",
            fullDescription = videoInfoData.guide?.guideFullInformation ?: "",
            shortDescription = videoInfoData.guide?.guideShortInformation ?: "",
            imageSrc = videoInfoData.guide?.guideImgUrl ?: "",
            videoSrc = videoInfoData.guide?.guideFileUrl ?: ""
        )
        return GierVideoInfoUI(
            videoId = videoInfoData.videoId,
            videoName = videoInfoData.videoName,
            videoSrc = videoInfoData.videoFileUrl,
            imageSrc = videoInfoData.videoImgUrl.getImageUrlForContext(ImageContext.InfoScreen),
            videoLength = videoInfoData.duration,
            videoNameLocalize = videoInfoData.videoNameLocalize,
            videoDescription = videoInfoData.videoFullInformation,
            aboutGuide = about,
            learn = videoInfoData.videoLearning,
        )
    }

    /**
     * ServerError is matched by type and the other cases by equality. EmptyContent, TimeOut and
     * Unknown share the timeout dialog, and any other error throws NoWhenBranchMatchedException on
     * the IO coroutine.
     */
    private fun mapErrorToDialogModel(error: RepositoryErrorResponse): OneButtonDialogModel {
        return when {
            error == RepositoryErrorResponse.NoInternetConnection -> OneButtonDialogModel(
                R.string.dialog_error_title_no_internet,
                R.string.dialog_error_body_no_internet
            )
            error is RepositoryErrorResponse.ServerError -> OneButtonDialogModel(
                R.string.dialog_title_server_error,
                R.string.dialog_error_body_internal_server_error
            )
            error == RepositoryErrorResponse.EmptyContent ||
                error == RepositoryErrorResponse.TimeOut ||
                error == RepositoryErrorResponse.Unknown -> OneButtonDialogModel(
                R.string.dialog_title_error,
                R.string.dialog_error_body_timeout
            )
            else -> throw NoWhenBranchMatchedException()
        }
    }
    //endregion

    //region Gier Analytics
    fun sendGIERVideoStartedEvent(
        videoName: String,
        videoUDI: String,
    ) {
        // A start event always reports an elapsed time of 0.
        logI(LogCategory.AppSync, "sendGIERVideoStartedEvent: $videoName, $videoUDI")
        AppSyncRelaxationAnalyticsEvent(
            videoElapsedTime = 0,
            action = RelaxationActionType.Start,
            nonVideoAction = NonVideoAction.NO_NONE_VIDEO_ACTION,
            videoName = videoName,
            videoUDI = videoUDI,
        ).reportEvent()
    }

    fun sendGIERVideoPauseEvent(
        currentVideoDuration: Long,
        videoName: String,
        videoUDI: String,
    ) {
        logI(
            LogCategory.AppSync,
            "sendGIERVideoPauseEvent: $currentVideoDuration, $videoName, $videoUDI"
        )
        // Converts milliseconds to whole seconds by truncation, so 65999 ms is reported as 65.
        AppSyncRelaxationAnalyticsEvent(
            videoElapsedTime = TimeUnit.MILLISECONDS.toSeconds(currentVideoDuration).toInt(),
            action = RelaxationActionType.Pause,
            nonVideoAction = NonVideoAction.NO_NONE_VIDEO_ACTION,
            videoName = videoName,
            videoUDI = videoUDI,
        ).reportEvent()
    }

    fun sendGIERVideoResumeEvent(
        currentVideoDuration: Long,
        videoName: String,
        videoUDI: String,
    ) {
        logI(
            LogCategory.AppSync,
            "sendGIERVideoResumeEvent: $currentVideoDuration, $videoName, $videoUDI"
        )
        // Uses the same millisecond-to-second truncation as the pause event, with the resume
        // action.
        AppSyncRelaxationAnalyticsEvent(
            videoElapsedTime = TimeUnit.MILLISECONDS.toSeconds(currentVideoDuration).toInt(),
            action = RelaxationActionType.ResumeFromPause,
            nonVideoAction = NonVideoAction.NO_NONE_VIDEO_ACTION,
            videoName = videoName,
            videoUDI = videoUDI,
        ).reportEvent()
    }

    fun sendNonVideoActionEvent(
        nonVideoAction: NonVideoAction,
        videoName: String,
        videoUDI: String,
    ) {
        logI(
            LogCategory.AppSync,
            "sendNonVideoActionEvent: ${nonVideoAction.name}, $videoName,$videoUDI"
        )
        // A non-video action carries no playback position.
        AppSyncRelaxationAnalyticsEvent(
            videoElapsedTime = null,
            action = RelaxationActionType.NoVideoAction,
            nonVideoAction = nonVideoAction,
            videoName = videoName,
            videoUDI = videoUDI,
        ).reportEvent()
    }
    //endregion
}
