/*
 * Decides whether the user should be warned before a download runs over mobile data. It first
 * checks connectivity and then finds the last Fetch download recorded for the URL. No network
 * gives NO_NETWORK and Wi-Fi gives NO_NEED_INFORM_USER. Otherwise a warning is needed when no
 * download exists, or when the found one is queued as Wi-Fi-only and the optional extra checker
 * does not veto it.
 */
package app.renrario.utils

import android.content.Context

import app.renrario.extensions.getAllDownloads
import app.renrario.utils.DownloadMobileStatus.NEED_INFORM_USER
import app.renrario.utils.DownloadMobileStatus.NO_NEED_INFORM_USER
import app.renrario.utils.DownloadMobileStatus.NO_NETWORK

import com.tonyodev.fetch2.Fetch
import com.tonyodev.fetch2.NetworkType
import com.tonyodev.fetch2.Status
import com.tonyodev.fetch2core.isNetworkAvailable
import com.tonyodev.fetch2core.isOnWiFi

class DownloadMobileFileChecker(private val fetchDownloader: Fetch, private val context: Context) {
    suspend fun checkIfShouldAlertUserForMobileData(
        url: String,
        additionalDownloadMobileFileChecker: AdditionalDownloadMobileFileChecker? = null
    ): DownloadMobileStatus {
        if (!context.isNetworkAvailable()) {
            return NO_NETWORK
        }
        if (context.isOnWiFi()) {
            return NO_NEED_INFORM_USER
        }
        val download = fetchDownloader.getAllDownloads()
                .findLast { it.request.url == url }
        if (download == null) return NEED_INFORM_USER
        // The != false test makes a null checker count as agreeing, so only an explicit false from
        // shouldNotifyUser suppresses the warning.
        return download
                .let {
                    (it.status == Status.QUEUED && it.networkType == NetworkType.WIFI_ONLY
                            && additionalDownloadMobileFileChecker?.shouldNotifyUser(it) != false)
                }
                .let { if (it) NEED_INFORM_USER else NO_NEED_INFORM_USER }
    }

    suspend fun checkIfShouldAlertUserForMobileDataFromURLS(
        urls: List<String>,
        additionalDownloadMobileFileChecker: AdditionalDownloadMobileFileChecker? = null
    ): DownloadMobileStatus {
        if (!context.isNetworkAvailable()) {
            return NO_NETWORK
        }
        if (context.isOnWiFi()) {
            return NO_NEED_INFORM_USER
        }
        // Connectivity is checked once above, so the per-URL helper skips it. The loop returns at
        // the first URL that needs a warning, and an empty list yields NO_NEED_INFORM_USER.
        urls.forEach {
            val state = checkStatusNoWifiShouldNotifyToUser(it, additionalDownloadMobileFileChecker)
            when (state) {
                NEED_INFORM_USER -> return NEED_INFORM_USER
                else -> {
                }
            }
        }
        return NO_NEED_INFORM_USER
    }


    /**
     * Does the same lookup as the single-URL check but runs no connectivity tests, so it never
     * returns NO_NETWORK.
     */
    suspend fun checkStatusNoWifiShouldNotifyToUser(
        url: String,
        additionalDownloadMobileFileChecker: AdditionalDownloadMobileFileChecker? = null
    ): DownloadMobileStatus {

        val download = fetchDownloader.getAllDownloads()
                .findLast { it.request.url == url }
        if (download == null) return NEED_INFORM_USER
        return download
                .let {
                    (it.status == Status.QUEUED && it.networkType == NetworkType.WIFI_ONLY
                            && additionalDownloadMobileFileChecker?.shouldNotifyUser(it) != false)
                }
                .let { if (it) NEED_INFORM_USER else NO_NEED_INFORM_USER }
    }
}
