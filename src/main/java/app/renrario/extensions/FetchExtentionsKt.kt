/*
 * Bridges Fetch's callback-based download listing into a suspend call that resumes with the list.
 */
package app.renrario.extensions

import com.tonyodev.fetch2.Download
import com.tonyodev.fetch2.Fetch
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

suspend fun Fetch.getAllDownloads(): List<Download> {
    return suspendCancellableCoroutine { continuation ->
        getDownloads { downloads ->
            continuation.resume(downloads)
        }
    }
}
