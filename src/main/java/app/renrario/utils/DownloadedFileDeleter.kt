/*
 * Deletes, in the background, each Fetch download that the given filter accepts.
 */
package app.renrario.utils

import app.renrario.extensions.getAllDownloads
import app.renrario.logs.LogCategory
import app.renrario.logs.logD

import com.tonyodev.fetch2.Fetch

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DownloadedFileDeleter(private val fetchDownloader: Fetch) {
    fun deleteFiles(shouldDeleteFileFilter: ShouldDeleteFileFilter) {
        // Runs in a fresh scope on the IO dispatcher, so deleteFiles returns at once and callers
        // have no handle to await or cancel the work.
        CoroutineScope(Dispatchers.IO).launch {
            val allDownloads = fetchDownloader.getAllDownloads()
            logD(LogCategory.System, "DownloadedFileDeleter allDownloads: $allDownloads")
            allDownloads.filter { shouldDeleteFileFilter.shouldDeleteFile(it) }
                    .forEach {
                        logD(LogCategory.System, "Will delete download = $it")
                        // Each accepted download is removed through Fetch by its id, one call per
                        // download.
                        fetchDownloader.delete(it.id)
                    }
        }
    }
}
