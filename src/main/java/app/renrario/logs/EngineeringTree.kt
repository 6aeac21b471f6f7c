/*
 * Supplies a file-logging Timber tree that appends to Nerivio-log under LogUtils.logDirectory(),
 * with 10 MiB per file, five files and DEBUG as minimum priority.
 */
package app.renrario.logs

import android.util.Log
import app.renrario.utils.LogUtils

import timber.log.Timber

object EngineeringTree {
    fun get(): Timber.Tree = FormattedFileLoggerTree.Builder()
        .withFileName("Nerivio-log")
        .withDirName(LogUtils.logDirectory())
        .withSizeLimit(1024 * 1024 * 10)
        .withFileLimit(5)
        .withMinPriority(Log.DEBUG)
        .appendToFile(true)
        .build()
}
