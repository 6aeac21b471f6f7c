/*
 * Builds a UserIntercomAttribute from nullable inputs, turning each null argument into an empty
 * string.
 */
package app.renrario.model.intercom

fun createUserIntercomAttribute(
    countryCode: String?, name: String?, phone: String?
) = UserIntercomAttribute(countryCode = countryCode.orEmpty(), name = name.orEmpty(), phone = phone.orEmpty())

const val CUSTOM_ATTR_COUNTRY_CODE = "app_country_code"
