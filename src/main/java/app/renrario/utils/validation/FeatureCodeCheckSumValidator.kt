@file:JvmName("FeatureCodeCheckSumValidatorKt")

package app.renrario.utils.validation

import app.renrario.R
import app.renrario.extensions.getString

import io.konform.validation.Constraint
import io.konform.validation.ValidationBuilder

/**
 * The code checked is expected, not the validated value. Its last two characters are a hex
 * checksum of the rest, e.g. "AB": 65+66=131, giving "AB83".
 */
fun ValidationBuilder<String>.checkSum(expected: String): Constraint<String> =
    addConstraint(
        getString(R.string.special_code_invalid_message)
    ) { _ ->
        when (expected.length > CHECKSUM_LENGTH_IN_CODE) {
            true -> {
                val checksumInCode = expected.takeLast(CHECKSUM_LENGTH_IN_CODE)
                val featureCode = expected.dropLast(CHECKSUM_LENGTH_IN_CODE)

                val sum = sumAscii(featureCode).mod(FEATURE_CODE_DIVIDER)
                // Lowercase hex with no leading zero, so the suffix must be in that exact form.
                val checksumGenerated = sum.toString(CHECKSUM_NUMBER_SYSTEM)

                checksumInCode == checksumGenerated
            }
            else -> false
        }
    }

private fun sumAscii(code: String) = code.sumBy { char -> char.toInt() }

private const val CHECKSUM_NUMBER_SYSTEM = 16 // Checksum is created for the featureCode with hex encode
private const val FEATURE_CODE_DIVIDER = 256

const val CHECKSUM_LENGTH_IN_CODE = 2
