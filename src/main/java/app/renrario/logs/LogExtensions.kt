/*
 * Logging helpers that tag each message with a category and the caller's class name and source
 * line, then forward it to Timber at the matching priority. Each helper creates a Throwable only
 * to read its stack trace.
 */
package app.renrario.logs

import timber.log.Timber

/**
 * Drops the package, so app.renrario.ui.MainActivity gives MainActivity; nested classes keep the
 * Outer$Inner form.
 */
private fun generateTag(element: StackTraceElement): String {
    return element.className.substringAfterLast(".")
}

fun logV(category: LogCategory, message: String?) {
    // Index 0 is this helper and index 1 is its caller; the line number is negative when the frame
    // carries none.
    val element = Throwable().stackTrace[1]
    Timber.tag("[$category] ${generateTag(element)} L:${element.lineNumber}").v(message)
}

fun logD(category: LogCategory, message: String?) {
    val element = Throwable().stackTrace[1]
    Timber.tag("[$category] ${generateTag(element)} L:${element.lineNumber}").d(message)
}

fun logD(category: LogCategory, t: Throwable?, msg: String?) {
    val element = Throwable().stackTrace[1]
    Timber.tag("[$category] ${generateTag(element)} L:${element.lineNumber}").d(t, msg)
}

fun logI(category: LogCategory, message: String?) {
    val element = Throwable().stackTrace[1]
    Timber.tag("[$category] ${generateTag(element)} L:${element.lineNumber}").i(message)
}

fun logW(category: LogCategory, msg: String?) {
    val element = Throwable().stackTrace[1]
    Timber.tag("[$category] ${generateTag(element)} L:${element.lineNumber}").w(msg)
}

fun logE(category: LogCategory, msg: String?) {
    val element = Throwable().stackTrace[1]
    Timber.tag("[$category] ${generateTag(element)} L:${element.lineNumber}").e(msg)
}

fun logE(category: LogCategory, e: Throwable?) {
    val element = Throwable().stackTrace[1]
    // Logs the throwable with no message text.
    Timber.tag("[$category] ${generateTag(element)} L:${element.lineNumber}").e(e)
}

fun logE(category: LogCategory, t: Throwable?, msg: String?) {
    val element = Throwable().stackTrace[1]
    Timber.tag("[$category] ${generateTag(element)} L:${element.lineNumber}").e(t, msg)
}
