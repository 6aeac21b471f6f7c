/*
 * Keeps one downloaded firmware file for each of two BLE app slots (App1 and App2) and records
 * that file's path, source URL and version in FwOtaUpgradeSharedPreference. On construction it
 * asks the file deleter to remove completed downloads that match neither recorded file.
 * checkForFirmwareUpdate fetches both slots' OTA URLs in parallel, tags each response with its
 * slot, then starts one download per slot. A slot's download is skipped when the server version
 * equals the stored version. Only a successful download writes that slot's three preference
 * values, which the two getters later read back by app id.
 */
package app.renrario.repositories

import app.renrario.ble.enums.BleActiveAppType
import app.renrario.logs.LogCategory
import app.renrario.logs.logD
import app.renrario.model.FirmwareVersionData
import app.renrario.network.api.UnauthenticatedService
import app.renrario.network.responses.FwOtaUrlResponse
import app.renrario.network.responses.OtaUrlResponseAppType
import app.renrario.persistence.FwOtaUpgradeSharedPreference
import app.renrario.utils.DownloadedFileDeleter
import app.renrario.utils.FileDownloadStatus
import app.renrario.utils.FileDownloader
import app.renrario.utils.FileUtils
import app.renrario.utils.ShouldDeleteFileFilter

import com.tonyodev.fetch2.Download
import com.tonyodev.fetch2.Status

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class DeviceFotaRepositoryImp(
    private val fileDownloader: FileDownloader,
    private val unauthenticatedService: UnauthenticatedService,
    private val fwOtaUpgradeSharedPreference: FwOtaUpgradeSharedPreference,
    fileDeleter: DownloadedFileDeleter
) : DeviceFotaRepository {

    /**
     * Attached only to the outer launch in checkForFirmwareUpdate, so a failing URL request is
     * printed rather than propagated.
     */
    private val coroutineExceptionHandler = CoroutineExceptionHandler { _, exception ->
        exception.printStackTrace()
    }

    init {
        logD(
            LogCategory.System,
            "DeviceFotaRepositoryImp init filedownloader namespace: ${fileDownloader.fileDownloaderNameSpace}"
        )

        // Deletion is decided per download record by comparing the name FileUtils.getNameFromUrl
        // gives for its URL with the names of the two stored file paths.
        fileDeleter.deleteFiles(object : ShouldDeleteFileFilter {
            override fun shouldDeleteFile(download: Download): Boolean {
                logD(LogCategory.System, "shouldDeleteFile download: $download")
                val downloadedFilesUrls = setOf(
                    FileUtils.getNameFromUrl(fwOtaUpgradeSharedPreference.app1FwUpgradeOtaFilePath),
                    FileUtils.getNameFromUrl(fwOtaUpgradeSharedPreference.app2FwUpgradeOtaFilePath)
                )
                logD(LogCategory.System, "shouldDeleteFile urls $downloadedFilesUrls")

                // Keeps everything while neither slot has a recorded path, and always keeps
                // downloads that are not COMPLETED. Otherwise it deletes a completed download only
                // when its name matches neither slot's file.
                return if ((fwOtaUpgradeSharedPreference.app1FwUpgradeOtaFilePath.isNotEmpty() ||
                        fwOtaUpgradeSharedPreference.app2FwUpgradeOtaFilePath.isNotEmpty()) &&
                    download.status == Status.COMPLETED
                ) {
                    !downloadedFilesUrls.any { FileUtils.getNameFromUrl(download.url) == it }
                } else {
                    false
                }
            }
        })
    }

    override fun checkForFirmwareUpdate() {
        logD(
            LogCategory.System,
            "checkForFirmwareUpdate fileDownloader name space: ${fileDownloader.fileDownloaderNameSpace}"
        )
        // Returns immediately, because the work runs in a new scope that nothing here keeps or
        // cancels.
        CoroutineScope(Dispatchers.IO + coroutineExceptionHandler).launch {

            // Both requests are started before either await, so they run concurrently. Awaiting
            // App1 first only fixes the order of tagging and logging.
            val fwOtaApp1UrlResponseDeferred = async { unauthenticatedService.fwUpgradeOtaApp1Url() }
            val fwOtaApp2UrlResponseDeferred = async { unauthenticatedService.fwUpgradeOtaApp2Url() }
            // This tag is the only thing updateSuccessfullyDownload uses to pick which slot's
            // preferences to overwrite.
            val fwOtaApp1UrlResponse = fwOtaApp1UrlResponseDeferred.await().apply {
                urlResponseAppType = OtaUrlResponseAppType.App1
            }
            logD(LogCategory.System, "fwOtaApp1UrlResponse: $fwOtaApp1UrlResponse type: ${fwOtaApp1UrlResponse.urlResponseAppType}")
            val fwOtaApp2UrlResponse = fwOtaApp2UrlResponseDeferred.await().apply {
                urlResponseAppType = OtaUrlResponseAppType.App2
            }
            logD(
                LogCategory.System,
                "fwOtaApp2UrlResponse: $fwOtaApp2UrlResponse type: ${fwOtaApp2UrlResponse.urlResponseAppType}"
            )

            // Each slot downloads in its own independent scope, so one slot's download never waits
            // for the other. These launches do not use coroutineExceptionHandler.
            CoroutineScope(Dispatchers.IO).launch {
                downloadUpgradeFWFileFromUrl(
                    fwOtaApp1UrlResponse,
                    fwOtaUpgradeSharedPreference.app1FwUpgradeOtaFileSourceVersion
                )
            }
            CoroutineScope(Dispatchers.IO).launch {
                downloadUpgradeFWFileFromUrl(
                    fwOtaApp2UrlResponse,
                    fwOtaUpgradeSharedPreference.app2FwUpgradeOtaFileSourceVersion
                )
            }
        }

    }

    override fun getAvailableFwUpgradeVersion(appId: String): FirmwareVersionData? {
        // An app id that getAppType maps to neither slot gives null instead of a parsed version.
        val fwVersion: String? = when (BleActiveAppType.getAppType(appId)) {
            BleActiveAppType.FirstApp -> {
                fwOtaUpgradeSharedPreference.app1FwUpgradeOtaFileSourceVersion
            }

            BleActiveAppType.SecondApp -> {
                fwOtaUpgradeSharedPreference.app2FwUpgradeOtaFileSourceVersion
            }

            else -> null
        }
        return fwVersion?.let { FirmwareVersionData.toFirmwareVersionData(it) }
    }

    /**
     * An app id that maps to neither slot gives an empty string.
     */
    override fun getAvailableFwUpgradeFilePath(appId: String): String {
        return when (BleActiveAppType.getAppType(appId)) {
            BleActiveAppType.FirstApp -> {
                fwOtaUpgradeSharedPreference.app1FwUpgradeOtaFilePath
            }

            BleActiveAppType.SecondApp -> {
                fwOtaUpgradeSharedPreference.app2FwUpgradeOtaFilePath
            }

            else -> ""
        }
    }

    private suspend fun downloadUpgradeFWFileFromUrl(
        fwOtaResponseUrl: FwOtaUrlResponse,
        fileVersion: String
    ) {
        // This is an exact string comparison. Any difference, including an older server version,
        // triggers a new download.
        if (fwOtaResponseUrl.version == fileVersion) {
            // The same version as the current upgrade version fileVersion
            return
        }
        logD(
            LogCategory.System,
            "downloadUpgradeFWFileFromUrl download with fwOtaResponseUrl: $fwOtaResponseUrl"
        )
        // forceMobileDownload is true, so a mobile connection may be used for the download.
        val path = fileDownloader.downloadFile(
            url = fwOtaResponseUrl.downloadUrl,
            targetFilePath = generateTargetFileUrl(fwOtaResponseUrl.downloadUrl),
            forceMobileDownload = true
        )
        // Any status other than success leaves the preferences unchanged, so the next
        // checkForFirmwareUpdate retries, because the stored version still differs.
        if (path is FileDownloadStatus.FileDownloadSuccess) {
            updateSuccessfullyDownload(fwOtaResponseUrl, path.targetFilePath)
        }
    }

    private fun updateSuccessfullyDownload(
        sourceUrl: FwOtaUrlResponse,
        targetFilePath: String,
    ) {
        // update accordingly, which app source with the correct filename
        logD(
            LogCategory.Network,
            "Finished downloading ota file with target path = $targetFilePath"
        )
        logD(
            LogCategory.Network,
            "updateSuccessfullyDownload sourceUrl: $sourceUrl targetPath: $targetFilePath"
        )
        // Every tag other than App1 falls into the App2 branch.
        when (sourceUrl.urlResponseAppType) {
            OtaUrlResponseAppType.App1 -> {
                fwOtaUpgradeSharedPreference.app1FwUpgradeOtaFilePath = targetFilePath
                fwOtaUpgradeSharedPreference.app1FwUpgradeOtaFileSourceUrl = sourceUrl.downloadUrl
                fwOtaUpgradeSharedPreference.app1FwUpgradeOtaFileSourceVersion = sourceUrl.version
            }

            else -> {
                fwOtaUpgradeSharedPreference.app2FwUpgradeOtaFilePath = targetFilePath
                fwOtaUpgradeSharedPreference.app2FwUpgradeOtaFileSourceUrl = sourceUrl.downloadUrl
                fwOtaUpgradeSharedPreference.app2FwUpgradeOtaFileSourceVersion = sourceUrl.version
            }
        }
    }

    /**
     * Builds the path from the file name of the URL passed as videoUrl. Two URLs that yield the
     * same name therefore target the same file under infinityFirmware.
     */
    private fun generateTargetFileUrl(videoUrl: String): String {
        return FileUtils.getSaveDirInternal() + "/infinityFirmware/" +
                FileUtils.getNameFromUrl(videoUrl)
    }

}
