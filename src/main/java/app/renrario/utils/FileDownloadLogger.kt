package app.renrario.utils

import app.renrario.logs.LogCategory
import app.renrario.logs.logD
import app.renrario.logs.logE
import com.tonyodev.fetch2core.Logger

/** Sends the file downloader's messages to the app log, when its logging is enabled. */
class FileDownloadLogger : Logger {

    override var enabled: Boolean = true

    override fun d(message: String) {
        if (enabled) logD(LogCategory.Network, message)
    }

    override fun e(message: String, throwable: Throwable) {
        if (enabled) logE(LogCategory.Network, throwable, message)
    }
}
