// Stand-in for Fetch2 (com.tonyodev.fetch2:fetch2core), which no registry here serves: the
// logger Fetch reports through, the block a download is written in and the network helpers,
// read from ConnectivityManager.
package com.tonyodev.fetch2core

import android.content.Context
import android.net.ConnectivityManager

interface Logger {
    var enabled: Boolean
    fun d(message: String)
    fun e(message: String, throwable: Throwable)
}

/** One range of a download's bytes; this stand-in writes each download as a single block. */
data class DownloadBlock(val downloadId: Int, val startByte: Long, val endByte: Long)

@Suppress("DEPRECATION")
private fun Context.activeNetwork() =
    (getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).activeNetworkInfo

@Suppress("DEPRECATION")
fun Context.isNetworkAvailable(): Boolean = activeNetwork()?.isConnected == true

@Suppress("DEPRECATION")
fun Context.isOnWiFi(): Boolean =
    activeNetwork()?.let { it.isConnected && it.type == ConnectivityManager.TYPE_WIFI } == true
