package app.renrario.logs

import android.util.Log
import fr.bipi.tressence.common.formatter.Formatter
import fr.bipi.tressence.common.os.OsInfoProvider
import fr.bipi.tressence.common.os.OsInfoProviderDefault
import fr.bipi.tressence.common.time.TimeStamper

import java.util.HashMap

/**
 * Formatter that prefixes each message with a timestamp, priority, tag and thread id.
 *
 * Priority prefixes are populated for verbose, debug, info, warning, error and assert.
 */
class CustomFormatter : Formatter {
    private val prioPrefixes = HashMap<Int, String>()

    /**
     * Timestamp formatter
     */
    private var timeStamper: TimeStamper = TimeStamper("MM-dd-yyyy HH:mm:ss:SSS")

    /**
     * Os info provider
     */
    private var osInfoProvider: OsInfoProvider = OsInfoProviderDefault()

    init {
        prioPrefixes[Log.VERBOSE] = "V/"
        prioPrefixes[Log.DEBUG] = "D/"
        prioPrefixes[Log.INFO] = "I/"
        prioPrefixes[Log.WARN] = "W/"
        prioPrefixes[Log.ERROR] = "E/"
        prioPrefixes[Log.ASSERT] = "WTF/"
    }

    /**
     * Format.
     *
     * @param priority the priority
     * @param tag      the tag
     * @param message  the message
     *
     * @return the formatted message
     *
     * Format: <timestamp> <priorityPrefix><tag>(<threadId>): <message>
     */
    override fun format(priority: Int, tag: String, message: String): String {
        // Priorities outside the six mapped levels get an empty prefix rather than failing.
        val priorityPrefix = prioPrefixes[priority] ?: ""

        // trimIndent drops the opening blank line and empties the trailing whitespace-only line,
        // so a single-line record ends with exactly one newline, which keeps file entries on
        // separate lines.
        return """
            ${timeStamper.getCurrentTimeStamp(osInfoProvider.currentTimeMillis())}$SEP$priorityPrefix$tag(${osInfoProvider.currentThreadId}): $message
            
            """.trimIndent()
    }

    companion object {
        private const val SEP = " "
        /**
         * Shared instance; every FormattedFileLoggerTree installs this same formatter.
         */
        val INSTANCE = CustomFormatter()
    }
}
