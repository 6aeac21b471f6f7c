/*
 * String helpers for formatting a study code and for building localized URLs or help paths. Apart
 * from logging, each function is pure and returns its input unchanged, or an empty string, when
 * the input does not fit.
 */
package app.renrario.utils

import app.renrario.logs.LogCategory
import app.renrario.logs.logI

object TextUtils {
    /**
     * Splits the first ten characters into 3-3-4 groups, so "1234567890" gives "123-456-7890".
     * Characters past ten are dropped, and shorter input makes substring throw, which yields "".
     */
    fun toStudyCode(string: String): String {
        val s = try {
            val first = string.substring(0, 3)
            val second = string.substring(3, 6)
            val third = string.substring(6, 10)
            "$first-$second-$third"
        } catch (e: Exception) {
            ""
        }
        return s
    }

    fun insertLanguageCodeInUrl(baseUrl: String, languageCode: String): String {
        // The last dot is the split point, so "a/file.pdf" with "de" becomes "a/file_de.pdf". A
        // string with no dot comes back unchanged.
        val suffixIndex = baseUrl.lastIndexOf('.')
        return when (suffixIndex) {
            -1 -> baseUrl
            else -> {
                val firstPart = baseUrl.substring(0, suffixIndex)
                val secondPart = baseUrl.substring(suffixIndex + 1)
                "${firstPart}_$languageCode.$secondPart"
            }
        }
    }


    fun buildALocalizationLink(basePath: String, languageCode: String): String {
        logI(
            LogCategory.UI,
            "buildALocalizationLink basePath: $basePath languageCode: $languageCode"
        )



        val defaultLanguage = languageCode.split("_").first()

        val addition = "_$defaultLanguage"

        val breakingIndex = basePath.indexOf("/help")

        if (breakingIndex == -1) {
            return basePath
        }
        val first = basePath.substring(0, breakingIndex)
        val second = basePath.substring(breakingIndex)

        logI(LogCategory.UI, "first = $first ")
        logI(LogCategory.UI, "second = $second ")
        logI(LogCategory.UI, "orig = $basePath ")
        logI(LogCategory.UI, "new = $first/$languageCode$second$addition")

        return "$first/$languageCode$second$addition"

    }
}
