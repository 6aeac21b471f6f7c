/*
 * Keeps a cached user's profile in one preference file, one entry per field, through property
 * delegates keyed by fixed strings. putUser copies a CachedUser into those entries field by field,
 * and getUser rebuilds a CachedUser from whatever is stored. The two GDPR acceptance flags are
 * kept as nullable strings and converted on the way in and out.
 */
package app.renrario.persistence

import app.renrario.extensions.toBooleanValue
import app.renrario.extensions.toStringValue
import app.renrario.logs.LogCategory
import app.renrario.logs.logI
import app.renrario.persistence.model.CachedUser

/**
 * prefFileName returns this name and every delegate below is given it too, so a change here moves
 * all fields together.
 */
private const val IMPLICIT_PREF_NAME = "CachedUserPreferences"
class UserSharedPreferences : RemovableSharedPreferences {
    override val prefFileName: String
        get() = IMPLICIT_PREF_NAME

    /**
     * Keys are the stored identifiers: renaming one leaves the value saved under the old key
     * unread. The first eight entries have no "pref." prefix and no explicit default.
     */
    var userId by stringPreference("userId", implicitPrefName = IMPLICIT_PREF_NAME)
    var email by stringPreference("email", implicitPrefName = IMPLICIT_PREF_NAME)
    var countryCode by stringPreference("countryCode", implicitPrefName = IMPLICIT_PREF_NAME)
    var firstName by stringPreference("firstName", implicitPrefName = IMPLICIT_PREF_NAME)
    var lastName by stringPreference("lastName", implicitPrefName = IMPLICIT_PREF_NAME)
    var emailVerified by booleanPreference("emailVerified", implicitPrefName = IMPLICIT_PREF_NAME)
    var consentVerified by booleanPreference("consentVerified", implicitPrefName = IMPLICIT_PREF_NAME)
    var associatedWithDevice by booleanPreference("associatedWithDevice", implicitPrefName = IMPLICIT_PREF_NAME)

    /**
     * lastSessionStartTime is neither written by putUser nor read by getUser; it is set only
     * through this property.
     */
    var lastSessionStartTime by longPreference("lastSessionStartTime", implicitPrefName = IMPLICIT_PREF_NAME)

    /**
     * Returns "Year" when nothing is stored under this key; putUser and getUser never touch it.
     */
    var autoSignOut by stringPreference("pref.USER_AUTO_SIGN_OUT_TIME_IN_SECONDS", "Year", IMPLICIT_PREF_NAME)

    var userIsPms by booleanPreference("pref." + "isPmsUser", false, IMPLICIT_PREF_NAME)
    /**
     * The three device counts default to 0 and, like autoSignOut, lie outside putUser and getUser.
     */
    var deviceCount by intPreference("pref." + "deviceCount", 0, IMPLICIT_PREF_NAME)
    var nerivioDeviceCount by intPreference("pref." + "nerivioDeviceCount", 0, IMPLICIT_PREF_NAME)
    var infinityDeviceCount by intPreference("pref." + "infinityDeviceCount", 0, IMPLICIT_PREF_NAME)
    var gender by stringPreference("pref." + "gender", "", IMPLICIT_PREF_NAME)
    var dob by stringPreference("pref." + "dob", "", IMPLICIT_PREF_NAME)
    var phone by stringPreference("pref." + "phone", "", IMPLICIT_PREF_NAME)
    /**
     * Nullable with a null default, so a user without a pharmacy reads back as null rather than an
     * empty string.
     */
    var pharmacy by nullableStringPreference("pref." + "pharmacy", null, IMPLICIT_PREF_NAME)
    var isGdpr by booleanPreference("pref." + "isGdpr", false, IMPLICIT_PREF_NAME)
    /**
     * A Boolean kept as a nullable string; putUser converts with toStringValue and getUser with
     * toBooleanValue, so both sides must change together.
     */
    var mandatoryGdprAccepted by nullableStringPreference("pref." + "gdprMandatory", null, IMPLICIT_PREF_NAME)
    var nonMandatoryGdprAccepted by nullableStringPreference("pref." + "gdprNonmandatory", null, IMPLICIT_PREF_NAME)
    /**
     * The key concatenates to "pref.gdpr.isMinor".
     */
    var isMinor by booleanPreference("pref." + "gdpr." + "isMinor", false, IMPLICIT_PREF_NAME)


    override fun clear() {
        super.clear()
    }

    /**
     * Fields that CachedUser may return as null, such as names, email, gender and phone, are
     * stored as empty strings through orEmpty. Fields outside CachedUser keep their previous
     * values.
     */
    fun putUser(cachedUser: CachedUser) {
        logI(category = LogCategory.UI, "cachedUser GdprMandatoryAccepted = ${cachedUser.mandatoryGdprAccepted()}, cachedUser GdprNonMandatoryAccepted = ${cachedUser.nonMandatoryGdprAccepted()}")
        userId = cachedUser.userId().orEmpty()
        email = cachedUser.email().orEmpty()
        countryCode = cachedUser.countryCode().orEmpty()
        firstName = cachedUser.firstName().orEmpty()
        lastName = cachedUser.lastName().orEmpty()
        emailVerified = cachedUser.emailVerified()
        consentVerified = cachedUser.consentVerified()
        associatedWithDevice = cachedUser.associatedWithDevice()
        userIsPms = cachedUser.isPmsUser()
        gender = cachedUser.gender().orEmpty()
        dob = cachedUser.dob()
        phone = cachedUser.phone().orEmpty()
        pharmacy = cachedUser.pharmacy()
        isMinor = cachedUser.isMinor()
        isGdpr = cachedUser.isGdpr()
        mandatoryGdprAccepted = cachedUser.mandatoryGdprAccepted().toStringValue()
        nonMandatoryGdprAccepted = cachedUser.nonMandatoryGdprAccepted().toStringValue()
    }

    /**
     * Reads each delegate at call time; entries never written yield their defaults, for example
     * isMinor false and pharmacy null.
     */
    fun getUser(): CachedUser {
        return CachedUser(
            firstName = firstName,
            lastName = lastName,
            email = email,
            countryCode = countryCode,
            emailVerified = emailVerified,
            userId = userId,
            consentVerified = consentVerified,
            associatedWithDevice = associatedWithDevice,
            isPmsUser = userIsPms,
            gender = gender,
            dob = dob,
            phone = phone,
            pharmacy = pharmacy,
            isMinor = isMinor,
            isGdpr = isGdpr,
            mandatoryGdprAccepted = mandatoryGdprAccepted.toBooleanValue(),
            nonMandatoryGdprAccepted = nonMandatoryGdprAccepted.toBooleanValue(),
        )
    }

}
