/*
 * Checks phone numbers with libphonenumber. The number is parsed against a region and then
 * validated; null, empty or unparseable input gives false.
 */
package app.renrario.utils.validation

import android.content.Context

import app.renrario.logs.LogCategory
import app.renrario.logs.logE

import io.michaelrocks.libphonenumber.android.NumberParseException
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil

object PhoneNumberValidatorUtil {

    fun isValidPhoneNumber(context: Context, phoneNumber: String?, defaultRegion: String = "US"): Boolean {
        if (phoneNumber.isNullOrEmpty()) return false

        // A new PhoneNumberUtil is created on each call from the given context.
        val phoneNumberUtil = PhoneNumberUtil.createInstance(context)
        var isValid = false

        try {
            // The region is used only when the number has no leading "+" country code.
            val numberProto = phoneNumberUtil.parse(phoneNumber, defaultRegion)
            isValid = phoneNumberUtil.isValidNumber(numberProto)
        } catch (e: NumberParseException) {
            logE(LogCategory.System, "parsing error: ${e.localizedMessage}")
        }
        return isValid
    }
}
