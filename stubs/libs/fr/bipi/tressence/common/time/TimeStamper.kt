// Stand-in for Treessence (fr.bipi.treessence:treessence), which no registry here serves: formats
// a time in milliseconds with a SimpleDateFormat pattern.
package fr.bipi.tressence.common.time

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class TimeStamper(pattern: String) {
    private val format = SimpleDateFormat(pattern, Locale.US)

    fun getCurrentTimeStamp(millis: Long): String = synchronized(format) { format.format(Date(millis)) }
}
