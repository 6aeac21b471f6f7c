/*
 * Wraps a locale code such as "en_US", whose part before the underscore is the language, and
 * writes it to a Parcel as that single string. The companion builds instances from a language
 * code, from the device's first system locale, or from a consent string resource matched against a
 * list of available locales. Unrecognised input falls back to "en_US".
 */
package app.renrario.model

import android.content.res.Resources
import android.os.Parcel
import android.os.Parcelable
import app.renrario.R
import app.renrario.extensions.getString
import app.renrario.logs.LogCategory
import app.renrario.logs.logD
import app.renrario.network.responses.AvailableLocalesItem

data class UserLocale(
    val code: String
) : Parcelable {

    // Hebrew is reported with the legacy "iw" code
    fun language(): String {
        // For example, "he_IL" splits to "he" and returns "iw"; a code without an underscore is
        // returned whole.
        val language = code.split("_").first()
        return if (language == "he") "iw" else language
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(code)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<UserLocale> {
            override fun createFromParcel(parcel: Parcel): UserLocale {
                // Throws if the parcel holds null where the code was written.
                return UserLocale(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<UserLocale?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Any language not listed, including an empty string, maps to "en_US".
         */
        fun fromLanguage(lang: String): UserLocale = when (lang) {
            "es" -> UserLocale(code = "es_ES")
            "he", "iw" -> UserLocale(code = "he_IL")
            "de" -> UserLocale(code = "de_DE")
            "en" -> UserLocale(code = "en_US")
            else -> UserLocale(code = "en_US")
        }

        fun fromSystemLocale(): UserLocale {
            val locale : String = Resources.getSystem().configuration.locales[0].language

            return fromLanguage(locale)
        }

        fun fromConsentAvailableLocales(availableLocales: List<AvailableLocalesItem>? = null): UserLocale {

            val consentLocaleCode: String = getString(R.string.language_consent)
            logD(LogCategory.UI, "consentLocale: $consentLocaleCode")

            // Returns the name of the first item equal to the consent code, so the result is that
            // code whenever it is listed; a null or unmatched list gives "en_US".
            val localeName: String = availableLocales?.firstOrNull {
                it.name == consentLocaleCode
            }?.name ?: fromLanguage("en").code

            logD(LogCategory.System, "locale name is: $localeName")

            return UserLocale(
                code = localeName
            )
        }

    }
}
