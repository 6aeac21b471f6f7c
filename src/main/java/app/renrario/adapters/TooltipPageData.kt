/*
 * Pairs an icon drawable resource with a description string resource for one tooltip page.
 */
package app.renrario.adapters

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class TooltipPageData(
    @DrawableRes val iconResId: Int,

    @StringRes val descriptionResId: Int
)
