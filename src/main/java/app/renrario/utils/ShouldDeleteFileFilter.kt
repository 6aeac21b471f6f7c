/*
 * Contract for deciding whether the file behind a Fetch download should be deleted.
 */
package app.renrario.utils

import com.tonyodev.fetch2.Download

interface ShouldDeleteFileFilter {
    fun shouldDeleteFile(download: Download): Boolean
}
