/*
 * Holds a user's profile, consent and GDPR fields as an immutable data class, with an accessor
 * function mirroring every property. The country checks compare countryCode with UserCountry
 * codes. The gender check compares against string resources read through getString.
 */
package app.renrario.persistence.model

import app.renrario.R
import app.renrario.extensions.getString
import app.renrario.utils.UserCountry

/**
 * Callers read the fields both as properties and through the accessor functions below.
 */
data class CachedUser(
    val firstName: String?,
    val lastName: String?,
    val email: String?,
    val countryCode: String?,
    val emailVerified: Boolean,
    val userId: String?,
    val consentVerified: Boolean = false,
    val associatedWithDevice: Boolean = false,
    val isPmsUser: Boolean = false,
    val gender: String? = null,
    val dob: String = "",
    val phone: String? = "",
    val pharmacy: String?,
    val isMinor: Boolean = false,
    val isGdpr: Boolean = false,
    val mandatoryGdprAccepted: Boolean? = null,
    val nonMandatoryGdprAccepted: Boolean? = null,
) {

    fun firstName() = firstName
    fun lastName() = lastName
    fun email() = email
    fun countryCode() = countryCode
    fun emailVerified() = emailVerified
    fun userId() = userId
    fun consentVerified() = consentVerified
    fun associatedWithDevice() = associatedWithDevice
    fun gender() = gender
    fun dob() = dob
    fun phone() = phone
    fun pharmacy() = pharmacy
    fun mandatoryGdprAccepted() = mandatoryGdprAccepted
    fun nonMandatoryGdprAccepted() = nonMandatoryGdprAccepted
    /**
     * For a property whose name starts with "is", Kotlin already emits a JVM getter of the same
     * name, so these functions get other JVM names to avoid a clashing signature, while Kotlin
     * callers still write isPmsUser().
     */
    @JvmName("isPmsUserValue") fun isPmsUser() = isPmsUser
    @JvmName("isMinorValue") fun isMinor() = isMinor
    @JvmName("isGdprValue") fun isGdpr() = isGdpr

    /**
     * A null name part becomes empty and the joining space is trimmed, so firstName "Ana" with a
     * null lastName gives "Ana", and both null give "".
     */
    fun fullName(): String =
        "${firstName.orEmpty()} ${lastName.orEmpty()}".trim()

    /**
     * An empty countryCode also counts as the USA, while a null one does not.
     */
    fun isUSA(): Boolean {
        return (countryCode == UserCountry.USA.code
                || countryCode == "")
    }

    fun isIsrael(): Boolean {
        return countryCode == UserCountry.Israel.code
    }

    fun isIndia(): Boolean {
        return countryCode == UserCountry.India.code
    }

    fun isGermany(): Boolean {
        return countryCode == UserCountry.Germany.code
    }

    fun isSpain(): Boolean {
        return countryCode == UserCountry.Spain.code
    }

    fun isUnitedKingdom(): Boolean {
        return countryCode == UserCountry.UK.code
    }

    fun isSouthAfrica(): Boolean {
        return countryCode == UserCountry.SouthAfrica.code
    }

    /**
     * This is an exact, case-sensitive match against the localized resource strings, and a null
     * gender returns false.
     */
    fun isFemaleOrUndefined(): Boolean {
        return ((gender == getString(R.string.sign_up_gender_female)) ||
                (gender == getString(R.string.sign_up_gender_unknown)))
    }
}
