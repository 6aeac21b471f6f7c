package app.renrario.persistence.model

import app.renrario.R
import app.renrario.extensions.getString
import app.renrario.utils.UserCountry

/**
 * JvmName gives Java callers bare getter names such as firstName(); the is-prefixed Booleans
 * already compile to isMinor()-style getters.
 */
data class CachedUser(
    @get:JvmName("firstName")
    val firstName: String?,
    @get:JvmName("lastName")
    val lastName: String?,
    @get:JvmName("email")
    val email: String?,
    @get:JvmName("countryCode")
    val countryCode: String?,
    @get:JvmName("emailVerified")
    val emailVerified: Boolean,
    @get:JvmName("userId")
    val userId: String?,
    @get:JvmName("consentVerified")
    val consentVerified: Boolean = false,
    @get:JvmName("associatedWithDevice")
    val associatedWithDevice: Boolean = false,
    val isPmsUser: Boolean = false,
    @get:JvmName("gender")
    val gender: String? = null,
    @get:JvmName("dob")
    val dob: String = "",
    @get:JvmName("phone")
    val phone: String? = "",
    @get:JvmName("pharmacy")
    val pharmacy: String?,
    val isMinor: Boolean = false,
    val isGdpr: Boolean = false,
    @get:JvmName("mandatoryGdprAccepted")
    val mandatoryGdprAccepted: Boolean? = null,
    @get:JvmName("nonMandatoryGdprAccepted")
    val nonMandatoryGdprAccepted: Boolean? = null,
) {

    /**
     * trim drops the separating space when one name is empty, e.g. "Ann" and "" give "Ann".
     */
    fun fullName(): String =
        "$firstName $lastName".trim()

    fun isUSA(): Boolean {
        // An empty country code counts as USA; a null code does not.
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
     * Matches against string resources, so stored gender must equal that resource text; a null
     * gender gives false.
     */
    fun isFemaleOrUndefined(): Boolean {
        return ((gender == getString(R.string.sign_up_gender_female)) ||
                (gender == getString(R.string.sign_up_gender_unknown)))
    }
}
