/*
 * Auto sign-out periods, each tied to the string resource used to show it and to look it up.
 */
package app.renrario.constants

import androidx.annotation.Keep
import androidx.annotation.StringRes
import app.renrario.R

@Keep
enum class AutoSignOut(@StringRes val valueStringRes: Int) {
    Year(R.string.sign_out_setting_year),
    SixMonths(R.string.sign_out_setting_six_months),
    OneMonth(R.string.sign_out_setting_one_month)
}
