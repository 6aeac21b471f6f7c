/*
 * Single-method contract deciding from a Fetch Download whether to notify the user.
 */
package app.renrario.utils

import com.tonyodev.fetch2.Download

interface AdditionalDownloadMobileFileChecker {
    fun shouldNotifyUser(download: Download): Boolean
}
