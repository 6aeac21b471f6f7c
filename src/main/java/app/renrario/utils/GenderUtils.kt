/*
 * Converts between the localized sign-up gender labels and the constants MALE, FEMALE and
 * UNDEFINED, in both directions.
 */
package app.renrario.utils

import app.renrario.R
import app.renrario.extensions.getString

/**
 * Labels are compared with the current string resources, so text in another language maps to an
 * empty string.
 */
fun genderToConst(gender: String): String {
    return when (gender) {
        getString(R.string.sign_up_gender_male) -> "MALE"
        getString(R.string.sign_up_gender_female) -> "FEMALE"
        getString(R.string.sign_up_gender_unknown) -> "UNDEFINED"
        else -> ""
    }
}

/**
 * Any unrecognised constant falls back to the unknown-gender label.
 */
fun constToGender(constant: String): String {
    return when (constant) {
        "MALE" -> getString(R.string.sign_up_gender_male)
        "FEMALE" -> getString(R.string.sign_up_gender_female)
        "UNDEFINED" -> getString(R.string.sign_up_gender_unknown)
        else -> getString(R.string.sign_up_gender_unknown)
    }
}
