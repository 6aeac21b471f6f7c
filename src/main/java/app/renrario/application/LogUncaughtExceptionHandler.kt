package app.renrario.application

import app.renrario.logs.LogCategory
import app.renrario.logs.logE

/**
 * Writes an uncaught exception to the app's log before the handler that was in place takes over,
 * so a crash still ends the process as it would have, with its cause in the log files.
 */
class LogUncaughtExceptionHandler(
    private val previous: Thread.UncaughtExceptionHandler? = Thread.getDefaultUncaughtExceptionHandler()
) : Thread.UncaughtExceptionHandler {

    override fun uncaughtException(thread: Thread, throwable: Throwable) {
        logE(LogCategory.System, throwable, "Uncaught exception in thread ${thread.name}")
        previous?.uncaughtException(thread, throwable)
    }
}
