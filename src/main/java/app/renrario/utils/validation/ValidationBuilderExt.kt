/*
 * Defines reusable Konform rules for String and Int fields, and each one attaches a localized
 * message from getString as its failure hint. Most rules are minimum-length or minimum-value
 * checks. The email and password rules match regular expressions, and phoneNumber adds two custom
 * constraints.
 */
package app.renrario.utils.validation

import android.util.Patterns
import app.renrario.R
import app.renrario.application.MainApplication
import app.renrario.extensions.getString
import io.konform.validation.ValidationBuilder
import io.konform.validation.jsonschema.minLength
import io.konform.validation.jsonschema.minimum
import io.konform.validation.jsonschema.pattern
import java.util.regex.Pattern

fun ValidationBuilder<String>.email() {
    val emailPattern = Patterns.EMAIL_ADDRESS
    pattern(emailPattern.toRegex()) hint getString(R.string.sign_up_error_invalid_email)
}

fun ValidationBuilder<String>.password() {
    // The lookaheads require at least one digit, one lowercase letter and one uppercase letter,
    // and no whitespace. Then .{9,} requires at least nine characters, so "Abcdefgh1" passes and
    // "abcdefgh1" fails.
    val passwordPattern = Pattern.compile("^(?=.*[0-9])(?=.*[a-z])(?=.*[A-Z])(?=\\S+$).{9,}")
    pattern(passwordPattern.toRegex()) hint getString(R.string.sign_up_error_invalid_password)
}

fun ValidationBuilder<String>.name() {
    minLength(2) hint getString(R.string.sign_up_error_invalid_name)
}

fun ValidationBuilder<Int>.age() {
    // The minimum check is inclusive, so zero passes and only negative ages fail.
    minimum(0) hint getString(R.string.sign_up_error_birth_of_date)
}

fun ValidationBuilder<String>.gender() {
    minLength(1) hint getString(R.string.sign_up_error_gender)
}

fun ValidationBuilder<String>.country() {
    minLength(1) hint getString(R.string.sign_up_error_country)
}

fun ValidationBuilder<String>.prescription() {
    minLength(1) hint getString(R.string.sign_up_error_prescription_type)
}

fun ValidationBuilder<String>.insuranceType() {
    minLength(1) hint getString(R.string.insurance_error_type)
}

fun ValidationBuilder<String>.phonePrefixCode() {
    minLength(1) hint getString(R.string.sign_up_error_phone_country_code)
}

fun ValidationBuilder<String>.phoneNumber(
    phoneWithoutPrefix: String? = null,
    phoneRegionCode: String
) {
    // The number part without the prefix must be present
    addConstraint(getString(R.string.sign_up_error_phone)) {
        // This check ignores the value being validated and tests only the separately passed number
        // part, so a null or empty part fails even when the full string is set.
        !phoneWithoutPrefix.isNullOrEmpty()
    }

    // Checks the full value against the given region code. Konform evaluates both constraints, so
    // both messages can be reported together.
    addConstraint(getString(R.string.sign_up_error_invalid_phone_number)) { phoneNumber ->
        PhoneNumberValidatorUtil.isValidPhoneNumber(
            MainApplication.appContext(),
            phoneNumber,
            phoneRegionCode
        )
    }
}
