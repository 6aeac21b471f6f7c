/*
 * Lets a coroutine suspend until Fetch finishes downloading a URL, then returns a success or
 * failure status. downloadFile stores the caller's continuation under the URL and attaches the
 * shared listener if Fetch has none. It then checks Fetch's existing downloads on an IO coroutine
 * and, depending on what it finds, reports an already completed file, leaves a running download
 * alone, updates a queued one, re-enqueues any other, or enqueues a new request. The listener's
 * completion, error and cancel callbacks resume every continuation stored for that URL. After
 * that, the listener is detached once Fetch holds no downloads other than completed ones.
 */
package app.renrario.utils

import app.renrario.extensions.getAllDownloads
import app.renrario.logs.LogCategory.Network
import app.renrario.logs.logD
import app.renrario.logs.logE
import app.renrario.logs.logI
import app.renrario.logs.logV

import com.tonyodev.fetch2.AbstractFetchListener
import com.tonyodev.fetch2.Download
import com.tonyodev.fetch2.EnqueueAction
import com.tonyodev.fetch2.Error
import com.tonyodev.fetch2.Fetch
import com.tonyodev.fetch2.FetchListener
import com.tonyodev.fetch2.NetworkType
import com.tonyodev.fetch2.Request
import com.tonyodev.fetch2.Status
import com.tonyodev.fetch2core.DownloadBlock
import com.tonyodev.fetch2core.Extras
import com.tonyodev.fetch2core.MutableExtras

import java.util.Collections

import kotlin.coroutines.resume

import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Wraps a Fetch instance supplied by the caller, which may be shared with other code, so the
 * listener checks below look at every download Fetch holds.
 */
class FileDownloader(private val fetchDownloader: Fetch) {
    /**
     * Keyed by download URL; every caller waiting on a URL is resumed when its download ends.
     */
    private val continuationMap = Collections.synchronizedMap(mutableMapOf<String, MutableList<CancellableContinuation<FileDownloadStatus>>>())
    private var targetFilePath: String? = null
    /**
     * Only onCompleted, onError and onCancelled end a wait; every other callback only logs. Errors
     * and cancellations both resolve waiting callers with FileDownloadFailure.
     */
    private val fetchListener: FetchListener = object : AbstractFetchListener() {
        override fun onAdded(download: Download) {
            logV(Network, "onAdded download = $download")
        }

        override fun onError(download: Download, error: Error, throwable: Throwable?) {
            logE(Network, "onDeleted download = $download onError = $error")
            reportError(download)
        }

        override fun onCancelled(download: Download) {
            logV(Network, "onCancelled download = $download")
            reportError(download)
        }

        override fun onCompleted(download: Download) {
            logV(Network, "onCompleted download = $download")
            reportSuccess(download)
        }

        override fun onDeleted(download: Download) {
            logV(Network, "onDeleted download = $download")
        }

        override fun onPaused(download: Download) {
            logV(Network, "onPaused download = $download")
        }


        override fun onProgress(download: Download, etaInMilliSeconds: Long, downloadedBytesPerSecond: Long) {
            logV(Network, "onProgress download = $download")
        }

        override fun onQueued(download: Download, waitingOnNetwork: Boolean) {
            logV(Network, "onQueued download = $download waitingOnNetwork = $waitingOnNetwork")
        }

        override fun onRemoved(download: Download) {
            logV(Network, "onRemoved download = $download")
        }

        override fun onResumed(download: Download) {
            logV(Network, "onResumed download = $download")
        }

        override fun onStarted(download: Download, downloadBlocks: List<DownloadBlock>, totalBlocks: Int) {
            logV(Network, "onStarted download = $download")
        }

        override fun onWaitingNetwork(download: Download) {
            logV(Network, "onWaitingNetwork download = $download")
        }

    }

    /**
     * If the caller is cancelled first, its continuation stays in the map until the URL's download
     * ends and is then skipped because it is no longer active. Two concurrent calls for the same
     * URL are resolved by the same listener event.
     */
    suspend fun downloadFile(
        url: String,
        targetFilePath: String,
        forceMobileDownload: Boolean = false,
        extras: Extras = MutableExtras(),
    ): FileDownloadStatus {
        // The listener is attached only when Fetch has no listeners registered, and
        // removeDownloaderListener detaches it again once nothing is left to wait for.
        return suspendCancellableCoroutine { continuation ->
            if (fetchDownloader.listenerSet.isEmpty()) fetchDownloader.addListener(fetchListener)

            this.targetFilePath = targetFilePath

            // Stored before the lookup starts, so a completion reported by Fetch can find every
            // caller waiting on the URL.
            synchronized(continuationMap) { continuationMap.getOrPut(url) { mutableListOf() }.add(continuation) }

            // The lookup runs in a new IO scope that is not tied to the caller, so cancelling the
            // caller does not stop it. findLast takes the last matching entry in the returned list
            // when Fetch holds several for the URL.
            CoroutineScope(Dispatchers.IO).launch {
                val allDownloadsList = fetchDownloader.getAllDownloads()
                val currentDownload = allDownloadsList.findLast { download -> download.url == url }
                if (currentDownload != null) {
                    // COMPLETED resolves callers at once with the existing file; DOWNLOADING
                    // leaves the wait to the listener; QUEUED may update the request; every other
                    // status, such as paused or failed, re-enqueues the stored request.
                    when (currentDownload.status) {
                        Status.COMPLETED -> reportSuccess(currentDownload)
                        Status.DOWNLOADING -> logV(Network, "Already downloading, will do nothing")
                        Status.QUEUED -> replaceDownloadIfNeeded(currentDownload, forceMobileDownload, extras)
                        else -> resumeDownload(currentDownload)
                    }
                    logV(Network, "There is current download with the same url = $currentDownload}")
                } else {
                    enqueueDownload(url, targetFilePath, forceMobileDownload, extras)
                }
            }
        }
    }


    /**
     * Re-enqueues the download's own request rather than calling Fetch's resume.
     */
    private fun resumeDownload(currentDownload: Download) {
        enqueueRequest(currentDownload.request)
    }

    /**
     * For example, a queued WIFI_ONLY request with forceMobileDownload true is re-enqueued with
     * UPDATE_ACCORDINGLY, NetworkType.ALL and the new extras. A request already on ALL, or a call
     * without forceMobileDownload, only gets the new extras.
     */
    private fun replaceDownloadIfNeeded(
        currentDownload: Download,
        forceMobileDownload: Boolean,
        extras: Extras,
    ) {
        if (forceMobileDownload && currentDownload.request.networkType == NetworkType.WIFI_ONLY) {
            logI(Network, "will force download using mobile network")
            val replaceRequestWithForceMobileDownload = currentDownload.request.apply {
                enqueueAction = EnqueueAction.UPDATE_ACCORDINGLY
                networkType = NetworkType.ALL
                this.extras = extras
            }
            enqueueRequest(replaceRequestWithForceMobileDownload)
        } else {
            logI(Network, "Already downloading, will do nothing")
            // With empty extras nothing is enqueued, so the queued download keeps its previous
            // extras and settings.
            if (extras.size > 0) {
                logD(Network, "Will update extras for download")
                val requestWithNewExtras = currentDownload.request.apply {
                    this.extras = extras
                }
                enqueueRequest(requestWithNewExtras)
            }
        }
    }

    /**
     * New requests use Wi-Fi only unless forceMobileDownload is set, and autoRetryMaxAttempts of
     * Int.MAX_VALUE lets Fetch keep retrying instead of reporting an error after a few attempts.
     */
    private fun enqueueDownload(
        url: String,
        targetFilePath: String,
        forceMobileDownload: Boolean,
        extras: Extras,
    ) {
        logV(Network,
            "Started request to download file <${url}> to <${targetFilePath}> with forceMobileDownload = $forceMobileDownload")
        val request = Request(url, targetFilePath)
        request.networkType = if (forceMobileDownload) {
            NetworkType.ALL
        } else {
            NetworkType.WIFI_ONLY
        }
        request.autoRetryMaxAttempts = Int.MAX_VALUE
        request.extras = extras
        enqueueRequest(request)
    }

    /**
     * Enqueue results are only logged; a rejected enqueue does not resume waiting callers, who
     * stay suspended until a listener event for the URL arrives.
     */
    private fun enqueueRequest(request: Request) {
        fetchDownloader.enqueue(request, {
            logV(Network, "Request = $it")
        }, {
            logE(Network, "Error = $it")
        })
    }

    /**
     * Called both from onCompleted and from the lookup in downloadFile, and resolves callers with
     * the download's local file path.
     */
    private fun reportSuccess(download: Download) {
        logD(Network, "reportSuccess download: $download")
        // The URL's continuations are removed once and each is resumed only while still active, so
        // none is resumed twice.
        continuationMap.remove(download.url)?.forEach { continuation ->
            if (continuation.isActive) {
                continuation.resume(FileDownloadStatus.FileDownloadSuccess(download.file))
            }
        }
        removeDownloaderListener()

    }

    private fun removeDownloaderListener() { // Remove the listener if there are no active downloads
        // Any download that is not COMPLETED counts as active, including ones this class did not
        // start, so one paused or failed download keeps the listener attached.
        fetchDownloader.getDownloads { downloads ->
            val activeDownloads = downloads.filterNot { it.status == Status.COMPLETED }
            if (fetchDownloader.listenerSet.isNotEmpty() && activeDownloads.isEmpty()) {
                logD(Network, "removed lisetener: $fetchListener")
                fetchDownloader.removeListener(fetchListener)
            }
        }
    }

    /**
     * Triggered by onError and onCancelled; works like reportSuccess but resolves callers with
     * FileDownloadFailure.
     */
    private fun reportError(download: Download) {
        continuationMap.remove(download.url)?.forEach { continuation ->
            if (continuation.isActive) {
                continuation.resume(FileDownloadStatus.FileDownloadFailure)
            }
        }
        removeDownloaderListener()
    }

    /**
     * Exposes the namespace of the wrapped Fetch instance.
     */
    val fileDownloaderNameSpace get() = fetchDownloader.namespace
}
