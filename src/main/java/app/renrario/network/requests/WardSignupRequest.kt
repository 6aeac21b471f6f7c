/*
 * Holds the body of a sign-up request, built either field by field or from a SignUpForm. The
 * secondary constructor copies the email into both username and email, takes the locale from the
 * system and formats the birth date as year-month-day.
 */
package app.renrario.network.requests

import app.renrario.constants.CalendarForm
import app.renrario.extensions.toForm
import app.renrario.model.SignUpForm
import app.renrario.model.UserLocale
import app.renrario.utils.CountryModel

data class WardSignupRequest(

    val username: String,
    val email: String,
    val phone: String?,
    val firstName: String,
    val lastName: String,
    val locale: String,
    val address: Map<Any, Any>,
    val gender: String,
    val dateOfBirth: String,
    val usernameType: String = "EMAIL",
    val userTypeId: String = WardUserTypeId,
    val prescription: Int? = null
    ) {

    /**
     * This constructor throws if birthDate is null, because of the !! operator. An empty
     * countryCode gives an empty address map rather than a countryCode entry. userTypeId and
     * usernameType keep their defaults.
     */
    constructor(signUpForm: SignUpForm) : this (
        username = signUpForm.emailAddress,
        email = signUpForm.emailAddress,
        phone = signUpForm.phoneNumber,
        firstName = signUpForm.firstName,
        lastName = signUpForm.lastName,
        locale = UserLocale.fromSystemLocale().code,
        address = if (signUpForm.countryCode.isEmpty()) mapOf() else mapOf("countryCode" to CountryModel.codeFromCountry(signUpForm.countryCode)),
        gender = signUpForm.gender,
        dateOfBirth = signUpForm.birthDate!!.toForm(CalendarForm.YYYY_MM_DD),
        prescription = signUpForm.prescriptionType
    )

    companion object {
        const val WardUserTypeId = "392234c3-792b-4e5d-b2b3-7dfe25b25288"
    }
}
