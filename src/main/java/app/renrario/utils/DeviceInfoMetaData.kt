/*
 * Reads device, OS and app details from android.os.Build, stored user preferences and constants,
 * and joins some of them into descriptive strings.
 */
package app.renrario.utils

import android.os.Build
import app.renrario.constants.Constants
import app.renrario.persistence.UserSharedPreferences
import java.util.Locale

object DeviceInfoMetaData {

    fun deviceModel(): String {
        return Build.MODEL
    }

    fun deviceManufacturer(): String {
        var manufacturer = Build.MANUFACTURER
        if (manufacturer.isNotEmpty()) {
            val firstChar = manufacturer[0]
            // Only the first character is title-cased, using the default locale, so "samsung"
            // becomes "Samsung"; an empty manufacturer is returned unchanged.
            val capitalizedFirstChar = if (firstChar.isLowerCase()) firstChar.titlecase(Locale.getDefault()) else firstChar.toString()
            val restOfTheString = manufacturer.substring(1)
            manufacturer = capitalizedFirstChar + restOfTheString
        }
        return manufacturer
    }

    fun androidRelease():String {
        return Build.VERSION.RELEASE
    }

    fun androidSDK():String {
        return  Build.VERSION.SDK_INT.toString()
    }

    fun deviceInfoString(): String {
        val manufacturer = deviceManufacturer()
        val model = deviceModel()
        val androidVersion = androidRelease()

        // Joins manufacturer, model and release with spaces and puts the literal word Android
        // before the release.
        return "$manufacturer $model Android $androidVersion"

    }

    fun deviceUDIDString(): String {
        // Reads the stored user on each call and appends its userId to the DEVICE_ID prefix.
        val id = UserSharedPreferences().getUser().userId()
        return "${Constants.DEVICE_ID}${id}"
    }

    fun applicationVersion(): String {
        return "7.0.23.9"
    }


}
