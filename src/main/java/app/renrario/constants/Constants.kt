/*
 * Builds app-wide values that depend on the device or the cached user: a support email chosen by
 * country code, runtime permission lists that vary with the Android SDK level, and per-country
 * help links. The object is a Koin component, so each link builder resolves UserRepository from
 * Koin on every call, and Koin must be started before any of them runs. DEVICE_ID and the email
 * map are computed once, when the object is first touched, so the application context must already
 * be available then.
 */
package app.renrario.constants

import android.annotation.SuppressLint
import android.os.Build
import android.provider.Settings
import app.renrario.R
import app.renrario.application.MainApplication
import app.renrario.extensions.getString
import app.renrario.logs.LogCategory
import app.renrario.logs.logD
import app.renrario.repositories.UserRepository
import app.renrario.utils.UserCountry
import org.koin.standalone.KoinComponent
import org.koin.standalone.get

object Constants: KoinComponent {

    const val INFINITY_FIRMWARE_FS_FOLDER_NAME = "infinityFirmware"

    const val FOTA_FIRMWARE_FILE_DOWNLOAD_NAMESPACE = "FOTA_FIRMWARE_FILE"

    const val TRANSLATION_FILE_DOWNLOAD_NAMESPACE = "TRANSLATION_FILE"

    const val RELAXATION_VIDEO_SPECIAL_CODE = "7484457297"

    const val RELAXATION_VIDEO_DOWNLOAD_NAMESPACE = "RELAXATION_VIDEO"

    /**
     * Read once from ANDROID_ID when the object initializes and kept for the rest of the process.
     */
    val DEVICE_ID: String = Settings.Secure.getString(MainApplication.appContext().contentResolver, Settings.Secure.ANDROID_ID)

    private const val NERIVIO_MIGRA_EMAIL = "support@vendor.example"

    /**
     * Only these six country codes have their own address, each looked up once with getString.
     */
    private val nerivioEmailSupportCountryMap = mapOf(
        UserCountry.India.code to getString(R.string.customer_support_email_india),
        UserCountry.Israel.code to getString(R.string.customer_support_email_isr),
        UserCountry.Spain.code to getString(R.string.customer_support_email_spain),
        UserCountry.Germany.code to getString(R.string.customer_support_email_germany),
        UserCountry.UK.code to getString(R.string.customer_support_email_united_kingdom),
        UserCountry.SouthAfrica.code to getString(R.string.customer_support_email_south_africa)
    )

    /**
     * A null code or any code not in the map, such as "US", falls back to the default address.
     */
    fun getSupportEmail(countryCode: String?): String =
        (nerivioEmailSupportCountryMap[countryCode] ?: NERIVIO_MIGRA_EMAIL)

    /**
     * Builds a new one-element array on every access, whatever the SDK level.
     */
    @get:SuppressLint("InlinedApi")
    val locationPermissions: Array<out String>
        get() {
            return arrayOf(android.Manifest.permission.ACCESS_FINE_LOCATION)
        }

    val bluetoothPermissions: Array<out String>
        get() {
            val permissions: Array<String>

            // BLUETOOTH_CONNECT and BLUETOOTH_SCAN are runtime permissions only from API 31 (S).
            // Below that the array is empty, so callers have nothing to request.
            permissions = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S) {
                arrayOf(
                    android.Manifest.permission.BLUETOOTH_CONNECT,
                    android.Manifest.permission.BLUETOOTH_SCAN
                )
            } else {
                arrayOf()
            }

            return permissions
        }

    val notificationsPermission: Array<out String>
        get() {
            val permissions: Array<String>

            // POST_NOTIFICATIONS is a runtime permission only from API 33, so older devices get an
            // empty array.
            permissions = if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                arrayOf(
                    android.Manifest.permission.POST_NOTIFICATIONS
                )
            } else {
                arrayOf()
            }

            return permissions
        }

    /**
     * Joins the URL resource, "/", the raw cached country code and ".txt", so "DE" gives
     * ".../DE.txt". If the code is null, concatenation inserts the text "null".
     */
    fun getLocalizedBuyNerivioLink(): String {
        logD(LogCategory.System, "getLocalizedBuyNerivioLink: ${getString(R.string.buy_nerivio_url)}/" +
                "${get<UserRepository>().cachedUser.countryCode}" +
                ".txt")
        return getString(R.string.buy_nerivio_url) + "/" + get<UserRepository>().cachedUser.countryCode + ".txt"
    }

    /**
     * Uses the same pattern as the buy link, with the raw code left unmapped.
     */
    fun getLocalizedFaqLink(): String {
        logD(LogCategory.System, "getLocalizedFaqLink: ${getString(R.string.help_faq_url)}/" +
                "${get<UserRepository>().cachedUser.countryCode}" +
                ".txt")
        return getString(R.string.help_faq_url) + "/" + get<UserRepository>().cachedUser.countryCode + ".txt"
    }

    /**
     * Unlike the other two links, passes the code through getLocalizedCountryCode first, so "GB"
     * gives ".../GBR.txt".
     */
    fun getLocalizedTroubleshootingLink(): String {
        logD(LogCategory.System, "getLocalizedTroubleshootingLink: ${getString(R.string.help_troubleshoot_url)}/" +
                "${getLocalizedCountryCode(get<UserRepository>().cachedUser.countryCode)}" +
                ".txt")
        return getString(R.string.help_troubleshoot_url) + "/" + getLocalizedCountryCode(get<UserRepository>().cachedUser.countryCode) + ".txt"
    }

    /**
     * Matching is exact and case-sensitive. Both "EU" and "AQ" map to "EU", while null, "US", "gb"
     * or any unlisted code gives "USA".
     */
    private fun getLocalizedCountryCode(userCountry: String?): String {
        return when (userCountry)
        {
            "GB" -> "GBR"
            "ZA" -> "ZAF"
            "ES" -> "ESP"
            "DE" -> "DEU"
            "IN" -> "IND"
            "EU" -> "EU"
            "AQ" -> "EU"
            "IL" -> "ISR"
            else -> "USA"
        }
    }
}
