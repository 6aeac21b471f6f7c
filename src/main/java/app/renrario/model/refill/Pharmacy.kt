/*
 * Pharmacy contact record with identifier, country code, label, and optional phones and email.
 */
package app.renrario.model.refill

data class Pharmacy(
    val pharmacy: String,
    val countryCode: String,
    val pharmacyString: String,
    val phoneNumber1: String?,
    val phoneNumber2: String?,
    val email: String?
)
