/*
 * Holds sign-up input and derives age once from the optional birth date.
 */
package app.renrario.model

import app.renrario.extensions.toAge
import org.threeten.bp.LocalDate

data class SignUpForm(
  val firstName: String,
  val lastName: String,
  val gender: String,
  val countryCode: String,
  val birthDate: LocalDate?,
  val emailAddress: String,
  val password: String,
  val phonePrefixCode: String = "",
  val phoneRegionCodeName: String = "",
  val phoneNumberWithoutPrefixCode: String = "",
  val phoneNumber: String?,
  val insuranceForm: InsuranceForm?,
  val prescription: String,
  val prescriptionType: Int? = null
) {
  /**
   * A null birthDate gives -1, and as a body property, age stays out of equals and copy.
   */
  val age: Int = if (birthDate != null) birthDate.toAge() else -1
}
