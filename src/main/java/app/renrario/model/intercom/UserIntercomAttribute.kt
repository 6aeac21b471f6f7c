/*
 * Holds country code, name and phone as non-null strings, possibly empty.
 */
package app.renrario.model.intercom

data class UserIntercomAttribute(val countryCode: String, val name: String, val phone: String)
