/*
 * Bundles a user's contact, profile, address and insurance data in one record; usernameType
 * defaults to EMAIL, but the nullable fields have no default and must still be passed.
 */
package app.renrario.network.requests

import app.renrario.model.InsuranceForm

data class UserData(
    val email: String,
    val phone: String?,
    val firstName: String,
    val lastName: String,
    val locale: String,
    val address: Map<Any, Any>,
    val gender: String,
    val dateOfBirth: String,
    val insuranceData: InsuranceForm?,
    val usernameType: String = "EMAIL",
    val prescription: Int?
)
