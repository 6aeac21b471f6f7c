package app.renrario.network.requests

import app.renrario.constants.CalendarForm
import app.renrario.extensions.toForm
import app.renrario.model.SignUpForm
import app.renrario.model.UserLocale
import app.renrario.utils.CountryModel

data class SignUpRequest(
    val authData: AuthData,
    val userData: UserData
) {
    /**
     * The email address becomes both AuthData.username and UserData.email. The locale comes
     * from the system, not the form. birthDate must be set, because the !! throws
     * NullPointerException on null. The country code travels as address["countryCode"].
     */
    constructor(signUpForm: SignUpForm) : this(
        authData = AuthData(
            username = signUpForm.emailAddress,
            password = signUpForm.password
        ),
        userData = UserData(
            email = signUpForm.emailAddress,
            phone = signUpForm.phoneNumber,
            firstName = signUpForm.firstName,
            lastName = signUpForm.lastName,
            locale = UserLocale.fromSystemLocale().code,
            address = mapOf("countryCode" to CountryModel.codeFromCountry(signUpForm.countryCode)),
            gender = signUpForm.gender,
            dateOfBirth = signUpForm.birthDate!!.toForm(CalendarForm.YYYY_MM_DD),
            insuranceData = signUpForm.insuranceForm,
            prescription = signUpForm.prescriptionType
        )
    )
}
