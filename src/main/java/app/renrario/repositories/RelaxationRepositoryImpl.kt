/*
 * Keeps two relaxation videos, a default one and a preventive one, downloaded, and stores their
 * paths, source URLs and versions in shared preferences together with playback state.
 * checkForVideos fetches both URL responses on an IO coroutine and asks the mobile-data checker
 * whether to warn the user. It then either posts to downloadOnNotWifi or downloads each video
 * whose version differs from the stored one. downloadLatestVideoFromUserAction downloads the
 * responses cached by the last check, so it does nothing until checkForVideos has added them.
 * Every successful download goes through updateSuccessfullyDownload, and the getters, reset and
 * analytics methods read and write the same preferences.
 */
package app.renrario.repositories

import android.net.Uri
import app.renrario.aws.events.AppSyncRelaxationAnalyticsEvent
import app.renrario.aws.events.RelaxationActionType
import app.renrario.livedata.SingleLiveEvent
import app.renrario.logs.LogCategory
import app.renrario.logs.logD
import app.renrario.logs.logE
import app.renrario.logs.logV
import app.renrario.network.api.UnauthenticatedService
import app.renrario.network.responses.RelaxationUrlResponse
import app.renrario.network.responses.RelaxationVideoType
import app.renrario.persistence.RelaxationSharedPreferences
import app.renrario.uimodels.RelaxationModel
import app.renrario.utils.AdditionalDownloadMobileFileChecker
import app.renrario.utils.DownloadMobileFileChecker
import app.renrario.utils.DownloadMobileStatus
import app.renrario.utils.DownloadedFileDeleter
import app.renrario.utils.FileDownloadStatus
import app.renrario.utils.FileDownloader
import app.renrario.utils.FileUtils
import app.renrario.utils.ShouldDeleteFileFilter
import com.tonyodev.fetch2.Download
import com.tonyodev.fetch2.Status
import com.tonyodev.fetch2core.MutableExtras
import java.util.ArrayList
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

/**
 * fileDeleter is a plain constructor parameter rather than a property, so it is used only by the
 * init block during construction.
 */
class RelaxationRepositoryImpl(
    private val unauthenticatedService: UnauthenticatedService,
    internal val relaxationSharedPreferences: RelaxationSharedPreferences,
    private val fileDownloader: FileDownloader,
    private val downloadMobileFileChecker: DownloadMobileFileChecker,
    fileDeleter: DownloadedFileDeleter
) : RelaxationRepository {

    /**
     * Posted from a background coroutine with postValue when a download would need mobile data and
     * the user has to be told first.
     */
    private val downloadOnNotWifi = SingleLiveEvent<Unit>()

    /**
     * Responses from the latest checkForVideos, default first and preventive second; cleared at
     * the start of each check and on failure, and read later by downloadLatestVideoFromUserAction.
     */
    private var relaxationUrlResponses: MutableList<RelaxationUrlResponse>? = ArrayList()
    init {
        // At construction, asks the deleter to remove stored downloads that are not one of the
        // three videos the preferences currently point to.
        fileDeleter.deleteFiles(object : ShouldDeleteFileFilter {
            override fun shouldDeleteFile(download: Download): Boolean {
                logD(
                    LogCategory.System,
                    "shouldDeleteFile download: $download"
                )
                // Typed to allow null results from getNameFromUrl; as a set, identical names from
                // the three paths collapse into one entry.
                val urls = setOf<String?>(
                    FileUtils.getNameFromUrl(
                        relaxationSharedPreferences.currentPlayableVideoPath
                    ),
                    FileUtils.getNameFromUrl(
                        relaxationSharedPreferences.currentVideoPath
                    ),
                    FileUtils.getNameFromUrl(
                        relaxationSharedPreferences.preventiveVideoPath
                    )
                )
                logD(
                    LogCategory.System,
                    "shouldDeleteFile urls $urls"
                )
                // Nothing is deleted until a current video path has been recorded, and only
                // completed downloads are candidates, so downloads still in progress survive. A
                // completed download whose name matches any kept name is kept and every other
                // completed one is deleted.
                if (relaxationSharedPreferences.currentVideoPath.isNotEmpty() && download.status == Status.COMPLETED) {
                    for (urlToCheck in urls) {
                        // Compares the value getNameFromUrl gives for the download's URL against
                        // the kept names, not the full URLs.
                        if (urlToCheck == FileUtils.getNameFromUrl(download.url)) {
                            return false
                        }
                    }
                    return true
                }
                return false
            }
        })
    }

    override fun checkForVideos() {
        // Cleared synchronously before the coroutine starts, so a user-triggered download right
        // after this call finds an empty or partly filled list until both requests return.
        relaxationUrlResponses?.clear()
        CoroutineScope(Dispatchers.IO).launch {
            try {
                // The two requests run one after the other, so if the first throws, the second is
                // never made. responseType is set here so updateSuccessfullyDownload knows which
                // set of preferences to write.
                val relaxationUrlRequest =
                    unauthenticatedService.relaxationUrl().apply { responseType = RelaxationVideoType.Default }
                relaxationUrlResponses?.add(relaxationUrlRequest)
                val preventiveUrlRequest =
                    unauthenticatedService.relaxationPreventiveUrl().apply { responseType = RelaxationVideoType.Preventive }
                relaxationUrlResponses?.add(preventiveUrlRequest)
                logV(
                    LogCategory.Network,
                    "Got relaxation data = ${relaxationUrlResponses}"
                )
                relaxationUrlResponses?.let {
                    val downloadMobileStatus =
                        downloadMobileFileChecker.checkIfShouldAlertUserForMobileDataFromURLS(
                            it.map { it.downloadUrl },
                            object : AdditionalDownloadMobileFileChecker {
                                // Downloads started by the user carry shownToUser=true in their
                                // extras, so the checker does not prompt again for them.
                                override fun shouldNotifyUser(download: Download): Boolean {
                                    return !download.extras.getBoolean("shownToUser", false)
                                }
                            }
                        )
                    when (downloadMobileStatus) {
                        DownloadMobileStatus.NO_NETWORK -> {
                            logD(LogCategory.Network, "No network while requesting download")
                        }
                        DownloadMobileStatus.NEED_INFORM_USER -> {
                            logD(
                                LogCategory.Network,
                                "Relaxation video with urls ${relaxationUrlResponses}, requested on mobile network"
                            )
                            // No download starts on this branch; observers are only told that the
                            // download would use mobile data.
                            downloadOnNotWifi.postValue(Unit)
                        }
                        DownloadMobileStatus.NO_NEED_INFORM_USER -> {
                            // Both downloads run concurrently, and each is compared with its own
                            // stored version, so only a video whose version changed is fetched.
                            val deferredDownloadCurrent = async {
                                checkForDownloadVideo(
                                    relaxationUrlRequest,
                                    relaxationSharedPreferences.currentVideoSourceVersion
                                )
                            }
                            val deferredDownloadPreventive =
                                async {
                                    checkForDownloadVideo(
                                        preventiveUrlRequest,
                                        relaxationSharedPreferences.preventiveVideoSourceVersion
                                    )
                                }

                            deferredDownloadCurrent.await()
                            deferredDownloadPreventive.await()
                        }
                    }
                }
            } catch (e: Exception) {
                // Partial responses are dropped, so the list is empty until the next check
                // succeeds.
                relaxationUrlResponses?.clear()
                logE(LogCategory.Network, e)
            }
        }
    }

    /**
     * Downloads the response's file unless its version equals the stored one, then records it on
     * success. For example, stored "3" with response "3" returns at once, while response "4"
     * downloads and then stores "4".
     */
    internal suspend fun checkForDownloadVideo(
        relaxationResponseUrl: RelaxationUrlResponse,
        fileVersion: String?
    ) {
        if (relaxationResponseUrl.version == fileVersion) {
            return
        }
        val fileDownloadStatus = fileDownloader.downloadFile(
            relaxationResponseUrl.downloadUrl,
            generateTargetFileUrl(relaxationResponseUrl.downloadUrl)
        )
        // Any other status leaves the preferences untouched, so the stored version stays old and
        // the next check tries the download again.
        if (fileDownloadStatus is FileDownloadStatus.FileDownloadSuccess) {
            updateSuccessfullyDownload(relaxationResponseUrl, fileDownloadStatus.targetFilePath)
        }
    }

    /**
     * Unlike checkForVideos, this skips both the version comparison and the mobile-data check, and
     * downloads every cached response with forceMobileDownload passed through.
     */
    override fun downloadLatestVideoFromUserAction(forceMobileDownload: Boolean) {
        logD(
            LogCategory.System,
            "Avery downloadLatestVideoFromUserAction relaxationUrlResponses: ${relaxationUrlResponses}"
        )
        // Uses the list from the last checkForVideos; if that check failed, the list is empty and
        // nothing is downloaded.
        relaxationUrlResponses?.forEach { relaxationUrlResponse ->

            logD(
                LogCategory.Network,
                "Download video with url ${relaxationUrlResponse.downloadUrl}, on mobile network with forceMobileDownload = $forceMobileDownload"
            )
            // Marks the download so that the filter in checkForVideos treats it as already shown
            // to the user.
            val extras = MutableExtras().apply {
                putBoolean("shownToUser", true)
            }
            // Each response gets its own coroutine, so the downloads run in parallel and each is
            // recorded independently when it finishes.
            CoroutineScope(Dispatchers.IO).launch {
                val fileDownloadStatus = fileDownloader.downloadFile(
                    relaxationUrlResponse.downloadUrl,
                    generateTargetFileUrl(relaxationUrlResponse.downloadUrl),
                    forceMobileDownload,
                    extras
                )
                if (fileDownloadStatus is FileDownloadStatus.FileDownloadSuccess) {
                    updateSuccessfullyDownload(
                        relaxationUrlResponse,
                        fileDownloadStatus.targetFilePath
                    )
                }
            }
        }
    }

    /**
     * The target is the relaxMovies folder under the internal save directory, with the file named
     * by getNameFromUrl; two URLs with the same name map to the same path.
     */
    private fun generateTargetFileUrl(downloadUrl: String) =
        "${FileUtils.getSaveDirInternal()}/relaxMovies/${FileUtils.getNameFromUrl(
            downloadUrl
        )}"

    /**
     * Any responseType other than Default is stored as preventive. currentPlayableVideoPath is not
     * changed here, so a new default video becomes playable only after resetRelaxationData.
     */
    private fun updateSuccessfullyDownload(
        sourceUrl: RelaxationUrlResponse,
        targetPath: String
    ) {
        logD(LogCategory.Network, "Finished downloading file with target path = $targetPath")
        logD(
            LogCategory.Network,
            "updateSuccessfullyDownload sourceUrl: $sourceUrl targetPath: $targetPath"
        )
        when (sourceUrl.responseType) {
            RelaxationVideoType.Default -> {
                relaxationSharedPreferences.currentVideoPath = targetPath
                relaxationSharedPreferences.currentVideoSourceUrl = sourceUrl.downloadUrl
                relaxationSharedPreferences.currentVideoSourceVersion = sourceUrl.version
            }
            else -> {
                relaxationSharedPreferences.preventiveVideoPath = targetPath
                relaxationSharedPreferences.preventiveVideoSourceUrl = sourceUrl.downloadUrl
                relaxationSharedPreferences.preventiveVideoSourceVersion = sourceUrl.version
            }
        }
    }

    /**
     * Returns null until both a playable path and a preventive path are stored. The model carries
     * only the playable path; the preventive path serves as a readiness check.
     */
    override fun getRelaxationData(): RelaxationModel? = if (relaxationSharedPreferences.currentPlayableVideoPath.isNotEmpty() && relaxationSharedPreferences.preventiveVideoPath.isNotEmpty()) {
        RelaxationModel(
            Uri.parse(relaxationSharedPreferences.currentPlayableVideoPath),
            relaxationSharedPreferences.currentVideoPosition,
            relaxationSharedPreferences.currentVideoState,
            relaxationSharedPreferences.shouldShowTooltip
        )
    } else {
        null
    }

    override fun resetRelaxationData() {
        // Rewinds to the start, clears the state and shows the tooltip again. It then makes the
        // latest downloaded default video the playable one.
        storeVideoPosition(0)
        storeVideoState(RelaxationVideoState.None)
        storeTooltipState(true)
        relaxationSharedPreferences.currentPlayableVideoPath =
            relaxationSharedPreferences.currentVideoPath
    }

    override fun storeVideoPosition(videoPosition: Long) {
        relaxationSharedPreferences.currentVideoPosition = videoPosition
    }

    override fun storeVideoState(stateState: RelaxationVideoState) {
        relaxationSharedPreferences.currentVideoState = stateState
    }

    override fun storeTooltipState(shouldShowTooltip: Boolean) {
        relaxationSharedPreferences.shouldShowTooltip = shouldShowTooltip
    }

    override fun sendRelaxationStartedEvent() {
        // A stored position of exactly 0 reports Start with 0 seconds. Any other position reports
        // whole seconds, truncated, so 90500 ms gives 90.
        if (relaxationSharedPreferences.currentVideoPosition == 0L) {
            AppSyncRelaxationAnalyticsEvent(0, RelaxationActionType.Start).reportEvent()
        } else {
            AppSyncRelaxationAnalyticsEvent(
                TimeUnit.MILLISECONDS.toSeconds(relaxationSharedPreferences.currentVideoPosition)
                    .toInt(), RelaxationActionType.ResumeNotFromStart
            ).reportEvent()
        }
    }

    override fun sendRelaxationPauseEvent(currentTime: Long) {
        // Milliseconds become whole seconds before reporting, then the paused flag that isPaused
        // reads is persisted.
        AppSyncRelaxationAnalyticsEvent(
            TimeUnit.MILLISECONDS.toSeconds(currentTime)
                .toInt(), RelaxationActionType.Pause
        ).reportEvent()
        relaxationSharedPreferences.isPaused = true
    }

    override fun sendRelaxationResumeEvent(currentTime: Long) {
        AppSyncRelaxationAnalyticsEvent(
            TimeUnit.MILLISECONDS.toSeconds(currentTime)
                .toInt(), RelaxationActionType.ResumeFromPause
        ).reportEvent()
        // Clears the flag set by sendRelaxationPauseEvent, so isPaused returns false afterwards.
        relaxationSharedPreferences.isPaused = false
    }

    override fun sendRelaxationSoundOnlyEvent(currentTime: Long) {
        // Unlike pause and resume, this leaves the paused flag unchanged.
        AppSyncRelaxationAnalyticsEvent(
            TimeUnit.MILLISECONDS.toSeconds(currentTime)
                .toInt(), RelaxationActionType.SoundOnly
        ).reportEvent()
    }

    override fun isPaused(): Boolean = relaxationSharedPreferences.isPaused

    override fun updateToPreventiveVideo() {
        logD(
            LogCategory.System,
            "RelaxationRepository updateToPreventiveVideo no pain called"
        )
        // Switches playback to the preventive video only when getRelaxationData is non-null, that
        // is when both paths are stored; position and state stay as they were.
        getRelaxationData()?.let {
            relaxationSharedPreferences.currentPlayableVideoPath =
                relaxationSharedPreferences.preventiveVideoPath
        }
    }

    /**
     * Returns the same instance on every call, so all observers share one event.
     */
    override fun getDownloadOnNotWifi(): SingleLiveEvent<Unit> = downloadOnNotWifi
}
