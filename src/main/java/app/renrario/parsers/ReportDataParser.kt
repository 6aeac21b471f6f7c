/*
 * Turns a NUL-terminated, space-separated device report string into ReportData. parse trims and
 * splits the string, then parseTokens reads the second token as a hexadecimal report code.
 * findParameters collects the decimal values after the last "params:" marker, plus any text that
 * follows them. Null input yields a default ReportData.
 */
package app.renrario.parsers

import app.renrario.logs.LogCategory
import app.renrario.logs.logV
import app.renrario.model.ReportCode
import app.renrario.model.ReportData
import java.util.Locale

// Note: parameters are always decimal and so, data is parsed accordingly
class ReportDataParser : Parser<ReportData> {
    override fun parse(data: String?): ReportData {
        // Everything from the first NUL onward is dropped; a string without a NUL is kept whole
        // before trimming.
        val reportData = data?.substringBefore("\u0000")?.trim()
        logV(LogCategory.Device, "ReportData = $reportData")
        val tokens = reportData?.split(" ")
        return (tokens?.let { parseTokens(it) } ?: ReportData()).apply {
            logV(LogCategory.Device, "ReportData after parsing= $this")
        }
    }

    private fun parseTokens(tokens: List<String>): ReportData {
        // The second token is read in base 16, so "1F" gives 31. Fewer than two tokens gives
        // NO_VALUE, while a non-hex second token throws out of parse.
        val reportCode = tokens.getOrNull(1)
            ?.let { ReportCode.valueOf(it.toInt(16)) } ?: ReportCode.NO_VALUE
        val (parametersList, remainder) = findParameters(tokens)

        return ReportData(reportCode, parametersList, remainder)
    }

    private fun findParameters(tokens: List<String>): Pair<List<Int>, String?> {
        val parametersList = mutableListOf<Int>()

        runCatching {
            var index = -1
            // Scanning from the end picks the last "params:" in any letter case, and index points
            // just past it.
            for ((i, token) in tokens.withIndex().reversed()) {
                if (token.lowercase(Locale.US) == "params:") {
                    index = i.plus(1)
                    break
                }
            }

            // Example: "a 1F b c params: 3 7 x y" gives parameters [3, 7] and remainder "x y",
            // because the first token not starting with a digit ends the numbers. Without a
            // marker, every token after the first four becomes the remainder, and no parameters
            // are returned.
            if (index >= 0) {
                // Found token "params"
                val subTokens = tokens.subList(index, tokens.size)
                // find if there are additional non-integer parameters
                val firstNonIntegerParamIndex = subTokens.indexOfFirst { it.isNotEmpty() && !it[0].isDigit() }
                val integerTokens =
                    subTokens.subList(0, if (firstNonIntegerParamIndex < 0) subTokens.size else firstNonIntegerParamIndex)
                parametersList.addAll(integerTokens.map { it.toInt() })

                val remainder = subTokens.subList(integerTokens.size, subTokens.size)

                return Pair(parametersList, if (remainder.isEmpty()) null else remainder.joinToString(" "))
            } else {
                // The first 4 tokens are code
                // TODO - add constant for the first 4 tokens
                val remainder = tokens.subList(4, tokens.size)
                return Pair(parametersList, if (remainder.isEmpty()) null else remainder.joinToString(" "))
            }
        }

        // This line is reached only when a step inside runCatching throws, such as an empty token
        // from a double space reaching toInt. The result is then no parameters and no remainder.
        return Pair(parametersList, null)
    }
}
