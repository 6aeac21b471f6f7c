// Stand-in for Treessence (fr.bipi.treessence:treessence), which no registry here serves: a Timber
// tree that formats each call at or above its priority and writes it through the given
// java.util.logging logger, whose FileHandler rotates the files at path.
package fr.bipi.tressence.file

import android.util.Log
import fr.bipi.tressence.common.formatter.Formatter
import java.util.logging.FileHandler
import java.util.logging.Level
import java.util.logging.Logger
import timber.log.Timber

open class FileLoggerTree(
    private val priority: Int,
    private val logger: Logger,
    fileHandler: FileHandler,
    path: String,
    numberOfFiles: Int,
) : Timber.Tree() {
    private var formatter = Formatter { _, tag, message -> "$tag: $message\n" }

    fun setFormatter(formatter: Formatter) {
        this.formatter = formatter
    }

    override fun isLoggable(tag: String?, priority: Int): Boolean = priority >= this.priority

    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        val level = when (priority) {
            Log.VERBOSE -> Level.FINER
            Log.DEBUG -> Level.FINE
            Log.INFO -> Level.INFO
            Log.WARN -> Level.WARNING
            else -> Level.SEVERE
        }
        logger.log(level, formatter.format(priority, tag ?: "", message))
    }
}
