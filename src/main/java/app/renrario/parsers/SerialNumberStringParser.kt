/*
 * Splits a NUL-terminated "UDI:<udi> <serial>" string at its first space into a pair, after
 * removing a leading case-sensitive "UDI:".
 */
package app.renrario.parsers

import app.renrario.logs.LogCategory
import app.renrario.logs.logD

// Example: UDI:<udi> <serial number>
class SerialNumberStringParser : Parser<Pair<String?, String?>> {
    override fun parse(data: String?): Pair<String?, String?> {
        logD(LogCategory.Device, "serial number parse string: $data")
        val stringValue = data?.substringBefore("\u0000")
        val substringAfter = stringValue?.removePrefix("UDI:")?.trim()
        // "UDI:AB 12 X" gives ("AB", "12 X"); with no space the pair is (value, null), and null
        // input gives (null, null).
        val tempResult = if (substringAfter?.contains(" ") == true) Pair(
            substringAfter.substringBefore(" "),
            substringAfter.substringAfter(" ")
        ) else Pair(substringAfter, null)

        return Pair(tempResult.first, tempResult.second)
    }
}
