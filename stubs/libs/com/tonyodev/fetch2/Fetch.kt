// Stand-in for Fetch2 (com.tonyodev.fetch2:fetch2), which no registry here serves: a download
// queue per namespace. Each request is fetched over HTTP with OkHttp into its file on a worker
// thread (at most the configured number at once), Wi-Fi-only requests wait for Wi-Fi, connection
// failures are retried while the request allows, and records are kept in SharedPreferences so
// they outlive the process. Listener callbacks and results arrive on the main thread.
package com.tonyodev.fetch2

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.tonyodev.fetch2core.DownloadBlock
import com.tonyodev.fetch2core.MutableExtras
import com.tonyodev.fetch2core.isNetworkAvailable
import com.tonyodev.fetch2core.isOnWiFi
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.concurrent.CopyOnWriteArraySet
import java.util.concurrent.Executors
import java.util.concurrent.ThreadFactory
import java.util.concurrent.TimeUnit
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.OkHttpClient
import org.json.JSONArray
import org.json.JSONObject

interface Fetch {
    val namespace: String
    val listenerSet: Set<FetchListener>

    fun addListener(listener: FetchListener): Fetch
    fun removeListener(listener: FetchListener): Fetch
    fun enqueue(request: Request, func: Func<Request>, func2: Func<Error>): Fetch
    fun getDownloads(func: Func<List<Download>>): Fetch
    fun delete(id: Int): Fetch

    companion object Impl {
        @JvmStatic
        fun getInstance(fetchConfiguration: FetchConfiguration): Fetch = FetchImpl(fetchConfiguration)
    }
}

private class HttpFailure(code: Int) : IOException("HTTP $code")

internal class FetchImpl(private val config: FetchConfiguration) : Fetch {
    override val namespace: String = config.namespace
    private val context: Context = config.context
    /**
     * Records are kept as one JSON string in SharedPreferences and rewritten whole on each save,
     * whereas Fetch2 keeps them in an SQLite database.
     */
    private val prefs = context.getSharedPreferences("fetch2_$namespace", Context.MODE_PRIVATE)
    /** All records by id; guarded by this. */
    private val downloads = LinkedHashMap<Int, Download>()
    /** Ids handed to a worker and not finished yet; guarded by this. */
    private val running = mutableSetOf<Int>()
    private val listeners = CopyOnWriteArraySet<FetchListener>()
    private val mainHandler = Handler(Looper.getMainLooper())
    private val daemons = ThreadFactory { Thread(it, "fetch-$namespace").apply { isDaemon = true } }
    private val workers = Executors.newFixedThreadPool(config.concurrentLimit, daemons)
    private val client = OkHttpClient()

    init {
        load()
        // Queued records (new, waiting for a network, or due a retry) are tried again every few
        // seconds; this also restarts the ones the previous process left unfinished.
        Executors.newSingleThreadScheduledExecutor(daemons).scheduleWithFixedDelay({
            synchronized(this) { downloads.values.filter { it.status == Status.QUEUED } }.forEach(::start)
        }, 0, RETRY_SECONDS, TimeUnit.SECONDS)
    }

    override val listenerSet: Set<FetchListener>
        get() = listeners.toSet()

    override fun addListener(listener: FetchListener) = apply { listeners.add(listener) }

    override fun removeListener(listener: FetchListener) = apply { listeners.remove(listener) }

    override fun getDownloads(func: Func<List<Download>>) = apply {
        val all = synchronized(this) { downloads.values.toList() }
        mainHandler.post { func.call(all) }
    }

    override fun enqueue(request: Request, func: Func<Request>, func2: Func<Error>) = apply {
        if (request.url.toHttpUrlOrNull() == null) {
            mainHandler.post { func2.call(Error.INVALID_URL) }
            return this
        }
        val added: Boolean
        val download = synchronized(this) {
            val existing = downloads[request.id]
            added = existing == null
            (existing ?: Download(request).also { downloads[it.id] = it }).also {
                it.request = request
                val done = it.status == Status.COMPLETED && File(it.file).exists()
                if (!done && it.status != Status.DOWNLOADING) {
                    it.status = Status.QUEUED
                    it.error = Error.NONE
                    it.retries = 0
                }
                save()
            }
        }
        mainHandler.post { func.call(request) }
        if (added) notify { it.onAdded(download) }
        if (download.status == Status.QUEUED) {
            val waiting = !networkAllows(download)
            notify { it.onQueued(download, waiting) }
            start(download)
        }
    }

    override fun delete(id: Int) = apply {
        val download = synchronized(this) { downloads.remove(id)?.also { save() } } ?: return this
        File(download.file).delete()
        download.status = Status.DELETED
        notify { it.onDeleted(download) }
    }

    private fun networkAllows(download: Download) = when (download.networkType) {
        NetworkType.ALL -> context.isNetworkAvailable()
        NetworkType.WIFI_ONLY -> context.isOnWiFi()
    }

    private fun start(download: Download) {
        val allowed = networkAllows(download)
        synchronized(this) {
            if (downloads[download.id] !== download || download.status != Status.QUEUED || download.id in running) return
            if (!allowed) {
                if (!download.waitingNetwork) {
                    download.waitingNetwork = true
                    notify { it.onWaitingNetwork(download) }
                }
                return
            }
            download.waitingNetwork = false
            download.status = Status.DOWNLOADING
            running += download.id
            save()
        }
        workers.execute {
            try {
                fetch(download)
            } finally {
                synchronized(this) { running -= download.id }
            }
        }
    }

    private fun isCurrent(download: Download) = synchronized(this) { downloads[download.id] === download }

    private fun fetch(download: Download) {
        val target = File(download.file)
        log("Downloading ${download.url} to $target")
        notify { it.onStarted(download, listOf(DownloadBlock(download.id, 0, download.total)), 1) }
        try {
            target.absoluteFile.parentFile?.mkdirs()
            val call = client.newCall(okhttp3.Request.Builder().url(download.url).build())
            call.execute().use { response ->
                if (!response.isSuccessful) throw HttpFailure(response.code)
                val body = response.body!!
                download.total = body.contentLength()
                // Every attempt, including retries and restarts, requests the whole file from byte
                // 0 and overwrites the target, whereas Fetch2 resumes a partly written file with
                // an HTTP Range request when the server allows it.
                download.downloaded = 0
                val startedAt = System.currentTimeMillis()
                var reportedAt = startedAt
                body.byteStream().use { input ->
                    FileOutputStream(target).use { output ->
                        val buffer = ByteArray(BUFFER_SIZE)
                        while (true) {
                            val count = input.read(buffer)
                            if (count < 0) break
                            // A record deleted meanwhile stops the transfer; delete() removed the file.
                            if (!isCurrent(download)) return
                            output.write(buffer, 0, count)
                            download.downloaded += count
                            val now = System.currentTimeMillis()
                            if (now - reportedAt >= PROGRESS_INTERVAL_MS) {
                                reportedAt = now
                                val perSecond = download.downloaded * 1000 / (now - startedAt).coerceAtLeast(1)
                                val eta = if (download.total > 0 && perSecond > 0) {
                                    (download.total - download.downloaded) * 1000 / perSecond
                                } else -1L
                                notify { it.onProgress(download, eta, perSecond) }
                            }
                        }
                    }
                }
            }
            if (!isCurrent(download)) {
                target.delete()
                return
            }
            download.total = download.downloaded
            finish(download, Status.COMPLETED, Error.NONE)
            notify { it.onCompleted(download) }
        } catch (e: Exception) {
            if (!isCurrent(download)) return
            log("Download of ${download.url} failed", e)
            val error = when (e) {
                is HttpFailure -> Error.REQUEST_NOT_SUCCESSFUL
                is IOException -> Error.CONNECTION_ERROR
                else -> Error.UNKNOWN
            }
            // Connection failures go back to the queue while retries are left; the poller in
            // init starts them again.
            if (error == Error.CONNECTION_ERROR && download.retries < download.request.autoRetryMaxAttempts) {
                download.retries++
                finish(download, Status.QUEUED, error)
            } else {
                finish(download, Status.FAILED, error)
                notify { it.onError(download, error, e) }
            }
        }
    }

    private fun finish(download: Download, status: Status, error: Error) = synchronized(this) {
        download.status = status
        download.error = error
        if (downloads[download.id] === download) save()
    }

    private fun notify(event: (FetchListener) -> Unit) {
        mainHandler.post { listeners.forEach(event) }
    }

    private fun log(message: String, throwable: Throwable? = null) {
        val logger = config.logger?.takeIf { it.enabled } ?: return
        if (throwable == null) logger.d(message) else logger.e(message, throwable)
    }

    /** Called with the lock held. */
    private fun save() {
        val records = JSONArray()
        downloads.values.forEach { download ->
            val request = download.request
            records.put(JSONObject()
                .put("url", request.url)
                .put("file", request.file)
                .put("networkType", request.networkType.name)
                .put("autoRetryMaxAttempts", request.autoRetryMaxAttempts)
                .put("extras", JSONObject(request.extras.toMap()))
                .put("status", download.status.name)
                .put("error", download.error.name)
                .put("downloaded", download.downloaded)
                .put("total", download.total))
        }
        prefs.edit().putString(KEY_DOWNLOADS, records.toString()).apply()
    }

    private fun load() {
        val records = JSONArray(prefs.getString(KEY_DOWNLOADS, null) ?: return)
        for (i in 0 until records.length()) {
            val record = records.getJSONObject(i)
            val extras = record.getJSONObject("extras")
            val request = Request(record.getString("url"), record.getString("file")).apply {
                networkType = NetworkType.valueOf(record.getString("networkType"))
                autoRetryMaxAttempts = record.getInt("autoRetryMaxAttempts")
                this.extras = MutableExtras(extras.keys().asSequence().associateWith { extras.getString(it) }.toMutableMap())
            }
            downloads[request.id] = Download(request).apply {
                status = Status.valueOf(record.getString("status"))
                // A transfer cut off with the previous process starts over.
                if (status == Status.DOWNLOADING) status = Status.QUEUED
                error = Error.valueOf(record.getString("error"))
                downloaded = record.getLong("downloaded")
                total = record.getLong("total")
            }
        }
    }

    companion object {
        private const val KEY_DOWNLOADS = "downloads"
        private const val RETRY_SECONDS = 5L
        private const val BUFFER_SIZE = 8192
        private const val PROGRESS_INTERVAL_MS = 1000L
    }
}
