// Stand-in for Fetch2 (com.tonyodev.fetch2:fetch2), which no registry here serves: requests,
// download records, their states and the listener Fetch reports to.
package com.tonyodev.fetch2

import com.tonyodev.fetch2core.DownloadBlock
import com.tonyodev.fetch2core.Extras

enum class Status { QUEUED, DOWNLOADING, COMPLETED, FAILED, DELETED }

enum class NetworkType { ALL, WIFI_ONLY }

/** What enqueue does with a request whose URL and file already have a record: update it. */
enum class EnqueueAction { UPDATE_ACCORDINGLY }

enum class Error { NONE, INVALID_URL, REQUEST_NOT_SUCCESSFUL, CONNECTION_ERROR, UNKNOWN }

fun interface Func<R> {
    fun call(result: R)
}

/** A file to fetch from [url] into the local path [file]; one record per URL and file. */
class Request(val url: String, val file: String) {
    /**
     * Here the id is the hash of url and file joined, whereas Fetch2 uses url.hashCode() * 31 +
     * file.hashCode(), so the same request gets another id.
     */
    val id: Int = (url + file).hashCode()
    var networkType: NetworkType = NetworkType.ALL
    var enqueueAction: EnqueueAction = EnqueueAction.UPDATE_ACCORDINGLY
    var extras: Extras = Extras()
    var autoRetryMaxAttempts: Int = 0

    override fun toString() =
        "Request(id=$id, url=$url, file=$file, networkType=$networkType, extras=$extras)"
}

class Download(@Volatile var request: Request) {
    val id: Int get() = request.id
    val url: String get() = request.url
    val file: String get() = request.file
    val networkType: NetworkType get() = request.networkType
    val extras: Extras get() = request.extras

    @Volatile var status: Status = Status.QUEUED
    @Volatile var error: Error = Error.NONE
    @Volatile var downloaded: Long = 0
    /** Bytes expected, -1 while unknown. */
    @Volatile var total: Long = -1
    internal var retries = 0
    internal var waitingNetwork = false

    override fun toString() =
        "Download(id=$id, url=$url, file=$file, status=$status, error=$error, downloaded=$downloaded/$total, extras=$extras)"
}

interface FetchListener {
    fun onAdded(download: Download)
    fun onQueued(download: Download, waitingOnNetwork: Boolean)
    fun onWaitingNetwork(download: Download)
    fun onStarted(download: Download, downloadBlocks: List<DownloadBlock>, totalBlocks: Int)
    fun onProgress(download: Download, etaInMilliSeconds: Long, downloadedBytesPerSecond: Long)
    fun onCompleted(download: Download)
    fun onError(download: Download, error: Error, throwable: Throwable?)
    /**
     * This stub never calls this or the three below, having no pause, resume, cancel or remove,
     * which Fetch2 offers.
     */
    fun onPaused(download: Download)
    fun onResumed(download: Download)
    fun onCancelled(download: Download)
    fun onRemoved(download: Download)
    fun onDeleted(download: Download)
}

abstract class AbstractFetchListener : FetchListener {
    override fun onAdded(download: Download) {}
    override fun onQueued(download: Download, waitingOnNetwork: Boolean) {}
    override fun onWaitingNetwork(download: Download) {}
    override fun onStarted(download: Download, downloadBlocks: List<DownloadBlock>, totalBlocks: Int) {}
    override fun onProgress(download: Download, etaInMilliSeconds: Long, downloadedBytesPerSecond: Long) {}
    override fun onCompleted(download: Download) {}
    override fun onError(download: Download, error: Error, throwable: Throwable?) {}
    override fun onPaused(download: Download) {}
    override fun onResumed(download: Download) {}
    override fun onCancelled(download: Download) {}
    override fun onRemoved(download: Download) {}
    override fun onDeleted(download: Download) {}
}
