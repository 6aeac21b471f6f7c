/*
 * Pairs a string resource ID with a drawable resource ID for one instruction entry.
 */
package app.renrario.uimodels

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class DeviceNotFoundInstructionUIModel(
    @StringRes val description: Int,
    @DrawableRes val imageResource: Int
)
